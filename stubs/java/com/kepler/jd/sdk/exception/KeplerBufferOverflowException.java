/*
 * Stand-in for the JD Kepler SDK, a sign-in and shopping service that is not rebuilt: thrown when a page address is too long.
 */
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
    public KeplerBufferOverflowException(String message) {
        super(message);
    }
}
