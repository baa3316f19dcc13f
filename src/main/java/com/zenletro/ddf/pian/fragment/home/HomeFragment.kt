/*
 * Builds the home screen as one vertical RecyclerView whose rows are stacked by a vlayout
 * DelegateAdapter: a banner, a paged category menu, a newcomer row, a six-tile recommendation
 * block, a static row and a growing goods list. initData calls initRcy, which creates the row
 * adapters and registers them in display order, then calls shuaxin, which fires the banner,
 * category, recommendation and goods requests through cPresenter. Rows are often bound before
 * their data arrives, so binding caches views (banner, menuVp, ll, imageViews) and fields (result,
 * resultTJ) that the network callbacks later write into. The shared page field decides whether a
 * goods reply replaces or extends the list, and load-more advances it. Taps on banners, categories
 * and tiles are routed to activities by the item's type code.
 */
package com.zenletro.ddf.pian.fragment.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.ColorUtils
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import butterknife.OnClick

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.baoyz.widget.PullRefreshLayout
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper
import com.kepler.jd.Listener.LoginListener
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.activity.GoodDetailsActivity
import com.zenletro.ddf.pian.activity.SearchActivity
import com.zenletro.ddf.pian.activity.SearchResultActivity
import com.zenletro.ddf.pian.activity.StoreWebActivity
import com.zenletro.ddf.pian.activity.WebGoodsActivity
import com.zenletro.ddf.pian.activity.WebShopActivity
import com.zenletro.ddf.pian.activity.store.Login2Activity
import com.zenletro.ddf.pian.activity.store.Web
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.adapter.BaseDelegateAdapter2
import com.zenletro.ddf.pian.adapter.BaseQuickAdapter
import com.zenletro.ddf.pian.adapter.CateHAdapter
import com.zenletro.ddf.pian.adapter.ImageHolder
import com.zenletro.ddf.pian.adapter.ViewPagerAdapter
import com.zenletro.ddf.pian.base.BaseDelegateAdapter
import com.zenletro.ddf.pian.base.BaseFragment
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.bean.HomeBanner
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.zenletro.ddf.pian.bean.HomeTJBean
import com.zenletro.ddf.pian.bean.HomeTypeListBean
import com.zenletro.ddf.pian.bean.NoticeBean
import com.zenletro.ddf.pian.dialog.WifiDialog
import com.zenletro.ddf.pian.fragment.HomePageFragment
import com.zenletro.ddf.pian.utils.Constant
import com.zenletro.ddf.pian.utils.Logger
import com.zenletro.ddf.pian.utils.NetworkUtils
import com.zenletro.ddf.pian.utils.SPUtils
import com.zenletro.ddf.pian.utils.ToastUtils
import com.zenletro.ddf.pian.view.MyMarqueeView
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.fragment_home.*

import java.util.LinkedList

class HomeFragment : BaseFragment(), PullRefreshLayout.OnRefreshListener, LoadMoreAdapter.OnLoadMoreListener {

    /**
     * Keys passed as the last constructor argument of the row adapters; each row keeps its own
     * number.
     */
    internal var BANNER_VIEW_TYPE = 1
    internal var VIEW_TYPE = 2
    internal var MENU_VIEW_TYPE = 3
    internal var MENU_NOOB_TYPE = 4
    internal var MENU_NOTICE_TYPE = 5
    internal var TJ_VIEW_TYPE = 6
    internal var JX_VIEW_TYPE = 7
    internal var GRID_VIEW_TYPE = 8

    /**
     * Set only when the menu row is bound; getDataG and getCateNet read them, and getDataG needs
     * ll through a non-null assertion.
     */
    internal var menuVp: ViewPager? = null
    internal var ll: LinearLayout? = null

    /**
     * indexG is the menu page restored on each rebind of the menu row; indexM is reset to 0
     * whenever getDataG rebuilds the pages.
     */
    internal var indexM: Int = 0
    internal var indexG: Int = 0

    /**
     * Goods page to request next: refresh sets it to 1 and onLoadMore increments it. The reply
     * handlers read it to choose between replacing and appending the list, so its value must not
     * change while a request is in flight.
     */
    internal var page = 1
    private var delegateAdapter: DelegateAdapter? = null

    var bannerAdapter: BaseDelegateAdapter<Any>? = null
    var cateAdapter: BaseDelegateAdapter2<HomeTJBean.ResultBean>? = null
    var noticeAdapter: BaseDelegateAdapter2<NoticeBean.ResultBean>? = null
    var rocketAnimation: AnimationDrawable? = null
    var img: ImageView? = null

    private var marqueeView: MyMarqueeView? = null

    var tjAdapter: BaseDelegateAdapter<Any>? = null

    var noobAdapter: BaseDelegateAdapter<Any>? = null

    var jxAdapter: BaseDelegateAdapter<Any>? = null

    var goodAdapter: BaseQuickAdapter<HomeTypeListBean.ResultBean>? = null


    private val listCate = ArrayList<HomeCateBean.ResultBean>()
    private val noticebean1 = ArrayList<NoticeBean.ResultBean>()
    private var adapters: MutableList<DelegateAdapter.Adapter<*>>? = null


    override fun initView(): View {
        return View.inflate(activity, R.layout.fragment_home, null)
    }

    override fun initData() {
        pullRefreshLayout.setRefreshStyle(4)
        pullRefreshLayout.setOnRefreshListener(this)
        Logger.e("dcccccccc", "ssssssss == " + NetworkUtils.isNetAvailable(context))
        initRcy()
        floBtn.setOnClickListener {
            review.smoothScrollToPosition(0)
            floBtn.visibility = View.GONE
        }
        shuaxin()
    }


    override fun onResume() {
        super.onResume()
        dismissLoading()
        banner?.let { it.startTurning(4000) }
    }

    override fun onPause() {
        super.onPause()
        banner?.let { it.stopTurning() }
    }

    /**
     * Category list from the last successful category reply; the menu row rebuilds its pages from
     * it on every bind, so a reply that arrives before binding is not lost.
     */
    var result: ArrayList<HomeTJBean.ResultBean> = ArrayList()

    private fun getMenu(): BaseDelegateAdapter<BaseBean> {
        // A single-item row. Each bind points the pager at fresh grid pages built from result and
        // returns it to the last page the user selected.
        return object : BaseDelegateAdapter<BaseBean>(context, LinearLayoutHelper(), R.layout.vl_menu, 1, 150) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                menuVp = holder.getView(R.id.menuVp) as ViewPager
                ll = holder.getView(R.id.ll) as LinearLayout
                menuVp?.adapter = ViewPagerAdapter(getDataG(result))
                menuVp?.setCurrentItem(indexG)
                // Each bind sets the one listener again instead of adding another.
                menuVp?.clearOnPageChangeListeners()
                menuVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        indexM = position
                        indexG = position
                        if (dotViews.size >= position - 1) {
                            // All dots are set to off, then only the dot of the selected page is
                            // set to on.
                            for (i in dotViews.indices) {
                                dotViews[i].setImageResource(R.mipmap.shop_spot_off)
                            }
                            dotViews[position].setImageResource(R.mipmap.shop_spot_on)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }

            override fun getItemCount(): Int {
                return 1
            }
        }
    }

    /**
     * Ten categories per menu page, laid out by getDataG as rows of five columns.
     */
    internal val mPageSizeS = 10.0


    /*
	 * 生成菜单 ViewPager 每一页的 GridView 及对应的小圆点
	 */
    internal fun getDataG(cateList: List<HomeTJBean.ResultBean>): List<GridView> {
        // Rebuilding the pages also rebuilds the dots. The dot row and dotViews are cleared so
        // their count matches the new page count, and indexM returns to page 0. ll must already be
        // set by binding the menu row, or the !! throws.
        indexM = 0
        ll!!.removeAllViews()
        dotViews.clear()
        val pageSize = 5
        val count = cateList.size
        // The page count rounds up, so 23 categories give ceil(2.3) = 3 pages holding 10, 10 and 3
        // items; an empty list gives no pages and no dots.
        val pagerCount = Math.ceil(count.toDouble() / mPageSizeS).toInt()

        val viewPagerList = ArrayList<GridView>()
        for (i in 0 until pagerCount) {
            // 每个页面都创建一个新的 GridView
            val gv = GridView(context!!)
            gv.isVerticalScrollBarEnabled = false
            gv.selector = BitmapDrawable()
            gv.isFocusable = false
            gv.numColumns = pageSize
            gv.gravity = Gravity.CENTER
            // CateHAdapter gets the page index and page size so each grid shows only its own
            // slice. A click maps back to the full list as i * 10 + position, so page 1, cell 3
            // opens item 13.
            gv.adapter = CateHAdapter(context!!, cateList, i, mPageSizeS.toInt())

            // 单击
            gv.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onDataOnClick(cateList[i * mPageSizeS.toInt() + position]) }
            // The pager takes its height from the grid's measured height after each layout, so it
            // fits one or two rows of icons instead of a fixed size.
            gv.addOnLayoutChangeListener { v, left, top, right, bottom, left_wai, top_wai, right_wai, bottom_wai ->
                Logger.e("sssssss", "sssss11 ==  " + menuVp!!.layoutParams.height)
                Logger.e("sssssss", "sssss22 ==  " + gv.measuredHeight)
                menuVp!!.layoutParams.height = gv.measuredHeight
                Logger.e("sssssss", "sssss33 ==  " + menuVp!!.layoutParams.height)
                Logger.e("sssssss", "sssss44 ==  " + gv.measuredHeight)
            }
            viewPagerList.add(gv)

            // 添加小圆点
            val imageView = ImageView(context)
            imageView.setImageResource(R.mipmap.shop_spot_off)
            imageView.setPadding(6, 0, 6, 0)// 左，上，右，下
            ll!!.addView(imageView)
            dotViews.add(imageView)
        }
        // The first dot starts lit because a freshly built pager shows page 0.
        if (dotViews.size > 0)
            dotViews[0].setImageResource(R.mipmap.shop_spot_on)
        return viewPagerList
    }

    private fun initJX() {
        // A static one-item row; binding does nothing beyond the base adapter.
        jxAdapter = object : BaseDelegateAdapter<Any>(MyApp.context, LinearLayoutHelper(), R.layout.activity_jx, 1, JX_VIEW_TYPE) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    internal var colors: Array<String?>? = null

    /**
     * One-item recommendation row. On bind it sizes its two containers from the screen width,
     * captures the six image slots and fills them from resultTJ.
     */
    private fun initTJ() {
        tjAdapter = object : BaseDelegateAdapter<Any>(MyApp.context, LinearLayoutHelper(), R.layout.home_tj_type_2, 1, TJ_VIEW_TYPE) {
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val ll5 = holder.getView(R.id.ll5) as RelativeLayout
                val ll6 = holder.getView(R.id.ll6) as LinearLayout

                // Sizes are fractions of the screen width: for a 1080 px width, ll5 is 540 px wide
                // and both containers are 475 px high.
                ll5.layoutParams.width = (MyApp.width * 0.5).toInt()
                ll5.layoutParams.height = (MyApp.width * 0.44).toInt()
                ll6.layoutParams.height = (MyApp.width * 0.44).toInt()
                // A TJ reply that came before this row was bound is kept in resultTJ and shown now.
                imageViews = arrayOf(holder.getView(R.id.img1) as ImageView, holder.getView(R.id.img2) as ImageView, holder.getView(R.id.img3) as ImageView,
                        holder.getView(R.id.img4) as ImageView, holder.getView(R.id.img5) as ImageView, holder.getView(R.id.img6) as ImageView)
                setTJData(resultTJ)
            }
        }
    }

    var imageViews: Array<ImageView>? = null

    /**
     * Newcomer row. The picture is looked up and sized only on the first bind after the view is
     * created, since onDestroyView resets img to null; the click listener is attached on every
     * bind.
     */
    private fun initNoob() {
        noobAdapter = object : BaseDelegateAdapter<Any>(MyApp.context, LinearLayoutHelper(), R.layout.home_noob, 1, MENU_NOOB_TYPE) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val listener1 = View.OnClickListener { v ->
                    if (v.id == R.id.noob_all) {
                        startActivity(Intent(this@HomeFragment.context, Web::class.java))
                    }
                }
                if (img == null) {
                    img = holder.getView(R.id.img) as ImageView
                    // For a 1080 px screen the picture is 1047 px wide and 179 px high (1080 ×
                    // 0.1718 × 0.97 = 179.98, truncated).
                    img!!.layoutParams.width = (MyApp.width * 0.97).toInt()
                    img!!.layoutParams.height = (MyApp.width * 0.1718 * 0.97).toInt()
                }
                holder.getView<View>(R.id.noob_all).setOnClickListener(listener1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the animation only when one has already been assigned.
        rocketAnimation?.let { it.start() }
    }

    private fun initNotice() {
        // One-item notice row whose bind only caches the marquee view used by onStart and onStop.
        notAdpter = object : BaseDelegateAdapter<Any>(MyApp.context, LinearLayoutHelper(), R.layout.home_notice, 1, MENU_NOTICE_TYPE) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Looked up from the fragment's root view, not the holder, and cached. view!!
                // throws if the view does not exist yet.
                if (marqueeView == null) {
                    marqueeView = this@HomeFragment.view!!.findViewById<MyMarqueeView>(R.id.marqueeView)
                }

            }
        }
    }

    /** The rows are built again with the next view, so the banner and picture they held go. */
    override fun onDestroyView() {
        super.onDestroyView()
        banner = null
        img = null
    }

    /**
     * Autoplay follows visibility when the fragment is shown or hidden by a transaction rather
     * than paused, which onResume and onPause do not cover.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            banner?.stopTurning()
        } else {
            banner?.startTurning(4000)
        }
    }

    var banner: ConvenientBanner<HomeBanner.DataBean>? = null

    /**
     * Callback for the recommendation request. A reply with code 200 replaces the cached list and
     * redraws the tiles; any other code or an error keeps what was shown before.
     */
    internal var tjView: BaseView<HomeTJBean> = object : BaseView<HomeTJBean>() {
        override fun result(bean: HomeTJBean) {
            if (bean.code == 200) {
                resultTJ.clear()
                resultTJ.addAll(bean.result)
                setTJData(resultTJ)
            }
        }

        override fun error() {}
    }

    /**
     * Recommendation items kept between the reply and the binding of the recommendation row,
     * whichever happens first.
     */
    private val resultTJ = ArrayList<HomeTJBean.ResultBean>()

    /**
     * Builds the list once per view: the layout manager, scroll effects, every row adapter, the
     * shared view pool and the load-more wrapper. The adapters must exist before shuaxin's
     * callbacks use them.
     */
    private fun initRcy() {
        adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        val layoutManager = VirtualLayoutManager(context!!)
        review.layoutManager = layoutManager
        review.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The back-to-top button appears once the list has scrolled more than 1000 px from
                // the start.
                if (layoutManager.offsetToStart > 1000) {
                    floBtn.visibility = View.VISIBLE
                } else {
                    floBtn.visibility = View.GONE
                }
                // Below 800 px the top bar fades in from transparent to the main background color;
                // at 400 px, f = 0.5 gives a half-blended color. From 800 px on it is fully
                // opaque.
                if (layoutManager.offsetToStart < 800) {
                    val f = layoutManager.offsetToStart.toFloat() / 800
                    try {
                        llTop.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(context!!, R.color.bg_main), f))
                    } catch (e: Exception) {
                        Logger.e("fffffffffff", "Exception == $e")
                    }

                } else
                    llTop.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(context!!, R.color.bg_main), 1.0f))

            }
        })

        bannerAdapter = object : BaseDelegateAdapter<Any>(MyApp.context, LinearLayoutHelper(), R.layout.home_banner, 1, BANNER_VIEW_TYPE) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // The banner is captured and started only on the first bind after the view is
                // created; later binds reuse it, and onDestroyView clears it so the next view
                // captures its own.
                if (banner == null) {
                    banner = holder.getView(R.id.homeBanner) as ConvenientBanner<HomeBanner.DataBean>
                    val px = MyApp.width
                    banner!!.layoutParams.width = MyApp.width
                    // Height is 0.5276 of the width, so a 1080 px screen gives a 569 px banner.
                    banner!!.layoutParams.height = (px * 0.5276).toInt()

                    banner!!.startTurning(4000)
                    banner!!.setOnPageChangeListener(listenerBanner)
                }
            }
        }

        // A five-column grid adapter for category items that starts with no items; each cell opens
        // its item through onDataOnClick.
        cateAdapter = object : BaseDelegateAdapter2<HomeTJBean.ResultBean>(activity,
                GridLayoutHelper(5), R.layout.home_menu_type3, 0, MENU_VIEW_TYPE) {
            override fun convert(helper: BaseViewHolder, item: HomeTJBean.ResultBean, position: Int) {
                AdapterUtil.setControllerListener(helper.getView(R.id.ivPic) as SimpleDraweeView, item.banner, MyApp.width / 10)
                helper.setText(R.id.tvTitle, item.slide_name)
                helper.getView<View>(R.id.all).setOnClickListener { onDataOnClick(item) }
            }
        }

        initTJ()
        initNotice()
        initNoob()
        initJX()

        /*设置共享池大小*/
        val viewPool = RecyclerView.RecycledViewPool()
        review.setRecycledViewPool(viewPool)
        viewPool.setMaxRecycledViews(0, 30)

        delegateAdapter = DelegateAdapter(layoutManager, true)
        review.adapter = delegateAdapter

        // The goods list adapter comes from AdapterUtil and receives pages through setDataList.
        goodAdapter = AdapterUtil.getHomeListData(activity, GRID_VIEW_TYPE)

        /**注意添加顺序要和布局顺序一致  */
        adapters!!.add(0, bannerAdapter!!)
        adapters!!.add(getMenu())
        adapters!!.add(noobAdapter!!)
        adapters!!.add(tjAdapter!!)
        adapters!!.add(jxAdapter!!)
        adapters!!.add(goodAdapter!!)
        delegateAdapter!!.setAdapters(adapters)

        // Wraps the delegate adapter so the list shows a footer and calls onLoadMore when the end
        // is reached; noMoreData and setDataList switch it on and off.
        loadMoreWrapper = LoadMoreWrapper.with(delegateAdapter)
                .setShowNoMoreEnabled(true)
                .setListener(this)
                .into(review)
    }


    /**
     * Address passed to the SDK web view once mLoginListener reports a successful authorization.
     */
    var jdUrl = "http://union-click.jd.com/jdc?d=naI2ho"

    var info1: List<String> = ArrayList()
    /**
     * On success opens jdUrl in the SDK's web view page, logging instead of crashing if the SDK
     * raises its buffer overflow exception; on failure only the error code is logged.
     */
    internal var mLoginListener: LoginListener = object : LoginListener {
        override fun authSuccess() {
            val parameter = KeplerAttachParameter()
            try {
                KeplerApiManager.getWebViewService().openJDUrlWebViewPage(jdUrl, parameter)
            } catch (e: KeplerBufferOverflowException) {
                e.printStackTrace()
                Logger.e("fffffff", "KeplerBufferOverflowException == \$e")
            }

        }

        override fun authFailed(errorCode: Int) {
            Logger.e("fffffff", "app authFailed" + errorCode)

        }

    }

    /**
     * Stores a successful category reply in result. If the menu row is already bound, its pager is
     * rebuilt at once; otherwise the next bind builds it from result.
     */
    private fun getCateNet() {
                cPresenter.getHomeCate2Net(object : BaseView<HomeTJBean>() {
            override fun result(homeCateBean: HomeTJBean) {
                if (homeCateBean.code == 200) {
                    // The cast assumes the bean's list is an ArrayList and throws if it is another
                    // list type.
                    result = homeCateBean.result as ArrayList<HomeTJBean.ResultBean>
                    menuVp?.let {
                        it.adapter = ViewPagerAdapter(getDataG(result))
                    }
                }
            }

            override fun error() {

            }
        })
    }

    /**
     * Only a reply with code 200 reaches setBannerData, which needs the banner row to be bound
     * already.
     */
    private fun getBannerNet() {

                cPresenter.getHomeBannerNet(object : BaseView<HomeBanner>() {
            override fun result(bannerInfo: HomeBanner) {
                if (bannerInfo.code == 200) setBannerData(bannerInfo)
            }

            override fun error() {

            }
        })
    }

    private fun getHomeListNet() {
        // Request parameters are the current page, goods type 0 and the stored token.
        val map = HashMap<String, String>()
        map.put("page", "" + page)
        map.put("goods_type", "0")
        val token = SPUtils.getToken()
        map.put("token", token)
        cPresenter.getHomeGoodsList(map, object : BaseView<HomeTypeListBean>() {
            override fun result(bean: HomeTypeListBean) {
                // The refresh spinner is stopped for any page-1 reply, whether or not it
                // succeeded.
                if (page == 1) pullRefreshLayout.setRefreshing(false)
                if (bean.code == 200) {
                    setDataList(bean.result)
                } else {
                    // A failed first page empties the list; a failed later page keeps what is
                    // shown. Either way loading more is switched off.
                    if (page == 1) goodAdapter!!.setNull()
                    noMoreData()
                }
            }

            override fun error() {

            }
        })
    }

    internal var add = false
    internal var dotViews: MutableList<ImageView> = ArrayList()
    /**
     * Pull-to-refresh starts over from the first goods page.
     */
    override fun onRefresh() {
        page = 1
        shuaxin()
    }

    /**
     * Stops the spinner at once, then either fires the four home requests together, with no fixed
     * order of replies, or shows the no-network dialog.
     */
    internal fun shuaxin() {
        pullRefreshLayout.setRefreshing(false)
        if (NetworkUtils.isNetAvailable(context)) {
            page = 1
            getBannerNet()
            getCateNet()
            cPresenter.getTJNet(tjView)
            getHomeListNet()
        } else {
            noNet()
        }
    }

    /**
     * Shows a dialog whose callback clears the goods list and sends the same four requests again,
     * from page 1, without checking the network first.
     */
    fun noNet() {
        WifiDialog(context, object : WifiDialog.WifiLintener {
            override fun wifi() {
                page = 1
                goodAdapter!!.setNull()
                cPresenter.getTJNet(tjView)
                getBannerNet()
                getCateNet()
                getHomeListNet()
            }
        }).show()
    }

    /**
     * Fills at most as many slots as there are images: 4 results fill 4 slots, 9 results fill all
     * 6. It returns early when the row is not yet bound, and slots beyond the result count keep
     * their old picture and click target.
     */
    private fun setTJData(result: List<HomeTJBean.ResultBean>) {
        if (imageViews == null) return
        val count = if (result.size < imageViews!!.size) {
            result.size
        } else {
            imageViews!!.size

        }
        for (i in 0 until count) {
            val itemBean = result[i]
            Picasso.get().load(result[i].banner).into(imageViews!![i])
            imageViews!![i].setOnClickListener { view -> onDataOnClick(itemBean) }
        }
    }

    /**
     * Checks run in order and the first match wins: url "1" shows a coming-soon toast, content
     * naming either store section opens StoreWebActivity, and only then does type select among
     * list or web pages ("1"), search results ("2") and an in-app screen ("3"). Any other type
     * does nothing.
     */
    internal fun onDataOnClick(result: HomeTJBean.ResultBean) {
        if (result.url == "1") {
            ToastUtils.toast(context, "敬请期待")
            return
        }
        if (result.content.indexOf("自营商城") != -1) {
            StoreWebActivity.openMain(this.context, result.slide_name, result.url)
            return
        }
        if (result.content.indexOf("积分商城") != -1) {
            StoreWebActivity.openMain(this.context, result.slide_name, result.url)
            return
        }
        when (result.type) {
            "1" ->
                //商品列表
                if (result.url.indexOf("thematic") != -1) {
                    WebGoodsActivity.openMain(context!!, result.slide_name, result.url)
                } else {
                    WebShopActivity.openMain(context, result.slide_name, result.url)
                }
            "2" //搜索框页面
            ->
                startActivity(Intent(activity, SearchResultActivity::class.java)
                        .putExtra("url", Constant.HTTP + result.url)
                        .putExtra("keyword", result.slide_name)
                        .putExtra("goods_type", "1"))
            "3" -> {
                // Type 3 names an activity class relative to the app package, so the user must be
                // logged in; otherwise the login screen opens instead.
                val login = SPUtils.isLogin()
                if (login) {
                    try {
                        Logger.e("ddddd", "cccccc" + context!!.packageName + "." + result.url)
                        if (result.url.indexOf("StoreWebActivity") != -1 && !SPUtils.isLogin()) {
                            ToastUtils.toast(context, "请先登录")
                            return
                        }
                        // For example, url "activity.SearchActivity" resolves to the package name
                        // plus ".activity.SearchActivity"; a name that matches no class ends in
                        // the coming-soon toast.
                        val c1 = Class.forName(context!!.packageName + "." + result.url)
                        startActivity(Intent(context, c1))
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        ToastUtils.toast(context, "敬请期待")
                    }

                } else {
                    startActivity(Intent(context, Login2Activity::class.java))
                }
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append. Nothing happens if the goods adapter has
     * not been created yet.
     */
    private fun setDataList(result: List<HomeTypeListBean.ResultBean>) {
        if (goodAdapter != null) {
            if (page == 1) {
                goodAdapter!!.setNewData(result)
            } else {
                goodAdapter!!.addData(result)
            }
            // A page with fewer than 3 items is taken as the last one, and loading more stops.
            // The last page keeps the goods count even by appending one blank item, so 7 items
            // become 8.
            if (result.size < 3) {
                if (goodAdapter!!.itemCount % 2 == 1)
                    goodAdapter!!.addData(HomeTypeListBean.ResultBean())
                noMoreData()
            } else {
                // A full page keeps loading enabled and redraws the wrapped list so the footer
                // updates.
                loadMoreWrapper!!.setLoadMoreEnabled(true)
                loadMoreWrapper!!.originalAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Forwards every banner scroll step, with the page index, scroll fraction and the banner
     * colors, to the parent fragment's setBg. The parent must be a HomePageFragment or the
     * non-null assertion throws.
     */
    private val listenerBanner = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            val parent = parentFragment as HomePageFragment?
            parent!!.setBg(colors, i, v)
        }

        override fun onPageSelected(i: Int) {}

        override fun onPageScrollStateChanged(i: Int) {}
    }


    /**
     * Loads the pages into the captured banner and sets its click routing. colors holds each
     * banner's content text, trimmed, at the same index as its page, which is what setBg receives
     * while scrolling.
     */
    private fun setBannerData(bannerInfo: HomeBanner) {
        colors = arrayOfNulls(bannerInfo.data.size)
        for (i in bannerInfo.data.indices) {
            colors!![i] = bannerInfo.data[i].content.trim { it <= ' ' }
        }
        banner!!.setPages(BannerHolderCreator, bannerInfo.data).setPageIndicator(intArrayOf(R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // Banner taps follow the same type codes as onDataOnClick, plus "4" for a goods detail
        // page. Unlike category taps, there is no coming-soon check, and a missing class is only
        // logged.
        banner!!.setOnItemClickListener { position ->
            val bean = bannerInfo.data[position]
            when (bean.type) {
                "1" ->
                    //商品列表
                    if (bean.url.indexOf("thematic") != -1) {
                        WebGoodsActivity.openMain(context!!, bean.slide_name, bean.url)
                    } else if (bean.url.indexOf("jiao_cheng?") != -1) {
                        startActivity(Intent(context, Web::class.java))
                    } else {
                        WebShopActivity.openMain(context, bean.slide_name, bean.url)
                    }
                "2" ->
                    //搜索框页面
                    startActivity(Intent(activity, SearchResultActivity::class.java)
                            .putExtra("url", Constant.HTTP + bean.url)
                            .putExtra("keyword", bean.slide_name)
                            .putExtra("goods_type", "1"))
                "3" -> {
                    val login = SPUtils.isLogin()
                    if (login) {
                        try {
                            val c1 = Class.forName(context!!.packageName + "." + bean.url)
                            startActivity(Intent(context, c1))
                        } catch (e: ClassNotFoundException) {
                            Logger.e("dddddddd", "ClassNotFoundException == \$e")
                            e.printStackTrace()
                        }

                    } else {
                        startActivity(Intent(context, Login2Activity::class.java))
                    }
                }
                "4" ->
                    //详情页面
                    GoodDetailsActivity.openMain(context, bean.slide_name, bean.url, "1", "")
            }
        }
    }

    override fun onMove(ismove: Boolean) {}

    /**
     * While loading is enabled each call fetches the next page; otherwise it only redraws the list
     * so the footer state shows.
     */
    override fun onLoadMore(enabled: LoadMoreAdapter.Enabled) {
        if (enabled.loadMoreEnabled) {
            page++
            getHomeListNet()
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper!!.originalAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Turns loading off and makes sure the no-more footer is shown, then redraws. It does nothing
     * before initRcy has created the wrapper.
     */
    fun noMoreData() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper!!.setLoadMoreEnabled(false)
            if (!loadMoreWrapper!!.showNoMoreEnabled)
                loadMoreWrapper!!.setShowNoMoreEnabled(true)
            loadMoreWrapper!!.originalAdapter.notifyDataSetChanged()
        }
    }

    private var loadMoreWrapper: LoadMoreAdapter? = null

    @OnClick(R.id.tvSearch, R.id.floBtn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tvSearch -> openActivity(SearchActivity::class.java)
            R.id.floBtn -> {
                floBtn.visibility = View.GONE
                review.scrollToPosition(0)
            }
        }
    }

    var notAdpter: BaseDelegateAdapter<Any>? = null

    /**
     * Builds an ImageHolder for each banner page.
     */
    private object BannerHolderCreator : CBViewHolderCreator<Any> {
        override fun createHolder(): ImageHolder {
            return ImageHolder()
        }
    }

    /**
     * The marquee flips only while the fragment is started, and only after the notice row has been
     * bound once.
     */
    override fun onStart() {
        super.onStart()
        marqueeView?.let { it.startFlipping() }
    }

    override fun onStop() {
        super.onStop()
        marqueeView?.let { it.stopFlipping() }
    }


}
