/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: sign-in keeps a local session with an open id and calls back at once; logout clears it.
 */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session.openId != null;
    }

    public Session getSession() {
        return session;
    }

    /**
     * No sign-in page is shown here: a random open id is made and success is returned at once,
     * unlike Baichuan's Taobao authorization.
     */
    public void showLogin(AlibcLoginCallback callback) {
        if (session.openId == null) {
            session.openId = UUID.randomUUID().toString().replace("-", "");
            session.nick = "tb_" + session.openId.substring(0, 6);
        }
        callback.onSuccess(0, session.openId, session.nick);
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        if (callback != null) callback.onSuccess(0, null, null);
    }
}
