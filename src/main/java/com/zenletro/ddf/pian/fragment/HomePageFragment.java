/*
 * Hosts the home screen's category pager, in which page 0 is the shared HomeFragment and each
 * later page is a TwoHomeFragment bound to one category's id. initData builds the pager from
 * MyApp.cateList when that is set; otherwise it requests the categories through CPresenter, or it
 * shows a WifiDialog whose callback retries the request. A separate path, httpResponse with what
 * 2, fills the TabLayout through initVp. The header buttons open search or notifications, or hide
 * the notice bar. The scan button opens the QR scanner after a login check and, on newer Android
 * versions, a camera permission request.
 */
package com.zenletro.ddf.pian.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.SearchActivity;
import com.zenletro.ddf.pian.activity.SystemNotificationActivity;
import com.zenletro.ddf.pian.activity.store.CommonScanActivity;
import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.pian.adapter.FragmentAdapter;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.dialog.WifiDialog;
import com.zenletro.ddf.pian.fragment.home.HomeFragment;
import com.zenletro.ddf.pian.fragment.home.TwoHomeFragment;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.NetworkUtils;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomePageFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.cateTab)
    TabLayout cateTab;
    @BindView(R.id.bg_main)
    ImageView bg_main;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.vb_view)
    ViewFlipper notice_view;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.not)
    RelativeLayout not;
    @BindView(R.id.lineLayTitle)
    LinearLayout lineLayTitle;
    @BindView(R.id.all)
    LinearLayout all;
    /**
     * Pages built by initMagicIndicator. This stays null until the first category list arrives,
     * and getTypeNet and gertData test it so the pager is not built twice.
     */
    List<Fragment> list;

    /**
     * Category beans that httpResponse copies and hands to initVp; the list is cleared before each
     * refill.
     */
    private List<HomeTypeBean.ResultBean> listType = new ArrayList<>();

    BaseDelegateAdapter2<HomeTypeBean.ResultBean> menuAdapter;
    /**
     * Background colors cycled by setBg, picked by banner position modulo this array's length of
     * four.
     */
    String[] colors = {"#CB2619", "#FF9102", "#46ABF8", "#2C3641"};
    /**
     * Shared by setBg to blend two packed ARGB ints by a fraction between 0 and 1.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * One instance reused as page 0 by both initVp and initMagicIndicator; onPageSelected also
     * reads its banner position.
     */
    HomeFragment homeFragment = new HomeFragment();

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homepage, null);
    }

    /**
     * Returns the pager to page 0, the HomeFragment. It does nothing while vp is null, which is
     * the case before binding and after unbind clears the field.
     */
    public void selectHome() {
        if (vp != null)
            vp.setCurrentItem(0);
    }

    @Override
    public void initData() {
        // Cached categories skip the network entirely. Without them, connectivity decides between
        // a direct request and the retry dialog.
        if (MyApp.cateList != null) {
            initMagicIndicator(MyApp.cateList);
        } else {
            if (NetworkUtils.isNetAvailable(getContext())) {//有网络
                getTypeNet();
            } else {//无网络
                noNet();
            }
        }


    }

    /**
     * Retrying depends on the user acting in the dialog. Each wifi callback makes one request and
     * does not check connectivity again.
     */
    public void noNet() {
        new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                getTypeNet();
            }
        }).show();
    }

    /**
     * Tints bg_main only while page 0 is showing. With four colors, position 5 and offset 0.5
     * give indices 1 and 2, so the result is halfway between the second and the third.
     */
    public void setBg(String[] colors, int position, float positionOffset) {
        // A null array leaves the background unchanged. On any page other than 0, the color last
        // set stays in place.
        if (colors == null) return;
        if (vp.getCurrentItem() != 0) return;
        //计算应该使用的颜色
        int currentColor = position % colors.length;
        int nextColor = (currentColor + 1) % colors.length;
        try {
            // The evaluator returns a boxed ARGB Integer. Offset 0 yields exactly the current
            // color, and offset 1 yields the next one.
            int evaluate = (int) evaluator.evaluate(positionOffset, Color.parseColor(colors[currentColor]), Color.parseColor(colors[nextColor]));
            bg_main.setBackgroundColor(evaluate);
        } catch (Exception e) {
            Logger.d("Home", "Exception == " + e);
        }
    }

    /**
     * Tab i is titled with list[i]'s name. Page 0 is homeFragment, and each page i of 1 or more is
     * a TwoHomeFragment bound to list[i]'s id, so the page count equals the list size. With an
     * empty list, no tabs are added but listF still holds homeFragment.
     */
    private void initVp(List<HomeTypeBean.ResultBean> list) {
        for (int i = 0; i < list.size(); i++) {
            HomeTypeBean.ResultBean bean = list.get(i);
            cateTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            cateTab.addTab(cateTab.newTab().setText(bean.getCategory_name()));
        }
        List<Fragment> listF = new ArrayList<>();
        listF.add(0, homeFragment);
        for (int i = 1; i < list.size(); i++) {
            TwoHomeFragment homeFragment = new TwoHomeFragment();
            homeFragment.bind(list.get(i).getId(), 0, 0);
            listF.add(homeFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), listF, list);
        vp.setAdapter(fragmentAdapter);
        // Links cateTab and vp both ways, so tapping a tab changes the page and swiping changes
        // the selected tab.
        cateTab.setupWithViewPager(vp);
        // Only page selection is handled. Coming back to page 0 resets the background to the color
        // for the banner's current item.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // With four colors, banner item 6 gives index 2, and that color is set
                    // unblended because the offset is 0.
                    setBg(colors, homeFragment.getBanner().getCurrentItem(), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 网络请求获取分类导航
     */
    private void getTypeNet() {
        // Creates a new CPresenter on each call. The result builds the indicator only when the
        // code is 200 and list is still null, so a response that arrives after the pager exists is
        // ignored. error() takes no action, which leaves list null so that gertData can request
        // again.
        CPresenter cPresenter = new CPresenter(getContext());
        cPresenter.getCate(new BaseView<HomeTypeBean>() {
            @Override
            public void result(HomeTypeBean bean) {
                if (bean.getCode() == 200) {
                    if (list == null) {
                        initMagicIndicator(bean.getResult());
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }


    /**
     * Builds one page per category and a CommonNavigator with one title per category from the same
     * mDataList, so title index i matches page i. With an empty mDataList there are no titles,
     * while the pager still holds homeFragment.
     */
    private void initMagicIndicator(List<HomeTypeBean.ResultBean> mDataList) {
        // Assigning list here is what makes later getTypeNet results and gertData skip a rebuild.
        list = new ArrayList<>();
        list.add(0, homeFragment);
        for (int i = 1; i < mDataList.size(); i++) {
            TwoHomeFragment homeFragment = new TwoHomeFragment();
            homeFragment.bind(mDataList.get(i).getId(), 0, 0);
            list.add(homeFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
        vp.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null);
                ImageView iv = view.findViewById(R.id.iv_img);
                TextView textView = view.findViewById(R.id.tv_title);
                // Picasso loads asynchronously, so the title text can appear before its image.
                Picasso.get().load(mDataList.get(index).getPict_url()).into(iv);
                textView.setText(mDataList.get(index).getCategory_name());
                commonPagerTitleView.setContentView(view);
                // The selected title's text becomes #E7B124 and the others become white. Progress
                // in onLeave and onEnter is ignored, so the color switches at once instead of
                // fading.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#E7B124"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.WHITE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // index here is the title's position from getTitleView, so tapping a title selects
                // the page with the same index.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected title is marked only by its text color.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards vp's scroll, selection and scroll-state events to the indicator, so the title
        // colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    /**
     * Acts only on a successful response tagged what == 2 with code 200. Whenever what is 2, o is
     * cast to HomeTypeBean.
     */
    @Override
    public void httpResponse(Object o, boolean b, int what) {
        //分类导航
        if (b && what == 2) {
            HomeTypeBean bean = (HomeTypeBean) o;
            if (bean.getCode() == 200) {
                listType.clear();
                // Up to the first eleven categories become tabs.
                for (int i = 0; i < 11 && i < bean.getResult().size(); i++) {
                    HomeTypeBean.ResultBean resultBean = bean.getResult().get(i);
                    listType.add(resultBean);
                }
                initVp(listType);
            }
        }
    }

    /**
     * One handler for the four header views that HomePageFragment_ViewBinding wires up, dispatched
     * on the clicked view's id.
     */
    @OnClick({R.id.search, R.id.wx, R.id.close, R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.wx:
                //消息
                startActivity(new Intent(getActivity(), SystemNotificationActivity.class));
                break;
            case R.id.close:
                // Nothing in this class makes the notice bar visible again once it is hidden.
                not.setVisibility(View.GONE);
                break;
            case R.id.scan:
                //如果没有登录则跳到登录界面登录，如果已经登录则打开扫码。
                if (!SPUtils.isLogin()) {
                    Intent intent1 = new Intent(getActivity(), Login2Activity.class);
                    startActivity(intent1);
                } else {
                    // The loading indicator shown here is dismissed in onResume, when this
                    // fragment comes back to the foreground, and again in onDestroy.
                    showLoding();
                    openQr();
                }
                break;
        }

    }

    /**
     * Requests the categories only while the pager has no pages; once initMagicIndicator has run,
     * calling it does nothing.
     */
    public void gertData() {
        if (list == null || list.size() == 0) {
            getTypeNet();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissLoading();
    }

    /**
     * 打开相机
     */
    public void openQr() {
        //判断版本号
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //申请相机权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Above API 22, CAMERA is a runtime permission. Request code 222 ties the answer
                // to onRequestPermissionsResult, which opens the scanner only when the permission
                // is granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 222);//权限请求
            } else {
                Intent intent = new Intent(context, CommonScanActivity.class);
                startActivity(intent);
            }
        } else {
            // On API 22 and below, permissions are granted at install, so the scanner opens
            // directly.
            Intent intent = new Intent(context, CommonScanActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 222 is handled. An empty grantResults, which Android delivers when the
        // request is cancelled, counts as a denial and shows the toast asking the user to enable
        // the camera by hand.
        if (requestCode == 222) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(context, CommonScanActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(context, "请手动打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
