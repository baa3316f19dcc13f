/*
 * Shows a brand page built from three RecyclerViews, each driven by a vlayout DelegateAdapter that
 * wraps one BaseDelegateAdapter2: a two-column category grid, a horizontal strip of daily goods
 * and a short vertical list of shop goods. initData builds the three adapters first and then sends
 * three requests through RtRxOkHttp, with this fragment as listener and ids 2, 3 and 4.
 * httpResponse uses that id to choose the cast and the list to refill, then hands the list to the
 * matching adapter. Taps on a category, a good or a header label open search results or good
 * details, reading the items those responses stored.
 */
package com.zenletro.ddf.pian.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.GoodDetailsActivity;
import com.zenletro.ddf.pian.activity.SearchActivity;
import com.zenletro.ddf.pian.activity.SearchResultActivity;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.bean.BrandTypeBean;
import com.zenletro.ddf.pian.bean.GoodLikeListBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/***
 * Description:  品牌
 */
public class BrandFragment extends BaseFragment implements HttpRxListener, LoadMoreAdapter.OnLoadMoreListener {

    /**
     * These views are filled in by BrandFragment_ViewBinding's constructor and set back to null by
     * its unbind.
     */
    @BindView(R.id.review_brand)
    RecyclerView review_brand;
    @BindView(R.id.text_jrbq)
    TextView text_jrbq;
    @BindView(R.id.text_jrbq1)
    TextView text_jrbq1;
    @BindView(R.id.recy_jr)
    RecyclerView recy_jr;
    @BindView(R.id.recy_ss)
    RecyclerView recy_ss;
    Unbinder unbinder;
    /**
     * Each initRcy method replaces this list with a fresh one, so after initData it holds only the
     * list that was given to delegateAdapter2.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    /**
     * menuAdapter feeds review_brand, menuAdapter1 feeds recy_jr and menuAdapter2 feeds recy_ss;
     * httpResponse refills them for ids 2, 3 and 4 in that order.
     */
    BaseDelegateAdapter2<BrandTypeBean.ResultBean> menuAdapter;
    BaseDelegateAdapter2<GoodLikeListBean.ResultBean> menuAdapter1;
    BaseDelegateAdapter2<GoodLikeListBean.ResultBean> menuAdapter2;
    private DelegateAdapter delegateAdapter1;
    private DelegateAdapter delegateAdapter2;
    private LoadMoreAdapter loadMoreWrapper;
    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {

    }

    @Override
    public View initView() {
        View rootView = View.inflate(getActivity(), R.layout.fragment_brand, null);
        return rootView;
    }

    /**
     * The three init calls run before the requests so that every adapter field is already set when
     * httpResponse calls setNewData on it.
     */
    @Override
    public void initData() {
        initRcy();
        initRcy1();
        initRcy2();
        getTypeNet();
        getDayNet();
        getBrandShopNet();
    }

    /**
     * Passed as the last constructor argument of menuAdapter, menuAdapter1 and menuAdapter2 in
     * that order.
     */
    int MENU_VIEW_TYPE = 0;
    int MENU_DAY = 1;
    int MENU_SHOP = 2;

    private void initRcy() {
        adapters = new LinkedList<DelegateAdapter.Adapter>();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        review_brand.setLayoutManager(layoutManager);
        review_brand.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int alphaY = layoutManager.getOffsetToStart();
                if (alphaY < 800) {
                    layoutManager.getOffsetToStart();
                }
            }
        });
        // Two-column grid. Each cell loads its banner from a fixed host prefix followed by
        // getBanner(), and a tap on its root view opens SearchResultActivity with Constant.HTTP
        // plus the item's url as "url" and its slide name as "keyword".
        menuAdapter = new BaseDelegateAdapter2<BrandTypeBean.ResultBean>(getActivity(), new GridLayoutHelper(2), R.layout.brand_menu_type, 0, MENU_VIEW_TYPE) {
            @Override
            protected void convert(BaseViewHolder holder, final BrandTypeBean.ResultBean item, int position) {
                SimpleDraweeView sd1 = (SimpleDraweeView)holder.getView(R.id.ivPic);
                String url = "http://www.shop.example" + item.getBanner();
                AdapterUtil.setImg(sd1, url);
                View layoutAll = holder.getView(R.id.all);
                layoutAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(),SearchResultActivity.class).putExtra("url",Constant.HTTP+item.getUrl()).putExtra("keyword",item.getSlide_name()));
                    }
                });
            }
        };
        // This pool belongs to review_brand only and keeps up to 30 spare holders for view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        review_brand.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 30);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        review_brand.setAdapter(delegateAdapter);
        // The DelegateAdapter lays out its sub-adapters in the order of the list given to
        // setAdapters; here that list holds only menuAdapter.
        adapters.add(0, menuAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    private List<BrandTypeBean.ResultBean> listType = new ArrayList<>();
    private List<BrandTypeBean.ResultBean> listType1 = new ArrayList<>();
    private List<GoodLikeListBean.ResultBean> listBrandType = new ArrayList<>();
    private List<GoodLikeListBean.ResultBean> listBrandShop = new ArrayList<>();

    private void getTypeNet() {
        BaseParameter root = BaseParameter.getHashMap();
        Observable<BrandTypeBean> loginBeanObservable = RtRxOkHttp.getApiService().getBrandTypeNet(root);
        // Id 2 sends the BrandTypeBean reply to the category branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), loginBeanObservable, BrandFragment.this, 2);
    }

    private void initRcy1() {
        adapters = new LinkedList<DelegateAdapter.Adapter>();
        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(getContext());
        // A horizontal orientation combined with a single-span grid lays the daily goods out in
        // one row that scrolls sideways.
        layoutManager1.setOrientation(VirtualLayoutManager.HORIZONTAL);
        recy_jr.setLayoutManager(layoutManager1);
        menuAdapter1 = new BaseDelegateAdapter2<GoodLikeListBean.ResultBean>(getActivity(), new GridLayoutHelper(1), R.layout.item_brand_vertical, 0, MENU_DAY) {
            @Override
            protected void convert(BaseViewHolder holder, final GoodLikeListBean.ResultBean item, int position) {
                // Each text gets a fixed Chinese label in front of it: original price, the coupon
                // amount after a tab, monthly sales, and the price after the coupon.
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.text_jg,"原价:"+item.getReserve_price());
                holder.setText(R.id.tvQuan,"券"+"\t"+item.getCoupon_money());
                holder.setText(R.id.tvXL,"月销量:"+item.getMonth_sales());
                holder.setText(R.id.tvRealMoney,"券后价:"+item.getCoupon_price());
                SimpleDraweeView sd1 = (SimpleDraweeView) holder.getView(R.id.sd_brand);
                AdapterUtil.setImg(sd1, item.getPict_url());
                View layoutAll = holder.getView(R.id.ll_vertical_all);
                layoutAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The details screen is opened with the item's title, num_iid, goods type
                        // and picture URL.
                        GoodDetailsActivity.openMain(getActivity(), item.getTitle(), item.getNum_iid(),item.getGoods_type(),item.getPict_url());
                    }
                });
            }
        };
        RecyclerView.RecycledViewPool recycledViewPool1 = new RecyclerView.RecycledViewPool();
        recy_jr.setRecycledViewPool(recycledViewPool1);
        recycledViewPool1.setMaxRecycledViews(0, 30);
        delegateAdapter1 = new DelegateAdapter(layoutManager1, true);
        recy_jr.setAdapter(delegateAdapter1);
        adapters.add(0, menuAdapter1);
        delegateAdapter1.setAdapters(adapters);
    }

    private void initRcy2() {
        adapters = new LinkedList<DelegateAdapter.Adapter>();
        VirtualLayoutManager layoutManager2 = new VirtualLayoutManager(getContext());
        recy_ss.setLayoutManager(layoutManager2);
        // Wired like initRcy1, but the list runs vertically and uses the item_brand_result layout.
        menuAdapter2 = new BaseDelegateAdapter2<GoodLikeListBean.ResultBean>(getActivity(), new GridLayoutHelper(1), R.layout.item_brand_result, 0, MENU_SHOP) {
            @Override
            protected void convert(BaseViewHolder holder, final GoodLikeListBean.ResultBean item, int position) {
                holder.setText(R.id.title, item.getTitle());
                // Unlike the daily strip, both prices appear without a label, and sales go to
                // tvPerNum.
                holder.setText(R.id.text_jg,item.getReserve_price());
                holder.setText(R.id.tvQuan,"券"+"\t"+item.getCoupon_money());
                holder.setText(R.id.tvPerNum,"月销量:"+item.getMonth_sales());
                holder.setText(R.id.tvRealMoney,item.getCoupon_price());
                SimpleDraweeView sd2 = (SimpleDraweeView) holder.getView(R.id.sdvPic);
                AdapterUtil.setImg(sd2, item.getPict_url());
                View layoutAll1 = holder.getView(R.id.all);
                layoutAll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodDetailsActivity.openMain(getActivity(), item.getTitle(), item.getNum_iid(),item.getGoods_type(),item.getPict_url());
                    }
                });

            }
        };
        RecyclerView.RecycledViewPool recycledViewPool2 = new RecyclerView.RecycledViewPool();
        recy_ss.setRecycledViewPool(recycledViewPool2);
        recycledViewPool2.setMaxRecycledViews(0, 30);
        delegateAdapter2 = new DelegateAdapter(layoutManager2, true);
        recy_ss.setAdapter(delegateAdapter2);
        adapters.add(0, menuAdapter2);
        delegateAdapter2.setAdapters(adapters);
    }

    private void getDayNet() {
        BaseParameter root = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> loginBeanObservable = RtRxOkHttp.getApiService().getBrandDayNet(root);
        // Id 3 sends the GoodLikeListBean reply to the branch that fills the daily strip.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), loginBeanObservable, BrandFragment.this, 3);
    }

    private void getBrandShopNet() {
        BaseParameter root = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> loginBeanObservable = RtRxOkHttp.getApiService().getBrandShopNet(root);
        // Id 4 sends its reply to the branch that fills the shop list.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), loginBeanObservable, BrandFragment.this, 4);
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int id) {
        if (isSuccess) {
            switch (id) {
                // Only getTypeNet issues id 2, and its Observable emits BrandTypeBean, which is
                // why this cast matches.
                case 2:
                    BrandTypeBean beanRoot = (BrandTypeBean) object;
                    if (beanRoot.getCode() == 200) {
                        // Clearing first stops a repeated reply from stacking duplicate entries in
                        // the grid.
                        listType.clear();
                        Logger.e("sadas", "---23123--" + beanRoot.getResult());
                        // Up to the first four categories go into the grid.
                        for (int i = 0; i < 4 && i < beanRoot.getResult().size(); i++) {
                            BrandTypeBean.ResultBean resultBean = beanRoot.getResult().get(i);
                            listType.add(resultBean);
                        }

                        // listType1 keeps up to six entries for the header clicks: index 4 serves
                        // tv_gd and index 5 serves js1. It is not cleared here, so each successful
                        // response appends more, and those indexes keep pointing at the first
                        // batch.
                        for (int j = 0; j < 6 && j < beanRoot.getResult().size(); j++) {
                            BrandTypeBean.ResultBean resultBean1 = beanRoot.getResult().get(j);
                            listType1.add(resultBean1);
                        }
                        menuAdapter.setNewData(listType);
                    }
                    break;
                case 3:
                    // Ids 3 and 4 both decode a GoodLikeListBean; only the target list, its cap
                    // and its adapter differ.
                    GoodLikeListBean beanRoot1 = (GoodLikeListBean) object;
                    if (beanRoot1.getCode() == 200) {
                        listBrandType.clear();
                        // Shows up to the first ten goods.
                        for (int i = 0; i < 10 && i < beanRoot1.getResult().size(); i++) {
                            GoodLikeListBean.ResultBean resultBean = beanRoot1.getResult().get(i);
                            listBrandType.add(resultBean);
                        }
                        menuAdapter1.setNewData(listBrandType);
                    }
                    break;
                case 4:
                    GoodLikeListBean beanRoot2 = (GoodLikeListBean) object;
                    if (beanRoot2.getCode() == 200) {
                        listBrandShop.clear();
                        // Shows up to the first three goods.
                        for (int i = 0; i < 3 && i < beanRoot2.getResult().size(); i++) {
                            GoodLikeListBean.ResultBean resultBean = beanRoot2.getResult().get(i);
                            listBrandShop.add(resultBean);
                        }
                        menuAdapter2.setNewData(listBrandShop);
                    }
                    break;
            }
        }
    }

    public void initDay() {

    }

    /**
     * js1 and tv_gd read listType1, which only a successful id 2 response fills. Until it holds
     * their entry, a tap does nothing.
     */
    @OnClick({R.id.ll_brand_search, R.id.tv_gd, R.id.js1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.js1:
                // Example: a reply with five categories fills listType1 to size 5, so tv_gd opens
                // its search while js1 still stops here.
                if (listType1.size() < 6) break;
                startActivity(new Intent(getActivity(),SearchResultActivity.class).putExtra("url",Constant.HTTP+listType1.get(5).getUrl()).putExtra("keyword",listType1.get(5).getSlide_name()));
                break;
            case R.id.ll_brand_search:
                // Opens the search screen through the base class's openActivity, passing no
                // extras.
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_gd:
                if (listType1.size() < 5) break;
                startActivity(new Intent(getActivity(),SearchResultActivity.class).putExtra("url",Constant.HTTP+listType1.get(4).getUrl()).putExtra("keyword",listType1.get(4).getSlide_name()));
                // Logs the same url that was just put into the intent.
                Logger.e("tv_gd", "-------tvgd-------" + listType1.get(4).getUrl());
                break;
        }
    }
}
