/*
 * Builds the "my account" tab. It shows a logged-out panel or a logged-in panel, fills the
 * logged-in panel from the user-info and balance requests on the shared presenter, and wires every
 * entry on the page to the activity it opens. Most entries first check SPUtils.isLogin() and send
 * logged-out users to Login2Activity instead. The user-info callback also stores the share link,
 * invitation code, id and level, loads the top banner, and attaches the handlers for the invite
 * and support entries. Those handlers depend on data that arrives later than initData.
 */
package com.zenletro.ddf.pian.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.activity.GradeActivity
import com.zenletro.ddf.pian.activity.OrderOptionActivity
import com.zenletro.ddf.pian.activity.RecyActivity
import com.zenletro.ddf.pian.activity.WebActivity
import com.zenletro.ddf.pian.activity.WebKFActivity
import com.zenletro.ddf.pian.activity.WebShopActivity
import com.zenletro.ddf.pian.activity.store.EarActivity
import com.zenletro.ddf.pian.activity.store.Login2Activity
import com.zenletro.ddf.pian.activity.store.StoreOptionActivity
import com.zenletro.ddf.pian.activity.store.TeamActivity
import com.zenletro.ddf.pian.activity.store.Web
import com.zenletro.ddf.pian.activity.user.SetActivity
import com.zenletro.ddf.pian.activity.user.TXActivity
import com.zenletro.ddf.pian.activity.user.UserActivity
import com.zenletro.ddf.pian.adapter.ImageHolderStr
import com.zenletro.ddf.pian.base.BaseFragment
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.bean.UserMessageBean
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow
import com.zenletro.ddf.pian.utils.Constant
import com.zenletro.ddf.pian.utils.Logger
import com.zenletro.ddf.pian.utils.QQShare
import com.zenletro.ddf.pian.utils.SPUtils
import com.zenletro.ddf.pian.utils.StringUtils
import com.zenletro.ddf.pian.utils.Token
import com.zenletro.ddf.pian.utils.ToastUtils
import com.zenletro.ddf.pian.utils.WXShare
import com.zenletro.ddf.pian.view.SelfKeFuDialog
import com.squareup.picasso.Picasso

/**
 * Implements the share popup's callbacks, so the popup created in initData calls back into the
 * methods below with the shareUrl captured from the last user-info response.
 */
class MyFragment : BaseFragment(), ShareUrlPopupwindow.OnShareClickListener {

    /**
     * Uses the current shareUrl, which stays empty until infoView has received a successful
     * response.
     */
    override fun weixin() {
        WXShare.getInstance(activity as Activity).shareWX(1, shareUrl)
    }

    override fun qq() {
        // Sends the fixed title and description in txt1 and txt2, with the logo URL as the
        // thumbnail.
        QQShare.getInstance(activity as Activity).onClickShare(shareUrl, Constant.HTTP_LOGO, txt1, txt2)
    }

    override fun zone() {
        // Passes the one-element list field as the image list for the Qzone share.
        QQShare.getInstance(activity as Activity).shareToQzone(shareUrl, list, txt1, txt2)
    }


    override fun wb() {

    }


    override fun pengyou() {
        // Differs from weixin() only in the first argument passed to shareWX.
        WXShare.getInstance(activity as Activity).shareWX(0, shareUrl)
    }

    /**
     * Created once in initData, then shown by the invite handler that infoView attaches.
     */
    private var mPopupwindow: ShareUrlPopupwindow? = null

    /**
     * Inflates with a null parent, so the layout root's parameters are not resolved against a
     * container.
     */
    override fun initView(): View = View.inflate(activity!!, R.layout.fragment_my, null)


    /**
     * Cached in initData and used by infoView to load pages. The `!!` there assumes initData has
     * already run before any user-info result arrives.
     */
    var bannerV: ConvenientBanner<String>? = null
    /**
     * Runs after the view exists. ifLogin needs the view to find its panels, and the popup must
     * exist before the invite handler can show it.
     */
    override fun initData() {
        bannerV = view?.findViewById(R.id.banner)
        ifLogin()
        viewOnClick()

        view?.findViewById<ImageView>(R.id.img)?.layoutParams?.width = MyApp.width
        // Keeps a 2:1 aspect for the header image. For example, a width of 1080 gives a height of
        // 1080 * 375 / 750 = 540.
        view?.findViewById<ImageView>(R.id.img)?.layoutParams?.height = MyApp.width * 375 / 750

        mPopupwindow = ShareUrlPopupwindow(context, this,false)

    }

    override fun onResume() {
        // Calls ifLogin again so that returning from login, logout or settings refreshes the
        // panels and both balances.
        super.onResume()
        ifLogin()
    }

    /**
     * Attaches handlers once per view. Most handlers re-check login at click time rather than at
     * setup, so a session that ends later still routes to the login screen.
     */
    private fun viewOnClick() {

        view?.findViewById<TextView>(R.id.store)?.setOnClickListener {
            if (SPUtils.isLogin())
                startActivity(Intent(context, StoreOptionActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.ear)?.setOnClickListener {
            if (SPUtils.isLogin())
                // Passes 0 as the start argument of EarActivity.openMain.
                EarActivity.openMain(context, 0)
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        //收藏列表
        view?.findViewById<RelativeLayout>(R.id.rl_love)?.setOnClickListener {
            // The integer passed to RecyActivity.openMain selects which list that activity shows.
            // This entry uses 7, while the recharge and team entries use 8 and 18.
            if (SPUtils.isLogin()) RecyActivity.openMain(context, 7)
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<LinearLayout>(R.id.sxKit)?.setOnClickListener {
            // The "type" extra is passed as a string, so TXActivity receives "4" here and "3" from
            // the kit4 entry.
            if (SPUtils.isLogin()) startActivity(Intent(context, TXActivity::class.java).putExtra("type", "4"))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.kit4)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, TXActivity::class.java).putExtra("type", "3"))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        //充值明细
        view?.findViewById<LinearLayout>(R.id.chong)?.setOnClickListener {
            if (SPUtils.isLogin()) RecyActivity.openMain(context, 8)
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        //我的团队
        view?.findViewById<LinearLayout>(R.id.team)?.setOnClickListener {
            if (SPUtils.isLogin()) RecyActivity.openMain(context, 18)
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<RelativeLayout>(R.id.rl_set)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, SetActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<ImageView>(R.id.love)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, SetActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.z_kefu)?.setOnClickListener {
            // Runs without a login check. On code 200 it assumes bean.result is non-null and shows
            // the dialog with the returned WeChat id and QR code; otherwise it shows the server
            // message as a toast. Failures are ignored.
            cPresenter!!.getWX("1", object : BaseView<BaseBean>() {
                override fun result(bean: BaseBean) {
                    if (bean.code == 200) {
                        SelfKeFuDialog(activity as Activity, bean.result!!.weixin_user,bean.result!!.weixin_erweima).show()
                    }else{
                        ToastUtils.toast(context,bean.msg)
                    }
                }

                override fun error() {

                }
            })
        }

        view?.findViewById<TextView>(R.id.up_grade)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, GradeActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<ImageView>(R.id.love)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, SetActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<RoundedImageView>(R.id.face)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, UserActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<ImageView>(R.id.user)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, UserActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.wxCode)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(context, UserActivity::class.java))
            else
                startActivity(Intent(context, Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.rl_noob)?.setOnClickListener {
            // Opens Web directly, with no login check, just as the banner does for tutorial links.
            startActivity(Intent(context, Web::class.java))
        }

        view?.findViewById<RelativeLayout>(R.id.rl_problem)?.setOnClickListener {
            WebActivity.openMain(context, "常见问题", Constant.HTTP_HELP)
        }

        view?.findViewById<RelativeLayout>(R.id.rl_aboutwe)?.setOnClickListener {
            // Builds the page URL from the Constant.HTTP base plus a fixed path. The "why" icon
            // below does the same with a different path.
            WebActivity.openMain(context, "关于我们", Constant.HTTP + "/index/help/del")
        }

        view?.findViewById<ImageView>(R.id.why)?.setOnClickListener {
            WebActivity.openMain(context, "预估收益", Constant.HTTP + "/index/team/rebate_money")
        }

        view?.findViewById<TextView>(R.id.tv_copy)?.setOnClickListener {
            // Copies the invitation field. It stays an empty string until a successful user-info
            // response sets it.
            StringUtils.setCopy(invitation, activity!!)
        }

        view?.findViewById<TextView>(R.id.fans)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(getContext(), TeamActivity::class.java))
            else
                startActivity(Intent(getContext(), Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.order)?.setOnClickListener {
            if (SPUtils.isLogin()) startActivity(Intent(getContext(), OrderOptionActivity::class.java))
            else
                startActivity(Intent(getContext(), Login2Activity::class.java))
        }

        view?.findViewById<TextView>(R.id.loginBtn)?.setOnClickListener {
            // This button is the only entry that goes to login unconditionally.
            startActivity(Intent(context, Login2Activity::class.java))
        }

    }


    /**
     * Switches between the logged-out panel (wlogin) and the logged-in panel (login). When logged
     * in, it starts two independent requests that may finish in either order, because each one
     * writes only its own views.
     */
    fun ifLogin() {
        // Returns early while the view is not created or the layout lacks wlogin. This makes the
        // onResume call harmless before initData.
        if (view?.findViewById<RelativeLayout>(R.id.wlogin) == null) return
        if (SPUtils.isLogin()) {
            view?.findViewById<RelativeLayout>(R.id.wlogin)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.login)?.visibility = View.VISIBLE
            // infoView is a single reused object, so every refresh runs the same handler, and that
            // handler re-attaches its click listeners each time.
            cPresenter.getUserInfo(infoView)

            cPresenter.getStoreRemoney(object : BaseView<BaseBean>() {
                override fun result(bean: BaseBean) {
                    if (bean.code == 200) {
                        // Truncates to at most two decimal places without rounding. "12.3456" has
                        // its dot at 2, so substring(0, min(5, 7)) gives "¥12.34". "12.3" gives
                        // min(5, 4) = 4 and shows "¥12.3". "12" has no dot and shows "¥12".
                        val money = bean.result.money
                        val i = money.indexOf(".")
                        if (i != -1)
                            view?.findViewById<TextView>(R.id.money_xx)?.text = "¥" + money.substring(0, minOf(i + 3, money.length))
                        else
                            view?.findViewById<TextView>(R.id.money_xx)?.text = "¥" + money
                    }
                }

                // A failed balance request leaves money_xx at its previous text.
                override fun error() {

                }
            })
        } else {
            view?.findViewById<RelativeLayout>(R.id.wlogin)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.login)?.visibility = View.GONE
        }
    }

    /**
     * Fixed share title and description, sent together with shareUrl to the QQ and Qzone shares.
     */
    internal var txt1: String = "全网优惠券大全";
    internal var shareUrl: String = "";
    internal var txt2: String = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";
    var list: ArrayList<String> = arrayListOf(Constant.HTTP_LOGO);


    /**
     * Copy source for tv_copy. It is filled from the user-info response and mirrored into
     * Token.invitation.
     */
    var invitation: String = ""
    /**
     * Handles the user-info response. Success populates the account panel and global state. Any
     * other code clears the saved token and opens the login screen.
     */
    var infoView: BaseView<UserMessageBean> = object : BaseView<UserMessageBean>() {
        override fun result(bean: UserMessageBean) {
            if (bean.code == 200) {
                val info = bean.result
                // Becomes the link used by all the share callbacks above.
                shareUrl = info.me_url
                view?.findViewById<TextView>(R.id.money_c)?.text = "¥" + info.recharge_money

                // Attached only after user info arrives, so the invite entry does nothing before
                // the first successful response.
                view?.findViewById<TextView>(R.id.yaoq)?.setOnClickListener {
                    if (SPUtils.isLogin()) {
                        // Shows the popup at the bottom of the llAll container and relies on
                        // initData having created mPopupwindow.
                        mPopupwindow!!.showAtLocation(view?.findViewById<RelativeLayout>(R.id.llAll), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

                    } else {
                        startActivity(Intent(context, Login2Activity::class.java))
                    }


                }

                // Publishes the phone number through MyApp and the relation id through Token, for
                // use outside this fragment.
                MyApp.phone = info.mobile

                Logger.e("ggggggg", " bean.result.relation_id == " + info.relation_id)

                Token.relation_id = info.relation_id

                // The support URL comes from the response, so this entry does nothing until user
                // info has loaded.
                view?.findViewById<RelativeLayout>(R.id.kefu)?.setOnClickListener {
                    WebKFActivity.openMain(context!!, "系统客服", bean.result.kefu)
                }

                view?.findViewById<TextView>(R.id.money_xs)?.text = "¥" + info.gold_money
                view?.findViewById<TextView>(R.id.money)?.text = "" + info.ready_rebate
                view?.findViewById<TextView>(R.id.money_qy)?.text = "¥" + info.area_money
                view?.findViewById<TextView>(R.id.tvName1)?.text = info.nickname
                view?.findViewById<TextView>(R.id.grade_name)?.text = info.grade_name
                view?.findViewById<TextView>(R.id.shareID)?.text = "邀请码：" + info.invitation



                // An empty WeChat id shows a prompt to fill it in. Tapping wxCode opens
                // UserActivity, where the id can presumably be set.
                if (info.weixin_user == "") {
                    view?.findViewById<TextView>(R.id.wxCode)?.text = "请填写微信号"
                } else {
                    view?.findViewById<TextView>(R.id.wxCode)?.text = "微信号：" + info.weixin_user

                }


                // Persists the user's id and level through SPUtils alongside the in-memory
                // invitation code.
                SPUtils.saveID(info.id)
                invitation = info.invitation
                Token.invitation = invitation
                SPUtils.saveLevel(info.level)

                // 头像
                if (info.avatar != "")
                    // Skipped when avatar is an empty string, so the face view keeps its current
                    // image.
                    Picasso.get().load(info.avatar).into(view?.findViewById<RoundedImageView>(R.id.face))


                // Collects the banner image URLs in slide order. Click positions then index
                // info.slide directly, because both lists share the same order.
                val banners = ArrayList<String>()
                for (slideBean in info.slide) {
                    banners.add(slideBean.banner)
                }

                view?.findViewById<ConvenientBanner<String>>(R.id.banner)?.layoutParams?.width = MyApp.width * 1
                // Sets the banner to the full screen width and a height of width * 0.5276,
                // truncated. For example, 1080 gives 569.
                view?.findViewById<ConvenientBanner<String>>(R.id.banner)?.layoutParams?.height = (MyApp.width * 0.5276).toInt()

                //初始化加载数据
                bannerV!!.setPages(object : CBViewHolderCreator<ImageHolderStr> {
                    // Supplies a fresh ImageHolderStr for each page the banner creates.
                    override fun createHolder(): ImageHolderStr {
                        return ImageHolderStr()
                    }
                }, banners)

                        //设置两个点图片作为翻页指示器
                        .setPageIndicator(intArrayOf(R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed))
                        //设置指示器的方向
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)


                bannerV!!.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        val url = info.slide[position].url
                        // A URL containing "jiao_cheng?" opens the Web activity. Any other URL
                        // opens WebShopActivity, titled with the slide's name.
                        if (url.indexOf("jiao_cheng?") != -1) {
                            startActivity(Intent(context, Web::class.java))
                        } else {
                            WebShopActivity.openMain(context, info.slide[position].slide_name, info.slide[position].url)
                        }
                    }
                })
            }else{
                // A non-200 code clears the saved token and opens login.
                SPUtils.saveToken("")
                startActivity(Intent(context, Login2Activity::class.java))
            }
        }

        override fun error() {}
    }

}
