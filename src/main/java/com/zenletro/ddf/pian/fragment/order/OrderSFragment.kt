/*
 * Shows a paged list of orders fetched through CPresenter.getTaoOrder, with pull-to-refresh,
 * load-more, a search box and two radio groups that pick the filter and the sort. The fields page,
 * type, user_type, order and order_sn hold the current query. Every listener edits them and then
 * calls getNet, which copies them into a request map and hands the response to setDataAll or to
 * the error path. The rgroup listener also swaps in a new adapter, so it attaches the load-more
 * listener again each time. initView has to run before initData, since getNet uses the cPresenter
 * that initView creates.
 */
package com.zenletro.ddf.pian.fragment.order

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.baoyz.widget.PullRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.base.BaseFragment
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.newbean.TaoOrderBean
import com.zenletro.ddf.pian.utils.StringUtils
import com.zenletro.ddf.pian.view.DividerItemDecoration

class OrderSFragment constructor() : BaseFragment(), PullRefreshLayout.OnRefreshListener {
    override fun onMove(ismove: Boolean) {

    }

    /**
     * One-based page sent to the server. Load-more raises it, refresh, tab changes and search
     * reset it to 1, and a failed request takes one back.
     */
    var page = 1
    var type = "0"
    /**
     * Set to "2" only by the rbFS tab, which also picks the FS adapter; every other path sets "1".
     */
    var user_type = "1"
    var order = "1"
    /**
     * Order number being searched for. Empty means no search, and getNet then leaves the order_sn
     * key out of the request.
     */
    var order_sn = ""
    /** True while sou() checks rbAll itself, so the tab listener leaves the search alone. */
    var searching = false
    var adapter: BaseQuickAdapter<TaoOrderBean.ResultBean, BaseViewHolder>? = null

    /**
     * Reloads page 1 with the current filters and search kept; false skips the loading dialog
     * because the pull spinner already shows.
     */
    override fun onRefresh() {
        page = 1
        adapter!!.setNull()
        getNet(false)
    }

    override fun initView(): View {
        cPresenter = CPresenter(context!!)
        val view = View.inflate(context, R.layout.activity_orderhh, null)
        return view
    }

    override fun initData() {
        var toolbar=view!!.findViewById<PullRefreshLayout>(R.id.pull_layout)!!
        toolbar.setRefreshStyle(4)
        toolbar.setOnRefreshListener(this)
        adapter = AdapterUtil.getOrderpddadapter(activity!!)
        view!!.findViewById<RecyclerView>(R.id.rl_dd)!!.addItemDecoration(DividerItemDecoration(context, 2));
        val viewById = view!!.findViewById<TextView>(R.id.txt)!!
        viewById.isSelected = true
        view!!.findViewById<RecyclerView>(R.id.rl_dd)!!.layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rl_dd)!!.adapter = adapter

        view!!.findViewById<EditText>(R.id.search)!!.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_DOWN) {
                sou()
                true
            } else {
                false
            }
        }
        view!!.findViewById<ImageView>(R.id.btn)!!.setOnClickListener {
            sou()
        }
        // The first load runs before the tab listeners are set, with the defaults type "0",
        // user_type "1" and order "1".
        getNet(true)
        view!!.findViewById<RadioGroup>(R.id.rgroup)!!.setOnCheckedChangeListener { group, i ->
            if (searching) return@setOnCheckedChangeListener
            // A tab change drops any search, so the new list is not filtered by order number.
            view!!.findViewById<EditText>(R.id.search)!!.setText("")
            order_sn = ""
            user_type = "1"
            when (i) {
                R.id.rbSx -> {
                    type = "2"
                }
                R.id.rbFS -> {
                    user_type = "2"
                    type = "0"
                }
                R.id.rbAll -> {
                    type = "0"
                }
                R.id.rbTJ -> {
                    type = "3"
                }
                R.id.rbZS -> {
                    type = "1"
                }
            }
            // Each tab change builds a fresh adapter, so the load-more listener set below on the
            // first adapter no longer applies and has to be set again here.
            if (user_type == "1") {
                adapter = AdapterUtil.getOrderpddadapter(activity!!)
            } else {
                adapter = AdapterUtil.getOrderFSadapter(activity!!)
            }
            view!!.findViewById<RecyclerView>(R.id.rl_dd)!!.adapter = adapter
            adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    page += 1
                    getNet(false)
                }
            })
            view!!.findViewById<RecyclerView>(R.id.rl_dd)!!.smoothScrollToPosition(0)
            page = 1
            adapter!!.setNull()
            getNet(true)
        }
        // Load-more asks for the next page; if that request fails, error() lowers page again.
        adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                page += 1
                getNet(false)
            }
        })
        view!!.findViewById<RadioGroup>(R.id.rgroup2)!!.setOnCheckedChangeListener { group, i ->
            when (i) {
                R.id.rbOrder -> {
                    order = "1"
                }
                R.id.jd -> {
                    order = "3"
                }
                R.id.js -> {
                    order = "2"
                }
            }
            // A sort change always ends on the rbAll tab. If rbAll is already checked, the list is
            // fetched here. Otherwise checking it runs the rgroup listener, which clears the
            // search and reloads with the new order.
            type = "0"
            user_type = "1"
            view!!.findViewById<RecyclerView>(R.id.rl_dd).smoothScrollToPosition(0)
            page = 1
            adapter!!.setNull()
            if (view!!.findViewById<RadioButton>(R.id.rbAll)!!.isChecked) {
                getNet(false)
            } else {
                view!!.findViewById<RadioButton>(R.id.rbAll)!!.isChecked = true
            }
        }
    }

    private fun setDataAll(orderBean: TaoOrderBean) {
        adapter!!.addAll(orderBean.result)
        adapter!!.loadMoreComplete()
        // A null or empty page means there is no more data. For example, if page 4 returns 0
        // items, load-more stops and page 5 is never asked for.
        if (orderBean.result == null || orderBean.result!!.size <= 0) {
            adapter!!.loadMoreEnd()
        }

    }

    fun sou() {
        val text = StringUtils.getText(view!!.findViewById<EditText>(R.id.search))
        if (!TextUtils.isEmpty(text)) {
            page = 1
            order_sn = text
            // On the rbFS tab the search runs against that tab. On any other tab rbAll is checked,
            // with searching set so that its listener doesn't wipe order_sn and reload.
            if (user_type == "1") {
                type = "0"
                searching = true
                view!!.findViewById<RadioButton>(R.id.rbAll)!!.isChecked = true
                searching = false
            }
            adapter!!.setNull()
            getNet(true)
        } else {
            page = 1
            type = "0"
            order_sn = ""
            // Checking rbAll makes its listener reset the filters and load page 1, so the list is
            // fetched here only when rbAll is checked already.
            if (view!!.findViewById<RadioButton>(R.id.rbAll)!!.isChecked) {
                adapter!!.setNull()
                getNet(true)
            } else {
                view!!.findViewById<RadioButton>(R.id.rbAll)!!.isChecked = true
            }
        }
    }

    fun getNet(isShow: Boolean) {
        if (isShow) {
            showLoding()
        }
        var mapOf = HashMap<String, String>()
        mapOf.put("order", order)
        mapOf.put("type", type)
        mapOf.put("user_type", user_type)
        mapOf.put("page", "" + page)
        // Page 1 always starts from an empty list, whichever path called getNet.
        if (page == 1) {
            adapter!!.setNull()
        }
        if (order_sn != "") {
            mapOf.put("order_sn", order_sn)
        } else {
            mapOf.remove("order_sn")
        }
        cPresenter!!.getTaoOrder(mapOf, object : BaseView<TaoOrderBean>() {
            override fun result(info: TaoOrderBean) {
                view!!.findViewById<PullRefreshLayout>(R.id.pull_layout)!!.setRefreshing(false)
                dismissLoading()
                // Any code other than 200 ends load-more without the retry footer and keeps page
                // as it was.
                if (info.code == 200) {
                    setDataAll(info)
                } else {
                    adapter!!.loadMoreEnd()
                }
            }

            // On failure the spinners stop, load-more shows its retry footer and a page counted
            // ahead is taken back, so the retry asks for it again.
            override fun error() {
                view!!.findViewById<PullRefreshLayout>(R.id.pull_layout)!!.setRefreshing(false)
                dismissLoading()
                adapter!!.loadMoreFail()
                // For example, a load-more for page 3 that fails sets page back to 2, and the next
                // load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) page--
            }
        })
    }
}
