/*
 * Stand-in for the JD Kepler SDK, a sign-in and shopping service that is not rebuilt: extra parameters of a JD page.
 */
package com.kepler.jd.sdk.bean;

/**
 * Empty, and openJDUrlWebViewPage ignores it; the SDK's class carries extra values for the page.
 */
public class KeplerAttachParameter {
}
