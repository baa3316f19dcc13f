/*
 * Shows and edits the user's profile: an avatar with a nickname, and a second image and text pair
 * that is sent with type 2. Loading fetches the profile and fills the views. Text edits go through
 * NickNameDialog to saveNet, and image edits go through the photo popup to getHeadNet. Every
 * request goes through RtRxOkHttp with this activity as listener, and its sort tag (1 fetch, 2
 * text update, 3 image upload) picks the branch in httpResponse. The shared field option records
 * which of the two fields is being edited; it is read both when a request is built and when its
 * reply is handled. Logout passes through a confirmation dialog before setExit runs.
 */
package com.zenletro.ddf.pian.activity.user

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.velrono.ccy.alibaic.AliManage
import com.kepler.jd.login.KeplerApiManager
import com.zenletro.ddf.pian.MainActivity
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.base.BasePhotoActivity
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.bean.UserMessageBean
import com.zenletro.ddf.pian.dialog.NickNameDialog
import com.zenletro.ddf.pian.dialog.SelfDialog
import com.zenletro.ddf.pian.https.CreateRequestBodyUtil
import com.zenletro.ddf.pian.https.HttpRxListener
import com.zenletro.ddf.pian.https.RtRxOkHttp
import com.zenletro.ddf.pian.utils.CacheManager
import com.zenletro.ddf.pian.utils.SPUtils
import com.zenletro.ddf.pian.utils.ToastUtils
import com.zenletro.ddf.pian.utils.Token
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_user_info.*

import java.io.File

/**
 * Receives every network reply through httpResponse, and the base class drives the photo popup and
 * the upload.
 */
class UserInfoActivity : BasePhotoActivity(), HttpRxListener<Any> {

    var nickDialog: NickNameDialog? = null

    /**
     * A value of 1 means the avatar or nickname, and 2 means the llWX or llWXcode field. It is
     * sent as "type" and is read again in httpResponse to choose which view to update.
     */
    var option = 1
    /**
     * Set only by the tvExit click. It makes the confirmation dialog's yes button run setExit
     * instead of clearing the cache.
     */
    private var isExit = false

    override fun initView() {
        setContentView(R.layout.activity_user_info)

    }

    override fun initData() {
        tvTitle.text = "个人资料"
        ivBack.visibility = View.VISIBLE
        initClick()
        nickDialog = NickNameDialog(this)
        nickDialog!!.setYesOnclickListener(object : NickNameDialog.onYesOnclickListener {
            override fun onYesClick() {
                saveNet(nickDialog!!.txt)
                nickDialog!!.dismiss()
            }
        })
        nickDialog!!.setNoOnclickListener(object : NickNameDialog.onNoOnclickListener {
            override fun onNoClick() {
                nickDialog!!.dismiss()
            }
        })
        headPic()
        getUserInfo()
    }

    /**
     * Fetches the profile again on resume only when MyApp.option equals 11.
     */
    override fun onResume() {
        super.onResume()
        if (MyApp.option == 11) {
            getUserInfo()
        }
    }

    /**
     * The request carries only the token, and tag 1 routes the reply to setDataAll.
     */
    private fun getUserInfo() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        var call = RtRxOkHttp.getApiService().getUserInfoNet(map)
        map["token"] = SPUtils.getToken()
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 1)
    }

    /**
     * Null or empty content only shows a toast and sends nothing. Otherwise the request uses tag
     * 2, and the current option tells the server which text field to update.
     */
    fun saveNet(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            val map: MutableMap<String, String> = HashMap()
            var call = RtRxOkHttp.getApiService().getUpdateNickNameNet(map)
            map["token"] = SPUtils.getToken()
            // This value is non-null here because TextUtils.isEmpty returns true for null.
            map["nick_name"] = content!!
            map["type"] = option.toString()
            RtRxOkHttp.getInstance().createRtRx(this, call, this, 2)
        } else {
            toastMsg("请输入昵称")
        }
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    private fun initClick() {
        ivBack.setOnClickListener {
            finish()
        }
//        头像管理
        llHead.setOnClickListener {
            // Option is set before the permission check so that getHeadNet, which runs later,
            // uploads with type 1.
            option = 1
            if (checkPermission()) {
                showDialog()
            }
        }
        llWX.setOnClickListener {
            option = 2
            if (checkPermission()) {
                showDialog()
            }
        }
//        nick name
        llNickName.setOnClickListener {
            // A new dialog is built on each click, so the fields below use their own yes and no
            // listeners.
            nickDialog = NickNameDialog(this)
            nickDialog!!.setNoOnclickListener(object : NickNameDialog.onNoOnclickListener {
                override fun onNoClick() {
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.setYesOnclickListener(object : NickNameDialog.onYesOnclickListener {
                override fun onYesClick() {
                    // Option is fixed when the user confirms, just before saveNet reads it.
                    option = 1
                    saveNet(nickDialog!!.txt)
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.show()
        }
//        微信号
        llWXcode.setOnClickListener {
            // This dialog is built with the extra argument 1, and its confirm handler sets option
            // to 2.
            nickDialog = NickNameDialog(this, 1)
            nickDialog!!.setYesOnclickListener(object : NickNameDialog.onYesOnclickListener {
                override fun onYesClick() {
                    option = 2
                    saveNet(nickDialog!!.txt)
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.setNoOnclickListener(object : NickNameDialog.onNoOnclickListener {
                override fun onNoClick() {
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.show()
        }


//        退出登陆
        tvExit.setOnClickListener {
            isExit = true
            dialogCache2("请确定要退出吗")
        }

    }


    /**
     * Loading is dismissed for every outcome. A failed request shows one generic toast whatever
     * its sort, while success branches on the tag given when the request was created.
     */
    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        dismissLoading()
        if (isSuccess) {
            when (sort) {
                1 -> {
                    // The profile is applied only when code is 200; any other code shows the
                    // server's message.
                    val bean = info as UserMessageBean
                    if (bean.code == 200) {
                        val result = bean.result
                        setDataAll(result)
                    } else toastMsg(bean.msg)
                }
                2 -> {
                    val bean = info as BaseBean
                    toastMsg(bean.msg)
                    // Text updates check code2 rather than code. For option 1 the nickname is also
                    // saved to SPUtils; option 2 only updates tvWX.
                    if (bean.code2 == 200) {
//                        昵称
                        if (option == 1) {
                            SPUtils.saveNickName(bean.result.nick_name)
                            tvNickName.text = bean.result.nick_name
                        } else {
                            tvWX.text = bean.result.weixin_user
                        }

                    }

                }
                3 -> {
                    val bean = info as BaseBean
                    // For option 1 the new avatar URL is persisted before it is shown. Option 2
                    // only refreshes sdvWX. The message is shown whether or not the upload
                    // succeeded.
                    if (bean.code2 == 200) {
//                        头像
                        if (option == 1) {
                            SPUtils.saveHeadUrl(bean.result.avatar)
                            AdapterUtil.setImg(sdvHead, bean.result.avatar)
                        } else {
                            AdapterUtil.setImg(sdvWX, bean.result.weixin_erweima)
                        }
                    }
                    toastMsg(bean.msg)
                }
            }
        } else {
            toastMsg("网络不稳定,请稍后重试")
        }
    }

    /**
     * Signs out in order: cancels the Kepler web authorization, starts the Ali logout (which shows
     * a toast only on success), calls AppExit, overwrites the stored token key, then opens
     * MainActivity and closes this screen.
     */
    private fun setExit() {
        //退出京东开普勒授权
        KeplerApiManager.getWebViewService().cancelAuth(this)
//        退出Ali百川
        AliManage.logOut(this, object : AlibcLoginCallback {
            override fun onSuccess(i: Int, s: String?, s1: String?) {
                ToastUtils.toast(this@UserInfoActivity, "退出成功")
            }

            override fun onFailure(i: Int, s: String) {

            }
        })
        MyApp.getInstance().AppExit(applicationContext, true)
        Token.addKey("")
        openActivity(MainActivity::class.java)
        finish()
    }

    //    提示栏
    private var selfDialog: SelfDialog? = null

    //    确认提示框
    private fun dialogCache2(content: String) {
        // The dialog is created once and reused, while its listeners and title are set again on
        // each call.
        if (selfDialog == null) {
            selfDialog = SelfDialog(this)
        }
        selfDialog!!.setNoOnclickListener(object : SelfDialog.onNoOnclickListener {
            override fun onNoClick() {
                selfDialog!!.dismiss()
            }
        })
        selfDialog!!.setYesOnclickListener(object : SelfDialog.onYesOnclickListener {
            override fun onYesClick() {
                // Any exception thrown while logging out or clearing the cache is printed and not
                // rethrown.
                try {
                    if (isExit) {
                        setExit()
                    } else {
                        CacheManager.clearAllCache(MyApp.context)
                        selfDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        selfDialog!!.setTitle(content)
        selfDialog!!.show()
    }

    /**
     * Each image is loaded only when its URL is not an empty string.
     */
    private fun setDataAll(result: UserMessageBean.ResultBean) {
        if (!result.avatar.equals("")) {
            Picasso.get().load(result.avatar).into(sdvHead)
        }
        if (!result.weixin_erweima.equals("")) {
            Picasso.get().load(result.weixin_erweima).into(sdvWX)
        }
        AdapterUtil.setImg(sdvWX, result.weixin_erweima)
        tvNickName.text = result.nick_name
        tvWX.text = result.weixin_user
    }


    override fun showDialog() {
        // Anchors the photo popup at the bottom centre of the root layout llAll.
        getHeadDialog()!!.showAtLocation(llAll, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Uploads the chosen file under the part name "avatar" for both options. Only the type field,
     * taken from option, tells the server which image to replace, and tag 3 routes the reply.
     */
    override fun getHeadNet(file: File) {
        val part = CreateRequestBodyUtil.createRequestBody("avatar", file)
        val map: MutableMap<String, String> = HashMap()
        map["token"] = SPUtils.getToken()
        map["type"] = option.toString()
        val updateHeadNet = RtRxOkHttp.getApiService().getUpdateHeadNet(map, part)
        RtRxOkHttp.getInstance().createRtRx(this@UserInfoActivity, updateHeadNet, this@UserInfoActivity, 3)
    }


}
