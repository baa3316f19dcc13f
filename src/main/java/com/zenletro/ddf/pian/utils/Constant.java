/*
 * The web addresses below are derived from HTTP once, when the class is first loaded, so the
 * pian.http property must be set before any use.
 */
package com.zenletro.ddf.pian.utils;

/**
 * Addresses of the back end and preference keys. HTTP has no trailing slash; the system property
 * "pian.http" points it at another server.
 */
public class Constant {
    public static final String HTTP = System.getProperty("pian.http", "http://localhost:18765");
    public static final String HTTP_LOGO = HTTP + "/static/logo.png";
    public static final String HTTP_HELP = HTTP + "/index/help/problem";
    public static final String ABOUT_URL = HTTP + "/index/help/about";

    /**
     * Preference key names; changing one loses whatever was stored under the old key.
     */
    public static final String SET_OFF = "set_off";
    public static final String ISFIRST = "is_first";
    public static final String YQM = "yqm";
}
