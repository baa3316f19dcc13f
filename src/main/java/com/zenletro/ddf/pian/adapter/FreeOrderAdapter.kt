/*
 * Shows free-order records in one list whose row layout depends on the status string. Status 0
 * offers a button that opens SelfBuDialog and submits the entered text through
 * CPresenter.getFreeBind. Statuses 1, 2 and 3 fill the shared state1 panel with order and subsidy
 * details. Because rows are recycled, convert resets panel and field visibility before the status
 * branch. A successful bind removes the item from the adapter's data, so the list shrinks while
 * the screen is open.
 */
package com.zenletro.ddf.pian.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.zenletro.ddf.pian.dialog.SelfBuDialog
import com.zenletro.ddf.pian.utils.Constant
import com.zenletro.ddf.pian.utils.ToastUtils

class FreeOrderAdapter(layoutId: Int) : BaseQuickAdapter<HomeCateBean.ResultBean, BaseViewHolder>(layoutId) {

    override fun convert(viewHolder: BaseViewHolder, dataBean: HomeCateBean.ResultBean, position: Int) {
        val img = viewHolder.getView<ImageView>(R.id.img)
        // The stored pic_image is appended to Constant.HTTP before loading rather than used as a
        // full URL.
        AdapterUtil.setImgP(img, Constant.HTTP + dataBean.pic_image)
        viewHolder
                .setText(R.id.title, dataBean.title)
        // Each status shows one panel. Statuses 1, 2 and 3 all share the state1 panel and differ
        // only in which fields are hidden or relabelled, so a reused row first hides both panels
        // and shows those fields again.
        viewHolder.getView<View>(R.id.state0).setVisibility(View.GONE)
        viewHolder.getView<View>(R.id.state1).setVisibility(View.GONE)
        viewHolder.getView<View>(R.id.bm).setVisibility(View.VISIBLE)
        viewHolder.getView<View>(R.id.money).setVisibility(View.VISIBLE)
        // Any status other than "0" to "3" leaves both panels hidden, so only the image and title
        // show.
        when (dataBean.status) {
            "0" -> {
                // "状态（0申请中 1已绑定 2已失效 3已卖出）",
                viewHolder.getView<View>(R.id.state0).setVisibility(View.VISIBLE)
                viewHolder.setText(R.id.time, "领取时间：" + dataBean.createtime)
                        .setOnClickListener(R.id.buBtn) {
                            // A new dialog is built on each tap, and only the result callback
                            // dismisses it.
                            val dialog = SelfBuDialog(mContext)
                            dialog.show()
                            // On confirm, the typed text is sent with this item's id. The row is
                            // removed only when code2 is 200, wherever the item stands by then.
                            // The message toasts whatever the code.
                            dialog.setYesOnclickListener {
                                val txt = dialog.txt
                                CPresenter(mContext).getFreeBind(dataBean.id, txt, object : BaseView<BaseBean>() {
                                    override fun result(bean: BaseBean) {
                                        ToastUtils.toast(mContext, bean.msg2)
                                        // The index is looked up again because earlier removals
                                        // shift positions. If the item is already gone from data,
                                        // nothing is removed.
                                        if (bean.code2 == 200 && data.indexOf(dataBean) != -1)
                                            remove(data.indexOf(dataBean))
                                        dialog.dismiss()
                                    }

                                    // Errors are ignored: no toast appears and the dialog stays
                                    // open for another try.
                                    override fun error() {

                                    }
                                })
                            }
                        }
            }
            "1" -> {
                viewHolder.getView<View>(R.id.state1).setVisibility(View.VISIBLE)
                viewHolder.setText(R.id.time, "录入时间：" + dataBean.updatetime)
                        .setText(R.id.time2, "预估补贴时间：" + dataBean.estimate_time)
                        .setText(R.id.order_sn, "订单号：" + dataBean.order_sn)
                        .setText(R.id.money, "补贴金额：¥" + dataBean.return_money)
            }
            "2" -> {
                viewHolder.getView<View>(R.id.state1).setVisibility(View.VISIBLE)
                // Status 2 shows neither price nor subsidy, so both bm and money stay hidden and
                // time2 carries the reason.
                viewHolder.getView<View>(R.id.bm).setVisibility(View.GONE)
                viewHolder.getView<View>(R.id.money).setVisibility(View.GONE)
                viewHolder.setText(R.id.time, "失效时间：" + dataBean.updatetime)
                        .setText(R.id.order_sn, "订单号：" + dataBean.order_sn)
                        .setText(R.id.time2, "失效原因：" + dataBean.destory_msg)
            }
            "3" -> {
                viewHolder.getView<View>(R.id.state1).setVisibility(View.VISIBLE)
                // Status 3 hides money and moves the subsidy into ddddd, using bm for the final
                // price instead.
                viewHolder.getView<View>(R.id.money).setVisibility(View.GONE)
                viewHolder
                        .setText(R.id.time, "结算时间：" + dataBean.velrono_time)
                        .setText(R.id.order_sn, "订单号：" + dataBean.order_sn)
                        .setText(R.id.bm, "到手价：¥" + dataBean.coupon_price)
                        .setText(R.id.ddddd, "补贴金额：¥" + dataBean.return_money)
            }
        }


    }
}
