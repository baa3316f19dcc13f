/*
 * A text-entry dialog whose title and hint depend on the mode: 1 asks for a WeChat id, and any
 * other value asks for a nickname. onCreate inflates the layout and wires the yes and no buttons
 * to optional listeners. Callers read the entered text with getTxt, usually from inside the yes
 * callback. Neither button closes the dialog; the listener decides that.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * Asks for a nickname, or in mode 1 for a WeChat id.
 */
public class NickNameDialog extends Dialog {
    /**
     * Only the value 1 is treated specially; every other value gives the nickname texts.
     */
    private final int mode;
    /**
     * Set in onCreate, so it is null until the dialog has been created.
     */
    private EditText text;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public NickNameDialog(Context context) {
        this(context, 0);
    }

    public NickNameDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as the window refuses features once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nick_name);
        text = findViewById(R.id.etName);
        ((TextView) findViewById(R.id.title)).setText(mode == 1 ? "设置微信号" : "修改昵称");
        text.setHint(mode == 1 ? "请输入微信号" : "请输入昵称");
        // The lambda reads yesListener when the click happens, so a listener set after onCreate
        // still takes effect.
        findViewById(R.id.yes).setOnClickListener(v -> {
            if (yesListener != null) yesListener.onYesClick();
        });
        findViewById(R.id.no).setOnClickListener(v -> {
            if (noListener != null) noListener.onNoClick();
        });
    }

    public String getTxt() {
        // Returns an empty string before onCreate has run, because text is not bound until then.
        return text == null ? "" : StringUtils.getText(text);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        noListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
