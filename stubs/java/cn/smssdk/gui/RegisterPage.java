/*
 * Stand-in for Mob's SMSSDK registration page (cn.smssdk.gui), an SMS service that is not rebuilt:
 * it asks for a phone number and hands it to the callback as a completed registration.
 */
package cn.smssdk.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import java.util.HashMap;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class RegisterPage {
    private EventHandler callback;

    /**
     * The argument is ignored here, while in the SDK it chooses the SMS template.
     */
    public void setTempCode(String tempCode) {
    }

    public void setRegisterCallback(EventHandler callback) {
        this.callback = callback;
    }

    /**
     * The SDK's page sends a code by SMS and verifies it before reporting success. This stub only
     * asks for a number in a dialog and reports it at once as a completed verification, with no
     * code involved.
     */
    public void show(Context context) {
        final EditText phone = new EditText(context);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(context).setTitle("手机号").setView(phone)
                .setPositiveButton("确定", (d, w) -> {
                    HashMap<String, Object> data = new HashMap<>();
                    // The country is always 86 here; the SDK reports the country the user picked.
                    data.put("country", "86");
                    data.put("phone", phone.getText().toString().trim());
                    if (callback != null)
                        callback.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_COMPLETE, data);
                })
                .setNegativeButton("取消", null).show();
    }
}
