/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: the sign-in session the app reads.
 */
package com.ali.auth.third.core.model;

/**
 * Only openId and nick are here; the SDK's Session also carries fields such as avatarUrl and
 * openSid.
 */
public class Session {
    public String openId;
    public String nick;
}
