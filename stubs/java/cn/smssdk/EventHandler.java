/*
 * Stand-in for Mob's SMSSDK (cn.smssdk), an SMS service that is not rebuilt: the callback type the
 * app overrides.
 */
package cn.smssdk;

/**
 * Only afterEvent exists here; the SDK's EventHandler also has beforeEvent, onRegister and
 * onUnregister hooks.
 */
public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
