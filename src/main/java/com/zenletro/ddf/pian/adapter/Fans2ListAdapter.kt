/*
 * Binds each HomeCateBean.ResultBean to one row showing avatar, shortened nickname, time, mobile
 * in parentheses and fan count. The row's wx view shows a toast when both WeChat fields are empty;
 * otherwise it passes them, with the stored Activity, to Adapter2.dialogWX.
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

class Fans2ListAdapter(private val activity: Activity, layoutId: Int) : BaseQuickAdapter<HomeCateBean.ResultBean, BaseViewHolder>(layoutId) {

    override fun convert(viewHolder: BaseViewHolder, dataBean: HomeCateBean.ResultBean, position: Int) {
        val img = viewHolder.getView<ImageView>(R.id.img)
        // An empty avatar string falls back to the bundled head_icon, and any other value goes to
        // Picasso as a URL.
        if (dataBean.avatar != "") {
            Picasso.get().load(dataBean.avatar).into(img)
        } else {
            img.setImageResource(R.mipmap.head_icon)
        }
        val name: String
        // A name over 8 characters keeps its first 5 plus "...", so a 9-character name shows as 8
        // characters, while names of 8 or fewer show whole.
        name = if (dataBean.nickname.length > 8) {
            dataBean.nickname.substring(0, 5) + "..."
        } else {
            dataBean.nickname
        }
        viewHolder
                .setText(R.id.name, name)
                .setText(R.id.time, dataBean.prevtime)
                .setText(R.id.mobile, "(" + dataBean.mobile + ")")
                .setText(R.id.num, dataBean.fans + "人")
                .setOnClickListener(R.id.wx) {
                    if (dataBean.weixin_user == "" && dataBean.weixin_erweima == "") {
                        ToastUtils.toast(mContext, "此用户未上传微信信息")
                    } else {
                        Adapter2.dialogWX(activity, dataBean.weixin_user, dataBean.weixin_erweima)
                    }
                }
    }
}
