/*
 * Step one of a store application. It pre-fills the area and address from values kept in SPUtils,
 * and on next copies every field and the saved coordinates into the hosting StoreApplyActivity
 * before calling next. The area is chosen with a chain of list dialogs: pickArea loads provinces,
 * and each pick loads the level below with the picked id as parent, adding the name to the text so
 * far. The pick at district level is written into tvArea.
 */
package com.zenletro.ddf.pian.fragment.store;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.store.StoreApplyActivity;
import com.zenletro.ddf.pian.https.HttpAPI;
import com.zenletro.ddf.pian.https.HttpClient;
import com.zenletro.ddf.pian.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Step 1 of the store application: the shop's name, phone, area, address, category, business
 * type and commission. The area is picked as province, city and district; a located address
 * stands in the fields until the user changes it.
 */
public class Store1Fragment extends StoreStepFragment {
    /**
     * Shows the pre-filled area until the user picks a new one through pickArea.
     */
    private TextView tvArea;

    public Store1Fragment() {
        super(1, 0);
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_store1, null);
    }

    @Override
    public void initData() {
        tvArea = getView().findViewById(R.id.tvArea);
        // Joins the stored province, city and district with no separator; a missing value adds ""
        // to the result.
        tvArea.setText(SPUtils.getString("province", "") + SPUtils.getString("city", "") + SPUtils.getString("district", ""));
        ((TextView) getView().findViewById(R.id.etAddress)).setText(SPUtils.getString("address", ""));
        // Starts at the top level with no parent and no picked text yet.
        tvArea.setOnClickListener(v -> pickArea(HttpAPI.INSTANCE.getSHENGC(), "", ""));
        getView().findViewById(R.id.tvNext).setOnClickListener(v -> {
            StoreApplyActivity store = store();
            store.setStoreName(text(R.id.etName));
            store.setStorePhone(text(R.id.etPhone));
            // The joined area text, prefilled or picked, is what becomes the store city.
            store.setStoreCity(text(R.id.tvArea));
            store.setStoreArea(text(R.id.etAddress));
            store.setStoreCate(text(R.id.etCate));
            store.setBusCate(text(R.id.etBusCate));
            store.setCommission(text(R.id.etCommission));
            // Latitude and longitude come from SPUtils, not from the picked area, and must parse
            // as numbers or parseDouble throws.
            store.setStorelat(Double.parseDouble(SPUtils.getLat()));
            store.setStorelng(Double.parseDouble(SPUtils.getLng()));
            // Called only after every value has been copied into the activity, so the next step
            // sees them all.
            next();
        });
    }

    /** Lists the places under the parent; a pick goes on to the next level, down to the district. */
    private void pickArea(String path, String parent, String picked) {
        HttpClient.Companion.getInstance().get(path, new RequestParams("id", parent), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray places = response.optJSONArray("result");
                // The fragment may have been detached by the time the reply arrives; without an
                // activity no dialog can be built.
                if (places == null || getActivity() == null) return;
                String[] names = new String[places.length()];
                for (int i = 0; i < names.length; i++) names[i] = places.optJSONObject(i).optString("name");
                new AlertDialog.Builder(getActivity()).setItems(names, (dialog, which) -> {
                    // Adds each level's name to the earlier picks. For example, picking "A", then
                    // "B", then "C" leaves "ABC" in tvArea.
                    String area = picked + names[which];
                    String id = places.optJSONObject(which).optString("id");
                    // The path of the current level picks the next one: province leads to city,
                    // city to district, and a district pick ends the chain.
                    if (path.equals(HttpAPI.INSTANCE.getSHENGC())) pickArea(HttpAPI.INSTANCE.getSHI(), id, area);
                    else if (path.equals(HttpAPI.INSTANCE.getSHI())) pickArea(HttpAPI.INSTANCE.getQV(), id, area);
                    else tvArea.setText(area);
                }).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                toastMsg("网络不稳定");
            }
        });
    }
}
