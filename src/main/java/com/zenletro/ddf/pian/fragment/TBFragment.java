/*
 * A Taobao keyword search box. onViewClicked opens SearchTBResultActivity for a non-empty keyword,
 * or shows a toast when the box is empty, and the select button clears the box. initData has
 * nothing to set up.
 */
package com.zenletro.ddf.pian.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.SearchTBResultActivity;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * The Taobao search: a keyword searched on Taobao; the clear button empties the box.
 */
public class TBFragment extends BaseFragment {
    ImageView ivTB1;
    ImageView ivSaerch1;
    /**
     * Must be set before onViewClicked runs, as both cases use it.
     */
    EditText etContent1;
    TextView tvSearch;
    ImageView ivSelect;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_tb, null);
    }

    @Override
    public void initData() {
    }

    /**
     * Handles clicks for several views and tells them apart by id; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                String keyword = StringUtils.getText(etContent1);
                // Null and empty both count as empty, so no search starts without a keyword.
                if (TextUtils.isEmpty(keyword)) {
                    toastMsg("请先输入搜索内容");
                } else {
                    // Uses goods_type "1", as the clipboard search dialog also does.
                    startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("keyword", keyword)
                            .putExtra("goods_type", "1"));
                }
                break;
            case R.id.ivSelect:
                etContent1.setText("");
                break;
        }
    }
}
