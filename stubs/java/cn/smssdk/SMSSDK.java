/*
 * Stand-in for Mob's SMSSDK (cn.smssdk), an SMS service that is not rebuilt: the result code the
 * app compares with.
 */
package cn.smssdk;

/**
 * Holds only these two constants; the SDK's SMSSDK also offers static methods to request and
 * submit verification codes.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
}
