/*
 * Shows a searchable product list that is paged and can be laid out two ways. The keyword and
 * goods type arrive in the launching Intent. A typed search, a sort change, the coupon toggle, a
 * type change, pull-to-refresh and load-more all update the shared fields page, keyword,
 * goods_type and type, then call shuaxin. shuaxin sends the parame map through
 * CPresenter.getSearchGoods, and the goodsView callback hands the results to setDataAll and
 * setDataList. The first page replaces the list and later pages are appended. goodAdapter backs a
 * one-column layout and goodAdapter2 a two-column grid; setAdapterState rebuilds whichever one
 * isLine selects, and setMsgTv shows a hint when that list is empty.
 */
package com.zenletro.ddf.pian.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.baoyz.widget.PullRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.base.BaseActivity
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.bean.HomeTypeListBean
import com.zenletro.ddf.pian.utils.Logger
import com.zenletro.ddf.pian.utils.StringUtils
import com.zenletro.ddf.pian.view.SortView
import kotlinx.android.synthetic.main.activity_sou.*

class SouActivity : BaseActivity() {

    // One-column adapter, created by setAdapterState and used only while isLine is true.
    private var goodAdapter: BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>? = null
    // Two-column grid adapter, used while isLine is false, which is the starting layout.
    private var goodAdapter2: BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>? = null
    // Read only in setDataList, where a value of 1 makes min_id rather than page decide between
    // replacing and appending; it starts at 0, so the page-based branch is taken.
    var option:Int=0
    // Reused for every request: shuaxin overwrites page, keyword, goods_type and sort on each
    // call, but has_coupon persists until the coupon toggle changes it.
    var parame:HashMap<String,String>
    var keyword = ""
    // Set to "1" by a typed search and cleared on a goods-type change; it only matters in
    // setDataList when option is 1.
    var min_id = ""
    // 1-based page number; every action that starts a new search resets it to 1, and loadMore
    // increments it.
    var page: Int = 1

    // Layout flag: false gives the two-column grid and true a single column; only the SortView
    // callback changes it.
    private var isLine:Boolean = false

    // Result callback for getSearchGoods; both paths dismiss the loading dialog and stop the
    // refresh spinner.
    var goodsView: BaseView<HomeTypeListBean> = object : BaseView<HomeTypeListBean>() {
        override fun result(bean: HomeTypeListBean) {
            dismissLoading()
            pullRefreshLayout.isRefreshing=false
            // A response with any other code only dismisses loading, leaving the list as it was.
            if (bean.code == 200) {
                setDataAll(bean)
            }
        }

        // On failure a first-page request clears the lists, and loadMoreEnd on both adapters stops
        // further page requests while scrolling.
        override fun error() {
            dismissLoading()
            pullRefreshLayout.isRefreshing=false
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2!!.setNull()
                }
                goodAdapter2!!.loadMoreEnd()
            }
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter!!.setNull()
                }
                goodAdapter!!.loadMoreEnd()
            }
            setMsgTv()
        }
    }

    // Sort value reported by SortView and sent as "sort"; it starts at "0".
    private var type:String = "0"
    // Replaced in onCreate by the goods type from the Intent.
    private var goods_type = "5"
    init {
        parame = HashMap()
    }
    override fun initData() {

    }

    override fun addActivity() {

    }

    override fun initView() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sou)
        // These keys match the ones openMain writes, POSITION for the keyword and POSITION+"1" for
        // the goods type.
        keyword = intent.getStringExtra(POSITION)
        goods_type = intent.getStringExtra(POSITION+"1")

        cPresenter = CPresenter(this)

        back.setOnClickListener {
            finish()
        }

        spend_serach.setText(""+keyword)

        // llRG is hidden; the SortView added to search_cate supplies both the sort value and the
        // layout choice instead.
        var llRG=findViewById<LinearLayout>(R.id.llRG)
        llRG.visibility=View.GONE
        var v=SortView(this)
        v.setLickListener(object : SortView.SortonCLickListener{
            // The adapter is rebuilt only when the layout flag actually changes, but every click
            // restarts the search from page 1 with the new sort.
            override fun onClick(type: String, `is`: Boolean) {
                Logger.e("dddddd","type == "+type)
                this@SouActivity.type = type
                if(this@SouActivity.isLine!=`is`){

                    this@SouActivity.isLine=`is`

                    setAdapterState(this@SouActivity.isLine)

                }

                page=1
                shuaxin()
            }

        })
        search_cate.addView(v)


        // Only ACTION_DOWN of Enter searches, so one key press sends one request; returning true
        // consumes that press, while other keys return false and reach the field normally.
        spend_serach.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event!!.getAction() == KeyEvent.ACTION_DOWN) {
                        val contents = StringUtils.getText(spend_serach)
                        if (!TextUtils.isEmpty(contents)) {
                            min_id = "1"
                            keyword=contents
                            page=1
                            shuaxin()
                        } else {
                            toastMsg("请先输入搜索内容")
                        }

                        return true
                    }
                }
                return false
            }

        })
        // Same behaviour as pressing Enter: empty text shows a toast and sends no request.
        goBtn.setOnClickListener {
            val contents = StringUtils.getText(spend_serach)
            if (!TextUtils.isEmpty(contents)) {
                min_id = "1"
                keyword=contents
                page=1
                shuaxin()
            } else {
                toastMsg("请先输入搜索内容")
            }
        }



        pullRefreshLayout!!.setRefreshStyle(PullRefreshLayout.STYLE_RING)
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                shuaxin()
            }

            override fun onMove(ismove: Boolean) {
            }
        })

        // The matching radio button is checked before rgroup's listener is registered further
        // down, so this initial check does not trigger an extra search.
        when(goods_type){
            "1"->{
                rbTB.isChecked=true
            }
            "2"->{
                rbQuan.isChecked=true
            }
            "3"->{
                rbPDD.isChecked=true
            }
            "4"->{
                rbJD.isChecked=true
            }
            "5"->{
                rbQW.isChecked=true
            }
        }
        // This toggle and pull-to-refresh both start again from page 1.
        souImg.setOnClickListener {
            if(souImg.isSelected){
                souImg.isSelected=false
                parame.put("has_coupon","false")
            }else{
                souImg.isSelected=true
                parame.put("has_coupon","true")
            }
            page = 1
            shuaxin()
        }
        // Switching goods type rebuilds the current layout's adapter, which also clears the old
        // results, then resets page and min_id and searches again.
        rgroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rbTB->{
                    goods_type="1"
                }
                R.id.rbQuan->{
                    goods_type="2"
                }
                R.id.rbPDD->{
                    goods_type="3"
                }
                R.id.rbJD->{
                    goods_type="4"
                }
                R.id.rbQW->{
                    goods_type="5"
                }
            }
            
            setAdapterState(isLine)
            page=1
            min_id=""
            shuaxin()
        }
        // Builds the starting grid adapter, since isLine is false, before the first request is
        // sent.
        setAdapterState(isLine)

        shuaxin()

    }

    // Sends one search request from the current fields. On page 1 both adapters are cleared and
    // the loading dialog is shown; later pages keep the existing items. After two load-more calls,
    // for example, page is 3, parame gets "page" = "3", and the results are appended.
    fun shuaxin(){
        if (goodAdapter2 != null) {
            if (page == 1) {
                goodAdapter2!!.setNull()
            }
        }
        if (goodAdapter != null) {
            if (page == 1) {
                goodAdapter!!.setNull()
            }
        }
        if (page == 1) {
            showLoading()
        }

        parame.put("page", "" + page)
        parame.put("keyword", keyword)
        parame.put("goods_type", goods_type)
        parame.put("sort", "" + type)
        cPresenter!!.getSearchGoods(parame, goodsView)
    }

    // Only a 200 response reaches setDataList; any other code clears the lists on page 1 and ends
    // load-more.
    private fun setDataAll(homeTypeListBean: HomeTypeListBean) {
        if (page == 1) {
            pullRefreshLayout!!.isRefreshing=false
        }
        if (homeTypeListBean.code == 200) {
            val count = homeTypeListBean.count
            val list_juan = homeTypeListBean.result
            setDataList(count, list_juan)
        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2!!.setNull()
                }
                goodAdapter2!!.loadMoreEnd()
            }
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter!!.setNull()
                }
                goodAdapter!!.loadMoreEnd()
            }
        }
    }
    // Writes only into the adapter for the current layout. With option 0, page 1 calls setNewData
    // and page 2 or later calls addAll. An empty result calls loadMoreEnd so the adapter stops
    // asking for more pages; otherwise loadMoreComplete lets the next scroll request the following
    // page.
    private fun setDataList(num: Int, list_juan: List<HomeTypeListBean.ResultBean>) {

        if (isLine) {
            if (goodAdapter != null) {
                if (option == 1) {
                    if(min_id == ""){
                        goodAdapter!!.setNewData(list_juan)
                    }else{
                        goodAdapter!!.addAll(list_juan)
                    }
                } else {
                    if (page == 1) {
                        goodAdapter!!.setNewData(list_juan)
                    } else {
                        goodAdapter!!.addAll(list_juan)
                    }
                }

                if (list_juan.size < 1) {
                    goodAdapter!!.loadMoreEnd()
                }else{
                    goodAdapter!!.loadMoreComplete()
                }
            }

        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2!!.setNewData(list_juan)
                } else {
                    goodAdapter2!!.addAll(list_juan)
                }

                if (list_juan.size < 1) {
                    goodAdapter2!!.loadMoreEnd()
                }else{
                    goodAdapter2!!.loadMoreComplete()
                }
            }

        }
        setMsgTv()

    }

    // The hint text depends on whether goods_type is "5", and it is visible only while the active
    // adapter holds no items. Any exception, such as the active adapter not having been created
    // yet, is caught and logged so it never crashes the screen.
    internal fun setMsgTv() {
        try {
            // Returns early when the current layout has no msg view.
            if (findViewById<TextView>(R.id.msg) == null) {
                return
            }
            if (goods_type.equals("5")) {
                findViewById<TextView>(R.id.msg).setText("【您可以尝试点击拼多多进行搜索哦】")
            } else {
                findViewById<TextView>(R.id.msg).setText("【您可以尝试点击淘宝进行搜索哦】")
            }

            if (isLine) {
                if (goodAdapter!!.data.size > 0) {
                    findViewById<TextView>(R.id.msg).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.msg).visibility = View.VISIBLE
                }
            }
            if (!isLine) {
                if (goodAdapter2!!.data.size > 0) {
                    findViewById<TextView>(R.id.msg).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.msg).visibility = View.VISIBLE
                }
            }

        } catch (e: Exception) {
            Logger.e("ffffffff", "ssssss== " + e)
        }

    }

    // Every goods type asks for the next page, which setDataList appends.
    internal var loadMore: BaseQuickAdapter.RequestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        page++
        shuaxin()
    }

    companion object {
        val POSITION = "SouActivity"
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a Context that is not an
         * Activity.
         */
        fun openMain(context: Context, keyword: String, goods_type: String) {
            val intent = Intent(context, SouActivity::class.java)
            intent.putExtra(POSITION, keyword)
            intent.putExtra(POSITION+"1", goods_type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    // Clears both existing adapters, then creates a fresh adapter for the chosen layout and
    // attaches it with loadMore. Tapping an item opens GoodDetailsActivity; when goods_type is "5"
    // it passes "0" as the type instead of the item's own goods_type.
    private fun setAdapterState(isLine: Boolean) {
        // Created with two columns; each branch then sets the span count it needs, 1 for the list
        // and 2 for the grid.
        val manager = GridLayoutManager(this, 2)
        if (goodAdapter != null) {
            goodAdapter!!.setNull()
        }
        if (goodAdapter2 != null) {
            goodAdapter2!!.setNull()
        }
        if (isLine) {
            manager.setSpanCount(1)
            recyc.setLayoutManager(manager)
            goodAdapter = AdapterUtil.getHomeAllList(this, object : AdapterUtil.GoodDetListener {
                override fun onGoodDet(goodLikeBean: HomeTypeListBean.ResultBean) {
                    if (goods_type.equals("5")) {
                        GoodDetailsActivity.openMain(this@SouActivity,
                                goodLikeBean.title,
                                goodLikeBean.num_iid,"0",goodLikeBean.pict_url)
                    } else {
                        GoodDetailsActivity.openMain(this@SouActivity,
                                goodLikeBean.title,
                                goodLikeBean.num_iid,goodLikeBean.goods_type,goodLikeBean.pict_url)
                    }
                }
            })

            recyc.setAdapter(goodAdapter)
            goodAdapter!!.setOnLoadMoreListener(loadMore)
        } else {
            manager.setSpanCount(2)
            recyc.setLayoutManager(manager)
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, object : AdapterUtil.GoodDetListener {
                override fun onGoodDet(goodLikeBean: HomeTypeListBean.ResultBean) {
                    if (goods_type.equals("5")) {
                        GoodDetailsActivity.openMain(this@SouActivity,
                                goodLikeBean.title,
                                goodLikeBean.num_iid,"0",goodLikeBean.pict_url)
                    } else {
                        GoodDetailsActivity.openMain(this@SouActivity,
                                goodLikeBean.title,
                                goodLikeBean.num_iid,goodLikeBean.goods_type,goodLikeBean.pict_url)
                    }
                }
            })

            recyc.setAdapter(goodAdapter2)
            goodAdapter2!!.setOnLoadMoreListener(loadMore)
        }
    }
}
