/*
 * Shows one shop, chosen by the "id" extra, by sending two independent requests through a
 * CPresenter. getShopDet fills the header views from the first entry of its result, and
 * getShopComment fills the comment adapter, which is created before either request starts. The
 * latitude and longitude from SPUtils go with the detail request, so the juli shown depends on the
 * position SPUtils holds at that moment. openMain is the way in, and it puts the id under the same
 * key that initData reads.
 */
package com.zenletro.ddf.pian.activity.store

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.base.BaseActivity
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.NearbyBean
import com.zenletro.ddf.pian.utils.Constant
import com.zenletro.ddf.pian.utils.SPUtils

/**
 * A local shop: its door picture, name, level, category, address, distance and commission, and
 * what its customers said.
 */
class ShopDetActivity : BaseActivity() {

    override fun initView() {
        setContentView(R.layout.activity_shop_det)
    }

    override fun initData() {
        // A missing extra becomes an empty id, and that id is still sent to both requests; the
        // screen does not close.
        val id = intent.getStringExtra("id") ?: ""
        findView<TextView>(R.id.tvTitle).text = "商家详情"
        findView<View>(R.id.ivBack).setOnClickListener { finish() }
        // The adapter is kept in a local so the comment callback below fills the same instance the
        // RecyclerView holds.
        val comments = AdapterUtil.getCommentList()
        val recyc = findView<RecyclerView>(R.id.recyc)
        recyc.layoutManager = LinearLayoutManager(this)
        recyc.adapter = comments
        cPresenter = CPresenter(this)
        cPresenter.getShopDet(id, SPUtils.getLat(), SPUtils.getLng(), object : BaseView<NearbyBean>() {
            override fun result(bean: NearbyBean) {
                // Only the first result is used; an empty list shows a toast and leaves every
                // header view as the layout drew it.
                val shop = bean.result.firstOrNull()
                if (shop == null) {
                    toastMsg("该商家不存在")
                    return
                }
                findView<TextView>(R.id.title).text = shop.shop_name
                findView<TextView>(R.id.distance).text = shop.juli
                findView<TextView>(R.id.tvShopType).text = shop.industry
                findView<TextView>(R.id.tvDes).text = shop.pinpoint
                findView<TextView>(R.id.ctvfl).text = "佣金比例 ${shop.agreed_commission}%"
                // A null agreed_commission hides the commission view entirely, so the text set
                // just above is never shown.
                if (shop.agreed_commission == null) findView<View>(R.id.ctvfl).visibility = View.GONE
                // The picture address is Constant.HTTP followed by shop_door_picture, joined as
                // plain strings.
                AdapterUtil.setImgB(findView<SimpleDraweeView>(R.id.sdvDoor), Constant.HTTP + shop.shop_door_picture)
                AdapterUtil.setLivit(this@ShopDetActivity, shop.score.toInt(), findView<LinearLayout>(R.id.livid))
            }

            override fun error() {}
        })
        cPresenter.getShopComment(id, object : BaseView<NearbyBean>() {
            override fun result(bean: NearbyBean) {
                // Any other code leaves the list as it was, which is empty on the first load.
                if (bean.code == 200) comments.setNewData(bean.result)
            }

            override fun error() {}
        })
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    companion object {
        fun openMain(context: Context, id: String) {
            context.startActivity(Intent(context, ShopDetActivity::class.java).putExtra("id", id))
        }
    }
}
