/*
 * A search box for the app's own search that opens SouActivity with the keyword, or shows a toast
 * when the box is empty.
 */
package com.zenletro.ddf.pian.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.SouActivity;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * The app's own search: a keyword searched on every platform.
 */
public class AppFragment extends BaseFragment {
    private EditText etKeyword;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_app, null);
    }

    @Override
    public void initData() {
        etKeyword = getView().findViewById(R.id.etKeyword);
        // getView is only non-null once initView's view is attached, so this must run after that.
        getView().findViewById(R.id.tvGo).setOnClickListener(v -> {
            String keyword = StringUtils.getText(etKeyword);
            // TextUtils.isEmpty treats both null and "" as empty, so neither ever reaches
            // SouActivity.
            if (TextUtils.isEmpty(keyword)) toastMsg("请先输入搜索内容");
            else SouActivity.Companion.openMain(getActivity(), keyword, "1");
        });
    }
}
