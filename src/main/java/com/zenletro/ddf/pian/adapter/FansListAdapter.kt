/*
 * Binds each HomeCateBean.ResultBean to a row with avatar, shortened nickname, time, mobile, this
 * month's order count and referral count. The binding matches Fans2ListAdapter apart from those
 * two labelled counts. The wx click shows a toast when both WeChat fields are empty and otherwise
 * opens Adapter2.dialogWX with the stored Activity.
 */
package com.zenletro.ddf.pian.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.zenletro.ddf.pian.utils.ToastUtils
import com.squareup.picasso.Picasso

class FansListAdapter(private val activity: Activity, layoutId: Int) : BaseQuickAdapter<HomeCateBean.ResultBean, BaseViewHolder>(layoutId) {

    override fun convert(viewHolder: BaseViewHolder, dataBean: HomeCateBean.ResultBean, position: Int) {
        val img = viewHolder.getView<ImageView>(R.id.img)
        if (dataBean.avatar != "") {
            Picasso.get().load(dataBean.avatar).into(img)
        } else {
            img.setImageResource(R.mipmap.head_icon)
        }
        val name: String
        // A name longer than 8 characters, say 10, is cut to its first 5 characters plus "...",
        // which is the same rule the other fans list uses.
        name = if (dataBean.nickname.length > 8) {
            dataBean.nickname.substring(0, 5) + "..."
        } else {
            dataBean.nickname
        }
        viewHolder
                .setText(R.id.name, name)
                .setText(R.id.time, dataBean.prevtime)
                .setText(R.id.orders, dataBean.self_order_num + "单\n本月出单")
                .setText(R.id.fans, dataBean.fans + "人\n推荐人数")
                .setText(R.id.mobile, "(" + dataBean.mobile + ")")
                .setOnClickListener(R.id.wx) {
                    if (dataBean.weixin_user == "" && dataBean.weixin_erweima == "") {
                        ToastUtils.toast(mContext, "此用户未上传微信信息")
                    } else {
                        Adapter2.dialogWX(activity, dataBean.weixin_user, dataBean.weixin_erweima)
                    }
                }
    }
}
