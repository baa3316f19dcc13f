/*
 * Runs a six-page store application form and submits it. Six fragments are hosted in a ViewPager
 * and call back through StoreListener: onClick switches the page, and onSend checks the uploads
 * and posts everything in one request. The public string fields and mFiles hold the form data;
 * this class only reads them, in onSend. During initData it also checks location permission, then
 * saves the device coordinates and a reverse-geocoded address through SPUtils.
 */
package com.zenletro.ddf.pian.activity.store

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.loopj.android.http.RequestParams
import com.zenletro.ddf.pian.R
import com.zenletro.ddf.pian.adapter.FragmentAdapter
import com.zenletro.ddf.pian.base.BaseActivity
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.CPresenter
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.BaseBean
import com.zenletro.ddf.pian.fragment.store.Store1Fragment
import com.zenletro.ddf.pian.fragment.store.Store2Fragment
import com.zenletro.ddf.pian.fragment.store.Store3Fragment
import com.zenletro.ddf.pian.fragment.store.Store4Fragment
import com.zenletro.ddf.pian.fragment.store.Store5Fragment
import com.zenletro.ddf.pian.fragment.store.Store6Fragment
import com.zenletro.ddf.pian.fragment.store.StoreListener
import com.zenletro.ddf.pian.utils.LocationUtils
import com.zenletro.ddf.pian.utils.Logger
import com.zenletro.ddf.pian.utils.SPUtils
import com.zenletro.ddf.pian.utils.ToastUtils
import com.zenletro.ddf.pian.utils.Token
import kotlinx.android.synthetic.main.activity_store_apply.*
import java.io.File

class StoreApplyActivity : BaseActivity(), StoreListener {

    /**
     * Six step indicators, plus five connectors in links that sit between neighbouring steps. Both
     * arrays stay null until initData fills them, and onPageSelected dereferences them with !!.
     */
    var nums: Array<TextView>? = null
    var links: Array<TextView>? = null
    /**
     * Starts at 0.0 and is posted as longitude or latitude. getGPSLocation writes coordinates to
     * SPUtils, not to these fields.
     */
    var storelng = 0.0
    var storelat = 0.0

    /**
     * Set to true when the location permissions are already held or have just been granted, and to
     * false when either is denied.
     */
    internal var flag = false

    /**
     * Ten slots. onSend requires and posts only indexes 0 to 8, and each index maps to one fixed
     * upload key.
     */
    var mFiles = arrayOfNulls<File>(10)
    /**
     * Every text field starts empty, and onSend posts them without checking, so an empty field is
     * sent as an empty string.
     */
    var busCate=""
    var storeCate=""
    var storeName=""
    var storePhone=""
    var storeArea=""
    var storeCity=""
    var randName=""
    var bankCode=""
    var bankName=""
    var bankCate=""
    var bankArea =""
    var commission=""
    var phone=""
    var phoneCode=""

    /**
     * option is used as a page index, so it must lie between 0 and 5 to match the six fragments.
     */
    override fun onClick(option: Int) {
        myViewPager.currentItem = option
    }

    /**
     * option is ignored. The files are checked in index order, and only the first missing one is
     * reported. For example, if slots 2 and 5 are empty, the user sees the hand-held ID prompt and
     * nothing about slot 5.
     */
    override fun onSend(option: Int) {

        if (mFiles[0] == null) {
            ToastUtils.toast(context, "请上传身份证正面照")
        } else if (mFiles[1] == null) {
            ToastUtils.toast(context, "请上传身份证反面照")
        }  else if (mFiles[2] == null) {
            ToastUtils.toast(context, "请上传手持身份证照")
        }else if (mFiles[3] == null) {
            ToastUtils.toast(context, "请上传营业执照")
        } else if (mFiles[4] == null) {
            ToastUtils.toast(context, "请上传许可证")
        } else if (mFiles[5] == null) {
            ToastUtils.toast(context, "请上传门头照")
        } else if (mFiles[6] == null) {
            ToastUtils.toast(context, "请上传店内照")
        } else if (mFiles[7] == null) {
            ToastUtils.toast(context, "请上传银行卡照")
        } else if (mFiles[8] == null) {
            ToastUtils.toast(context, "请上传手写签名")
        } else {
                // Reached only when slots 0 to 8 are all non-null. The keys pair fields with
                // request names by position, for example mFiles[7] is sent as opening_permit.
                var params = RequestParams();
                params.put("shop_name", storeName);
                params.put("shop_phone",storePhone);
                params.put("pinpoint",storeArea);
                params.put("longitude", storelng);
                params.put("latitude", storelat);
                params.put("region",storeCity);
                params.put("Industry",storeCate);
                params.put("business_typer",busCate);
                params.put("agreed_commission",commission);
                params.put("card_name",randName);
                params.put("bank_card",bankCode);
                params.put("account_bank",bankName);
                params.put("opening_area",bankArea);
                params.put("bank_type",bankCate);
                params.put("binding_phone",phone);
                params.put("captcha",phoneCode);
                params.put("Identity_card",mFiles[0]);
                params.put("after_identity_card",mFiles[1]);
                params.put("hand_idcard",mFiles[2]);
                params.put("business_license",mFiles[3]);
                params.put("Industry_license",mFiles[4]);
                params.put("shop_door_picture",mFiles[5]);
                params.put("shop_environment_picture",mFiles[6]);
                params.put("opening_permit",mFiles[7]);
                params.put("signature",mFiles[8]);

             // Both the result and the error callbacks dismiss this loading indicator, so it is
             // closed on either outcome.
             showLoading()

                CPresenter(this).sendShopInfo(params, object : BaseView<BaseBean>() {
                    override fun result(bean: BaseBean) {
                      dismissLoading()
                        // Only code 200 stores through_state via Token and closes the screen. Any
                        // other code just hides the loading indicator and keeps the form open,
                        // with no message from this class.
                        if (bean.code == 200) {
                            Token.set_shop(bean.result.through_state);
                            finish()
                        }
                    }

                    override fun error() {
                      dismissLoading()
                    }


                })

        }

    }


    override fun initView() {
        setContentView(R.layout.activity_store_apply);
    }

    override fun initData() {
        initPermission()

        // The order of the indicators matches the order of the fragments, so nums[i] belongs to
        // page i.
        nums = arrayOf(
                num1,
                num2,
                num3,
                num4,
                num5,
                num6
        )
        links = arrayOf(
                link1,
                link2,
                link3,
                link4,
                link5
        )



        tvTitle.text = "填写资料"
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        myViewPager.setSlide(true)
        // Fragments are added in step order, and each one gets this activity as its listener, so
        // their calls reach onClick and onSend here.
        var fragments = ArrayList<Fragment>()
        fragments.add(Store1Fragment().apply { setListener(this@StoreApplyActivity) })
        fragments.add(Store2Fragment().apply { setListener(this@StoreApplyActivity) })
        fragments.add(Store3Fragment().apply { setListener(this@StoreApplyActivity) })

        fragments.add(Store4Fragment().apply { setListener(this@StoreApplyActivity) })
        fragments.add(Store5Fragment().apply { setListener(this@StoreApplyActivity) })
        fragments.add(Store6Fragment().apply { setListener(this@StoreApplyActivity) })
        myViewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        myViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Steps up to and including position are highlighted and later ones cleared. For
            // position 2, num1 to num3 and link1 to link2 are on. When i > position, i is at least
            // 1, so links[i - 1] stays in range.
            override fun onPageSelected(position: Int) {

                for (i in nums!!.indices) {
                    if (i > position) {
                        nums!![i].isSelected = false
                        links!![i - 1].isSelected = false
                    } else {
                        nums!![i].isSelected = true
                        if (i > 0)
                            links!![i - 1].isSelected = true
                    }
                }
            }
        })
        // The pager starts on page 0 and no page change has happened yet, so the first step is
        // highlighted here directly.
        nums!![0].isSelected = true

    }




    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * On API 23 and above, coarse and fine location must both be granted. If either is missing,
     * both are requested with code 1 and the answer arrives in onRequestPermissionsResult. Below
     * API 23 the lookup runs immediately.
     */
    private fun initPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            //检查是否拥有权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请位置权限
                //授权结果的回调在onRequestPermissionsResult()执行
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
            } else
            {
                flag=true;

              getGPSLocation();

               }
        } else {

            flag=true;
            getGPSLocation();

        }
    }


    /**
     * Code 1 matches the request made in initPermission. getGPSLocation runs even when permission
     * is denied, and flag records the outcome. If grantResults is shorter than two entries, get
     * throws and the empty catch skips the lookup.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1 -> try
            {
                flag = grantResults.get(0) == PackageManager.PERMISSION_GRANTED && grantResults.get(1) == PackageManager.PERMISSION_GRANTED
                getGPSLocation();

            } catch (e: Exception) {

            }
        }
    }




    /**
     * Uses one of two paths. If LocationUtils returns a location, the coordinates are cached and a
     * reverse geocode is started. Otherwise a GPS listener is registered that only caches the
     * coordinates once they arrive.
     */
    fun getGPSLocation() {

        val location = LocationUtils.getGPSLocation(this);
        if (location != null) {
            // Coordinates are stored as strings, and the LatLonPoint built below reads them back
            // through SPUtils.getLat and getLng.
            SPUtils.saveString("lat","${location.getLatitude()}")
            SPUtils.saveString("lng","${location.getLongitude()}")
            Logger.e("ffff", "amapLocation.getLatitude()2 ==  " + location.getLatitude())
            Logger.e("ffff", "amapLocation.getLongitude()2 ==  " + location.getLongitude())
            // The listener is attached before getFromLocationAsyn is called, so the asynchronous
            // result has somewhere to go.
            var geocoderSearch= GeocodeSearch(this);

            geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                // Saves the ad code, city, district, province and formatted address to SPUtils.
                // The result code i is not checked before regeocodeAddress is read.
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                    SPUtils.saveAdCode(regeocodeResult.regeocodeAddress.adCode);
                    Logger.e("ffff", "onRegeocodeSearched getCity ==  " + regeocodeResult.regeocodeAddress.city)
                    Logger.e("ffff", "onRegeocodeSearched getTownship ==  " + regeocodeResult.regeocodeAddress.district)
                    Logger.e("ffff", "onRegeocodeSearched getTownship ==  " + regeocodeResult.regeocodeAddress.province)
                    Logger.e("ffff", "onRegeocodeSearched getTownship ==  " + regeocodeResult.regeocodeAddress.formatAddress)
                    SPUtils.saveCity(regeocodeResult.regeocodeAddress.city)
                    SPUtils.saveDistrict(regeocodeResult.regeocodeAddress.district)
                    SPUtils.saveProvince(regeocodeResult.regeocodeAddress.province)
                    SPUtils.saveAddress(regeocodeResult.regeocodeAddress.formatAddress)
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
                }

            })

            val address: LatLonPoint = LatLonPoint(SPUtils.getLat().toDouble(),SPUtils.getLng().toDouble());
            val query:RegeocodeQuery = RegeocodeQuery(address, 200f, GeocodeSearch.AMAP); // 查询返回范围为200米，坐标类型为高德坐标
            geocoderSearch.getFromLocationAsyn(query); // 设置异步逆地理编码请求
        }else{

            // No reverse geocode runs on this path, so city, district, province and address keep
            // whatever SPUtils already held.
            LocationUtils.addLocationListener(this, LocationManager.GPS_PROVIDER, object : LocationUtils.ILocationListener {
                override fun onSuccessLocation(loc: Location?) {

                    // A null location is ignored, which leaves the previously cached coordinates
                    // unchanged.
                    if (loc != null) {
                        SPUtils.saveString("lat","${loc.latitude}")
                        SPUtils.saveString("lng","${loc.longitude}")

                    }

                }
            })

        }

    }
}
