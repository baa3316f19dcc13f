/*
 * Stand-in for Mob MobLink, a deep-link service that is not rebuilt: an activity a link can restore.
 */
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
