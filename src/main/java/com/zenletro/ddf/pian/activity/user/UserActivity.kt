/*
 * Shows the user's profile and lets them change the nickname, WeChat id, avatar and WeChat QR
 * code, or log out. onCreate wires the views, builds the photo popup and the loading dialog, then
 * fetches the profile. Each request goes through RtRxOkHttp with this activity as listener and a
 * sort number (1 fetch, 2 text update, 3 image upload), and httpResponse switches on that number.
 * The shared option field picks which pair a text update or image upload targets: 1 for
 * nickname/avatar, 2 for WeChat id/QR code. It is read again when the reply arrives to choose
 * which view to refresh. Images come from TakePhotoActivity's capture or gallery flow, are cropped
 * and compressed, and the first result is uploaded.
 */
package com.zenletro.ddf.pian.activity.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.velrono.ccy.alibaic.AliManage
import com.jaeger.library.StatusBarUtil
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoActivity
import com.jph.takephoto.compress.CompressConfig
import com.jph.takephoto.model.CropOptions
import com.jph.takephoto.model.TImage
import com.jph.takephoto.model.TResult
import com.jph.takephoto.model.TakePhotoOptions
import com.kepler.jd.login.KeplerApiManager
import com.zenletro.ddf.pian.MainActivity
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.activity.store.BindWxActivity
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.bean.UserMessageBean
import com.zenletro.ddf.pian.dialog.CustomDialog
import com.zenletro.ddf.pian.dialog.NickNameDialog
import com.zenletro.ddf.pian.dialog.SelectHeadPopupwindow
import com.zenletro.ddf.pian.dialog.SelfDialog
import com.zenletro.ddf.pian.https.CreateRequestBodyUtil
import com.zenletro.ddf.pian.https.HttpRxListener
import com.zenletro.ddf.pian.https.RtRxOkHttp
import com.zenletro.ddf.pian.utils.CacheManager
import com.zenletro.ddf.pian.utils.SPUtils
import com.zenletro.ddf.pian.utils.ToastUtils
import com.zenletro.ddf.pian.utils.Token
import com.wang.avi.AVLoadingIndicatorView

import java.io.File

class UserActivity : TakePhotoActivity(), HttpRxListener<Any> {
    internal var nickDialog: NickNameDialog? = null
    private var headDialog: SelectHeadPopupwindow? = null
    /**
     * Set by the click handlers before a popup opens or a text is confirmed; httpResponse reads it
     * when the reply arrives, so it must still hold the value used for the request.
     */
    var option = 1//option==1:设置头像和昵称 option==2:设置微信号和微信二维码
    /**
     * Decides what the confirm button of the shared SelfDialog does: true logs out, false clears
     * the cache. In this file only the exit button assigns it, to true.
     */
    private var isExit = false

    /*
    * 控制加载视图
    */
    private var customdialog: CustomDialog? = null
    private var loadingView: AVLoadingIndicatorView? = null


    /**
     * Has no effect until onCreate has built customdialog.
     */
    fun showLoading() {
        if (customdialog != null) {
            customdialog!!.showView()
        }
    }

    fun dismissLoading() {
        if (customdialog != null) {
            customdialog!!.dismissView()
        }
    }

    fun getLoadingView(): AVLoadingIndicatorView? {
        return loadingView
    }

    fun setLoadingView(loadingView: AVLoadingIndicatorView?) {
        this.loadingView = loadingView
    }

    private var selfDialog: SelfDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageViewInFragment(this@UserActivity, 0, null)
        setContentView(R.layout.activity_user_info)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "个人资料"
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.visibility = View.VISIBLE
        initClick()
        nickDialog = NickNameDialog(this@UserActivity)

        // Confirm passes the entered text to saveNet, which rejects an empty text with a toast,
        // and then closes the dialog.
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

        // Builds headDialog now; showDialog dereferences it, so the llHead and llWX clicks depend
        // on this call.
        headPic()

        MyApp.getInstance().addActivity(this@UserActivity)

        val builder = CustomDialog.DialogBuilder(this@UserActivity)
        val view = LayoutInflater.from(this@UserActivity).inflate(R.layout.dialog_custom_loading, null)
        // httpResponse dismisses this dialog at the start of every reply, success or failure.
        customdialog = builder.setView(view).create().clickDisappear(false)
        loadingView = view.findViewById<AVLoadingIndicatorView>(R.id.av_loading)

        /*
         *更换gif,直接把gif文件拷贝到assets文件夹即可
         */
        val mGifImageView = view.findViewById<ImageView>(R.id.ivLoading)
        // Glide reads the animated loading image from the app's assets into the dialog's
        // ImageView.
        Glide.with(this@UserActivity).load("file:///android_asset/loading.gif").into(mGifImageView)

        // Runs after the loading dialog exists, so its showLoading call takes effect.
        getUserInfo()


        findViewById<View>(R.id.bindWx).setOnClickListener {
            startActivity(Intent(this@UserActivity, BindWxActivity::class.java))
        }

        findViewById<View>(R.id.pass).setOnClickListener {
            startActivity(Intent(this@UserActivity, BindPhoneActivity::class.java).putExtra("state",10))
        }
    }

    private fun getUserInfo() {
        showLoading()
        val map = HashMap<String, String>()
        val userInfo = RtRxOkHttp.getApiService().getUserInfoNet(map)
        val token: String = SPUtils.getToken()
        map["token"] = token
        // The reply comes back to httpResponse as sort 1 and fills the screen through setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this@UserActivity, userInfo, this@UserActivity, 1)
    }

    /**
     * Sends either the nickname or the WeChat id through the same update endpoint: the text always
     * goes under nick_name and type, taken from option, tells the server which one it is. For
     * example, option 2 with text abc sends nick_name=abc and type=2. Empty input shows a toast
     * and sends nothing; the reply is handled as sort 2.
     */
    internal fun saveNet(txt: String) {
        if (!TextUtils.isEmpty(txt)) {
            val map = HashMap<String, String>()
            val updateNickName = RtRxOkHttp.getApiService().getUpdateNickNameNet(map)
            val token: String = SPUtils.getToken()
            map["token"] = token
            map["nick_name"] = txt
            map["type"] = "" + option//1:修改昵称  2:设置微信号
            showLoading()
            RtRxOkHttp.getInstance().createRtRx(this@UserActivity, updateNickName, this@UserActivity, 2)
        } else {
            ToastUtils.toast(this@UserActivity, "请输入昵称")
        }
    }

    /**
     * Called by TakePhotoActivity once capture or pick, crop and compression have finished; only
     * the first image in the result is used.
     */
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        val images = result!!.images
        showImg(images)
    }

    private fun showImg(images: ArrayList<TImage>) {
        Log.d("hhhhhhhhh", "showImg: " + images[0].compressPath)
        // compressPath is the output of the compression set up in configCompress, so the
        // compressed copy is what gets uploaded.
        getHeadNet(File(images[0].compressPath))
    }

    private fun initClick() {

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener { finish() }
        // The avatar row and the WeChat QR row open the same photo popup; option tells getHeadNet
        // and the reply handler which image is being replaced.
        findViewById<LinearLayout>(R.id.llHead).setOnClickListener {
            option = 1
            showDialog()
        }

        findViewById<LinearLayout>(R.id.llWX).setOnClickListener {
            option = 2
            showDialog()
        }

        findViewById<LinearLayout>(R.id.llNickName).setOnClickListener {
            // A new dialog is built on each tap and stored in nickDialog, so the listeners below,
            // which read that field, act on the dialog just shown.
            nickDialog = NickNameDialog(this@UserActivity)
            nickDialog!!.setNoOnclickListener(object : NickNameDialog.onNoOnclickListener {
                override fun onNoClick() {
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.setYesOnclickListener(object : NickNameDialog.onYesOnclickListener {
                override fun onYesClick() {
                    option = 1
                    saveNet(nickDialog!!.txt)
                    nickDialog!!.dismiss()
                }
            })
            nickDialog!!.show()


        }

        findViewById<LinearLayout>(R.id.llWXcode).setOnClickListener {
            // Built with a second argument of 1, unlike the nickname dialog; option becomes 2 only
            // when the user confirms, so cancelling leaves it unchanged.
            nickDialog = NickNameDialog(this@UserActivity, 1)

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

        findViewById<View>(R.id.tvExit).setOnClickListener {
            // Marks the shared confirm dialog as an exit prompt, so its confirm logs out rather
            // than clearing the cache.
            isExit = true
            dialogCache2("请确定要退出吗")
        }
    }

    fun headPic() {
        // The popup's listener handles both buttons and then dismisses the popup; any other click
        // only dismisses it.
        headDialog = SelectHeadPopupwindow(this@UserActivity, View.OnClickListener { v ->
            when (v.id) {
                R.id.btn_take_photo -> {
                    // Compression and TakePhoto options are reapplied on each tap, just before the
                    // pick starts.
                    configCompress(takePhoto)
                    configTakePhotoOption(takePhoto)
                    val file = File(Environment.getExternalStorageDirectory(), "/temp/"
                            + System.currentTimeMillis() + ".jpg")
                    // The millisecond timestamp gives each capture its own file; the temp
                    // directory is created on first use.
                    if (!file.parentFile.exists()) file.parentFile.mkdirs()
                    val imageUri = Uri.fromFile(file)
                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions)
                }
                R.id.btn_pick_photo -> {
                    configCompress(takePhoto)
                    configTakePhotoOption(takePhoto)
                    val file = File(Environment.getExternalStorageDirectory(), "/temp/"
                            + System.currentTimeMillis() + ".jpg")
                    if (!file.parentFile.exists()) file.parentFile.mkdirs()
                    val imageUri = Uri.fromFile(file)

                    val limit = Integer.parseInt("1")
                    if (limit > 1) {
                        takePhoto.onPickMultipleWithCrop(limit, cropOptions)
                    }

                    // The gallery pick gets the same kind of target Uri as the camera path, and
                    // cropOptions builds a new 300x300 crop config on each access.
                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions)
                }
                else -> {
                }
            }
            headDialog!!.dismiss()
        }, SelectHeadPopupwindow.PHOTO)

    }

    /**
     * Sort 1 checks code while sorts 2 and 3 check code2; a failed request shows a generic retry
     * toast for every sort.
     */
    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        dismissLoading()
        if (isSuccess) {
            when (sort) {
                1 -> {
                    val bean = info as UserMessageBean
                    if (bean.code == 200) {
                        setDataAll(bean.result)
                    } else {
                        ToastUtils.toast(this@UserActivity, bean.msg)
                    }
                }
                2 -> {
                    val bean = info as BaseBean
                    ToastUtils.toast(this@UserActivity, bean.msg)
                    if (bean.code2 == 200) {
                        // option is read here, when the reply arrives, not when the request was
                        // sent.
                        if (option == 1) {
                            // The new nickname is saved through SPUtils as well as shown in
                            // tvNickName.
                            SPUtils.saveNickName(bean.result.nick_name)
                            findViewById<TextView>(R.id.tvNickName).setText(bean.result.nick_name)
                        } else {
                            findViewById<TextView>(R.id.tvWX).setText(bean.result.weixin_user)
                        }
                    }
                }
                3 -> {
                    val bean = info as BaseBean
                    // On success with option 1 the avatar URL is saved through SPUtils and shown
                    // in sdvHead; with option 2 the returned QR code URL goes to sdvWX. The server
                    // message is shown as a toast either way.
                    if (bean.code2 == 200) {
                        if (option == 1) {
                            SPUtils.saveHeadUrl(bean.result.avatar)
                            AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvHead), bean.result.avatar)
                        } else {
                            AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvWX), bean.result.weixin_erweima)
                        }

                    }
                    ToastUtils.toast(this@UserActivity, bean.msg)
                }
            }
        } else {
            ToastUtils.toast(this@UserActivity, "网络不稳定,请稍后重试")
        }
    }


    /**
     * Ends the JD Kepler and Alibaba sessions, clears the stored WeChat info, the app's activities
     * and the token, then restarts at MainActivity. The success toast comes from the Alibaba
     * logout callback.
     */
    private fun setExit() {
        KeplerApiManager.getWebViewService().cancelAuth(this@UserActivity)
        AliManage.logOut(this@UserActivity, object : AlibcLoginCallback {
            override fun onSuccess(i: Int, s: String?, s1: String?) {
                ToastUtils.toast(this@UserActivity, "退出成功")
            }

            override fun onFailure(i: Int, s: String) {

            }
        })
        MyApp.wxInfo = null
        MyApp.getInstance().AppExit(applicationContext, true)
        Token.addKey("")
        startActivity(Intent(this@UserActivity, MainActivity::class.java))
        finish()
    }

    /**
     * selfDialog is created once and reused; its listeners are replaced on every call, and the
     * confirm branch checks isExit at the moment it is tapped. Any exception from logout or cache
     * clearing is printed and not rethrown.
     */
    private fun dialogCache2(content: String) {
        if (selfDialog == null) {
            selfDialog = SelfDialog(this@UserActivity)
        }
        selfDialog!!.setNoOnclickListener(object : SelfDialog.onNoOnclickListener {
            override fun onNoClick() {
                selfDialog!!.dismiss()
            }
        })
        selfDialog!!.setYesOnclickListener(object : SelfDialog.onYesOnclickListener {
            override fun onYesClick() {
                try {
                    if (isExit) {
                        selfDialog!!.dismiss()
                        setExit()
                    } else {
                        CacheManager.clearAllCache(MyApp.context)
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
     * An empty unionid shows 未绑定 and anything else 已绑定. Images load only when their URL is
     * non-empty, while both text views are set in every case.
     */
    private fun setDataAll(result: UserMessageBean.ResultBean) {

        if (result.unionid.equals("")) {
            findViewById<TextView>(R.id.wxstate).text = "未绑定"
        } else {
            findViewById<TextView>(R.id.wxstate).text = "已绑定"
        }

        if (!result.avatar.equals("")) {
            AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvHead), result.avatar)
        }

        if (!result.weixin_erweima.equals("")) {
            AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvWX), result.weixin_erweima)
        }
        findViewById<TextView>(R.id.tvNickName).text = result.nick_name
        findViewById<TextView>(R.id.tvWX).text = result.weixin_user

    }

    /**
     * Shows the photo popup at the bottom centre of llAll; headDialog must already exist, which
     * onCreate ensures through headPic.
     */
    fun showDialog() {
        headDialog!!.showAtLocation(findViewById<LinearLayout>(R.id.llAll), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    fun getHeadDialog(): SelectHeadPopupwindow? {
        return headDialog
    }

    fun setHeadDialog(headDialog: SelectHeadPopupwindow?) {
        this.headDialog = headDialog
    }


    /**
     * The file is sent as the multipart part named avatar in both cases; type carries option, so
     * the server knows whether it is the avatar (1) or the WeChat QR code (2). The reply is
     * handled as sort 3.
     */
    fun getHeadNet(file: File) {

        val part = CreateRequestBodyUtil.createRequestBody("avatar", file)
        val map = HashMap<String, String>()
        val token: String = SPUtils.getToken()
        map["token"] = token
        map["type"] = "" + option
        showLoading()
        val updateHead = RtRxOkHttp.getApiService().getUpdateHeadNet(map, part)
        RtRxOkHttp.getInstance().createRtRx(this@UserActivity, updateHead, this@UserActivity, 3)
    }


    fun configTakePhotoOption(takePhoto: TakePhoto) {
        val builder = TakePhotoOptions.Builder()
        // Picks through TakePhoto's own gallery screen and turns on the library's image
        // correction.
        builder.setWithOwnGallery(true)
        builder.setCorrectImage(true)
        takePhoto.setTakePhotoOptions(builder.create())
    }

    fun configCompress(takePhoto: TakePhoto) {
        // Compression is first switched off and then on with the new config, so any earlier config
        // is replaced; the limits are a max size of 102400 and a max side of 800 pixels.
        takePhoto.onEnableCompress(null, false)
        val config = CompressConfig.Builder().setMaxSize(102400)
                .setMaxPixel(800).enableReserveRaw(true)
                .create()
        takePhoto.onEnableCompress(config, true)
    }


    /**
     * A getter, so each access builds a new options object: 300x300 output using the library's own
     * crop screen.
     */
    val cropOptions: CropOptions
        get() {
            val builder = CropOptions.Builder()
            builder.setOutputX(300).setOutputY(300)
            builder.setWithOwnCrop(true)
            return builder.create()
        }
}
