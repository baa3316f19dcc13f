/*
 * Stand-in for the JD Kepler SDK, a sign-in and shopping service that is not rebuilt: the sign-in callback.
 */
package com.kepler.jd.Listener;

public interface LoginListener {
    void authSuccess();

    void authFailed(int resultCode);
}
