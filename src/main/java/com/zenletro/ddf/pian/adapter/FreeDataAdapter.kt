/*
 * Renders free items as a vlayout section laid out by a LinearLayoutHelper, one row per
 * HomeCateBean.ResultBean. Each row shows the shop, prices, stock and title. A tap on the all view
 * hands the item's id to the FreeListener passed in.
 */
package com.zenletro.ddf.pian.adapter

import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.squareup.picasso.Picasso

class FreeDataAdapter(private val listener: Adapter2.FreeListener, layoutId: Int) : BaseQuickAdapter<HomeCateBean.ResultBean>(layoutId) {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }


    override fun convert(viewHolder: BaseViewHolder, dataBean: HomeCateBean.ResultBean, position: Int) {
        viewHolder.setText(R.id.shop, dataBean.sellernick)
                .setTextPaint(R.id.odl, "¥" + dataBean.price)
                .setText(R.id.kuc, "剩余" + dataBean.goods_num)
                .setText(R.id.title, "  " + dataBean.title)
                .setText(R.id.money, "¥" + dataBean.coupon_price)
                .setText(R.id.butei, "¥" + dataBean.app_return)
                .setOnClickListener(R.id.all) {
                    // The id comes from the item captured in this bind, and the listener is set
                    // again on each convert, so a recycled row reports the item it currently
                    // shows.
                    val id = dataBean.id
                    listener.OnItem(id)
                }

        val img = viewHolder.getView<ImageView>(R.id.img)
        // Picasso scales the image to 400 by 400 pixels before setting it, whatever the source
        // size.
        Picasso.get().load(dataBean.pic_image).resize(400, 400).into(img)
    }
}
