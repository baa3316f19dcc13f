/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.zenletro.ddf.pian;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zenletro.ddf.pian.permission.JPUSH_MESSAGE";
  }
}
