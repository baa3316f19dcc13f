/*
 * Stand-in for Mob MobLink, a deep-link service that is not rebuilt: an intent whose data is a link hands its path and query parameters to the activity.
 */
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MobLink {
    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !(activity instanceof SceneRestorable)) return;
        Scene scene = new Scene();
        scene.path = uri.getPath();
        for (String name : uri.getQueryParameterNames()) scene.params.put(name, uri.getQueryParameter(name));
        ((SceneRestorable) activity).onReturnSceneData(scene);
    }
}
