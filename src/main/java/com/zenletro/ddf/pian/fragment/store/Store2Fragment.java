/*
 * Collects the step's text fields. Tapping get-code passes the typed phone number to
 * cPresenter.sendCode and toasts the reply's message. The next button copies every field, trimmed
 * by text(), into StoreApplyActivity and then calls next(). initView and initData replace
 * StoreStepFragment's photo layout and slot setup, so this step shows no picture slots.
 */
package com.zenletro.ddf.pian.fragment.store;

import android.view.View;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.store.StoreApplyActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.bean.BaseBean;

/**
 * Step 2 of the store application: the account holder, the bank details, and the phone bound to
 * them with its SMS code.
 */
public class Store2Fragment extends StoreStepFragment {

    public Store2Fragment() {
        // Step number 2 is what next() hands to the listener. With no names given, no file-array
        // slot belongs to this step.
        super(2, 0);
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_store2, null);
    }

    @Override
    public void initData() {
        getView().findViewById(R.id.tvGetCode).setOnClickListener(v -> cPresenter.sendCode(text(R.id.etPhone), new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                toastMsg(bean.getMsg());
            }

            @Override
            public void error() {
            }
        }));
        getView().findViewById(R.id.tvNext).setOnClickListener(v -> {
            StoreApplyActivity store = store();
            store.setRandName(text(R.id.etName));
            store.setBankCode(text(R.id.etBankCode));
            store.setBankName(text(R.id.etBankName));
            store.setBankArea(text(R.id.etBankArea));
            store.setBankCate(text(R.id.etBankCate));
            store.setPhone(text(R.id.etPhone));
            store.setPhoneCode(text(R.id.etCode));
            next();
        });
    }
}
