/*
 * Stand-in for the JD Kepler SDK, a sign-in and shopping service that is not rebuilt: the login-state callback.
 */
package com.kepler.jd.Listener;

public interface ActionCallBck {
    boolean onDateCall(int code, String msg);

    boolean onErrCall(int code, String msg);
}
