/*
 * Holds the endpoint paths used by the app's HTTP calls. Most entries are relative paths that
 * HttpClient's JSON-handler get and post join to Constant.HTTP. UPDATESTATUS already includes that
 * prefix, and the two RULES entries are absolute URLs, so these three go through the overloads
 * that send a URL unchanged. BANNER and HOMEBANNER hold the same path.
 */
package com.zenletro.ddf.pian.https

import com.zenletro.ddf.pian.utils.Constant

object HttpAPI {
    val HDKCATEGOODS = "/index/SpendMoney/hdkcategoods"

    /**
     * banner图
     */
    val HOMEBANNER = "/index/Index/banner"

    /*首页商品*/
    val HOMEGOODS = "/index/Spendmoney/home_share_goods_sb"

    val GETADDRESS = "/index/My/getAddress"

    /**
     * This value already starts with Constant.HTTP and ends at "versions=", so the caller appends
     * the version value. Passing it to a prefixing overload would add the prefix twice.
     */
    val UPDATESTATUS = Constant.HTTP + "/index/System/control?versions="
    val DELETEADDRESS = "/index/My/deleteAddress"
    val GETADDRESSDETAIL = "/index/My/getAddressDetail"
    val JIFENSHANGCHENG = "/index/index/jifenshangcheng"
    //添加地址
    val ADDADDRESS = "/index/My/addAddress"
    val UPDATEADDRESS = "/index/My/updateAddress"
    /*    会员列表*/
    val MY_TEAM_LIST_NEW = "/index/Team/my_team_list_new"
    val TEAMMEMBERS = "/index/team/TeamMembers"
    //一元购活动规则
    val RULES = "http://rules.example/index/onebuy/rules?id=93"
    //一元购购买规则
    val RULES_GUIZE = "http://rules.example/index/onebuy/rules?id=92"
    /**
     * 省城市
     */
    val SHENGC = "/index/City/sheng"
    //市
    val SHI = "/index/City/shi"
    //地区
    val QV = "/index/City/qu"
    //申请开店
    val SHOPAPPLY = "/index/Shop/apply"



    /**
     * banner图
     */
    val BANNER = "/index/Index/banner"
    /**
     * 首页商品分类
     */
    val GENERALLYSS = "/index/index/generallyss"
}
