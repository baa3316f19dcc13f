/*
 * Shows a paged, pull-to-refresh list whose adapter, request and title all follow the type extra.
 * initData sets up the list and calls onRefresh. getNet picks the request by type and page, and
 * every reply comes back through ListView to show, which fills the adapter and sets the load-more
 * state. For type 18 a radio group switches between two team lists and rebuilds the adapter each
 * time.
 */
package com.zenletro.ddf.pian.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.baoyz.widget.PullRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.AdapterUtil
import com.zenletro.ddf.pian.adapter.Fans2ListAdapter
import com.zenletro.ddf.pian.adapter.FansListAdapter
import com.zenletro.ddf.pian.base.BaseActivity
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.GoodLikeListBean
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.zenletro.ddf.pian.bean.RecordBean
import com.zenletro.ddf.pian.https.HttpAPI

/**
 * One list by type: 4, 5 and 9 withdrawal records, 8 recharges, 7 favourites, 18 the user's team
 * (direct members, or the members they invited).
 */
class RecyActivity : BaseActivity(), PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * type defaults to 4 when the extra is absent. page is the page being requested, starting at
     * 1, and second chooses the second team list.
     */
    private var type = 4
    private var page = 1
    private var second = false
    private lateinit var pullRefreshLayout: PullRefreshLayout
    private lateinit var recyc: RecyclerView
    private lateinit var adapter: BaseQuickAdapter<*, BaseViewHolder>

    override fun initView() {
        setContentView(R.layout.activity_recy)
    }

    override fun initData() {
        cPresenter = CPresenter(this)
        type = intent.getIntExtra("type", 4)
        findView<TextView>(R.id.tvTitle).text = when (type) {
            4 -> "店铺提现记录"
            9 -> "线下提现记录"
            8 -> "充值明细"
            7 -> "我的收藏"
            18 -> "我的团队"
            else -> "提现记录"
        }
        findView<View>(R.id.ivBack).setOnClickListener { finish() }
        pullRefreshLayout = findView(R.id.pullRefreshLayout)
        pullRefreshLayout.setOnRefreshListener(this)
        recyc = findView(R.id.recyc)
        recyc.layoutManager = LinearLayoutManager(this)
        val tabs = findView<RadioGroup>(R.id.rgroup)
        tabs.visibility = if (type == 18) View.VISIBLE else View.GONE
        tabs.setOnCheckedChangeListener { _, checkedId ->
            second = checkedId == R.id.rbTwo
            setAdapter()
            onRefresh()
        }
        setAdapter()
        onRefresh()
    }

    private fun setAdapter() {
        adapter = when (type) {
            7 -> AdapterUtil.getGoodListAdapter(this)
            // A switch replaces the whole adapter because the two team lists use different row
            // layouts and adapters.
            18 -> if (second) Fans2ListAdapter(this, R.layout.item_fans2) else FansListAdapter(this, R.layout.item_fans)
            else -> AdapterUtil.getChongOrder()
        }
        adapter.setOnLoadMoreListener(this)
        recyc.adapter = adapter
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    private fun getNet() {
        when (type) {
            7 -> cPresenter.getLoves(page, ListView<GoodLikeListBean> { show(it.code, it.result) })
            18 -> cPresenter.getTeam(if (second) HttpAPI.TEAMMEMBERS else HttpAPI.MY_TEAM_LIST_NEW, page,
                    ListView<HomeCateBean> { show(it.code, it.result) })
            else -> cPresenter.getRecords(type, page, ListView<RecordBean> { show(it.code, it.result) })
        }
    }

    /**
     * Adapts a lambda to BaseView so every request type shares one result path. On error it stops
     * the refresh spinner and marks load-more as failed.
     */
    private inner class ListView<T>(private val shown: (T) -> Unit) : BaseView<T>() {
        override fun result(bean: T) = shown(bean)

        override fun error() {
            pullRefreshLayout.setRefreshing(false)
            adapter.loadMoreFail()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(code: Int, result: List<Any>) {
        // The adapter was built for the same type as the request, so its items match the element
        // type of result.
        val list = adapter as BaseQuickAdapter<Any, BaseViewHolder>
        pullRefreshLayout.setRefreshing(false)
        if (code == 200) {
            if (page == 1) list.setNewData(result) else list.addAll(result)
        }
        // A short page ends paging. Page 1 with 10 items allows another load; page 2 with 7 items
        // appends them and stops further load-more requests. A non-200 code leaves the list as it
        // was and also ends paging.
        if (code != 200 || result.size < 10) list.loadMoreEnd() else list.loadMoreComplete()
    }

    override fun onRefresh() {
        // Resetting to 1 makes show replace the list rather than append to it.
        page = 1
        getNet()
    }

    override fun onMove(isMove: Boolean) {}

    override fun onLoadMoreRequested() {
        // page is advanced before the request, so show sees a page above 1 and appends.
        page++
        getNet()
    }

    companion object {
        fun openMain(context: Context?, type: Int) {
            context?.startActivity(Intent(context, RecyActivity::class.java).putExtra("type", type))
        }
    }
}
