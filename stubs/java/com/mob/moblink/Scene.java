/*
 * Stand-in for Mob MobLink, a deep-link service that is not rebuilt: the page path and parameters a link carries.
 */
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params = new HashMap<>();
}
