/*
 * Binds each RecordBean.ResultBean to an order row with title, prices in 元, quantity, discount,
 * time, order id, image and a status label taken straight from pay_status. In the shared layout,
 * buBtn and express_info are always hidden here and the three ll sections are always shown, so a
 * row never depends on what a recycled row held.
 */
package com.zenletro.ddf.pian.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.bean.RecordBean

class Jf2OrderAdapter(layoutId: Int) : BaseQuickAdapter<RecordBean.ResultBean, BaseViewHolder>(layoutId) {

    override fun convert(viewHolder: BaseViewHolder, dataBean: RecordBean.ResultBean, position: Int) {
        viewHolder.getView<View>(R.id.ll1).visibility = View.VISIBLE
        viewHolder.getView<View>(R.id.ll2).visibility = View.VISIBLE
        viewHolder.getView<View>(R.id.ll3).visibility = View.VISIBLE
        // A goods_id equal to the string "0" shows the shop name as the title, and any other value
        // shows body.
        if (dataBean.goods_id == "0")
            viewHolder.setText(R.id.title, dataBean.shop_name)
        else
            viewHolder.setText(R.id.title, dataBean.body)

        viewHolder.setText(R.id.odl, dataBean.goods_price + "元")
                .setText(R.id.pay_money, dataBean.pay_price + "元")
                .setText(R.id.velrono, dataBean.velrono + "元")
                .setText(R.id.name, dataBean.name)
                .setText(R.id.num, "X" + dataBean.goods_num)
                .setText(R.id.ddddd, dataBean.discount_money + "元")
                .setText(R.id.time, dataBean.create_time)
                .setText(R.id.order_sn, dataBean.order_id)
                .setText(R.id.tvPayLabel, "实付金额")
        val img = viewHolder.getView<SimpleDraweeView>(R.id.img)
        // good_image goes to AdapterUtil.setImgP unchanged, with no host prefix added.
        AdapterUtil.setImgP(img, dataBean.good_image)
        val tvState = viewHolder.getView<TextView>(R.id.state)
        tvState.setText(dataBean.pay_status)
        viewHolder.getView<View>(R.id.buBtn).visibility = View.GONE
        viewHolder.getView<View>(R.id.express_info).visibility = View.GONE
    }
}
