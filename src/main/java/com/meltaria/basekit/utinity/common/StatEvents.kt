/*
 * Holds the string constants and JSON builders for statistics events: EventNames gives each event
 * a name and a Chinese label, ParamKeys and StatSources give parameter keys and source values, and
 * EventJsonBuilder and AppLifecycleEvents turn these into JSONObjects. A click event is built by
 * passing a name and its label to EventJsonBuilder, optionally with parameters keyed from
 * ParamKeys. Every builder call makes a new JSONObject, so no state is shared between calls.
 */
package com.meltaria.basekit.utinity.common

import org.json.JSONObject

/**
 * The class itself has no members or state; it only groups the companion constants and nested
 * objects, which are reached as StatEvents.X.
 */
class StatEvents {
    companion object {
        /**
         * These three are compile-time constants in the companion, so they are read as
         * StatEvents.statTag and so on without an instance.
         */
        const val statTag: String = "STAT_TAG"
        const val statFileName: String = "stat_file"
        const val sharedKeyInstall: String = "shared_key_install"
    }

    /**
     * Keys for the eventParam object; pass one as paramKey to buildClickEventWithParam or use it
     * as a map key for buildClickEventWithParams.
     */
    object ParamKeys {
        const val xpgidKey = "xpgid"
        const val keywordKey = "keyword"
        const val msgKey = "msg"
        const val userIdKey = "userId"
        const val isDtkKey = "is_dtk"
        const val gidKey = "gid"
        const val tbGidKey = "tbGid"
        const val filterTypeKey = "filterType"
    }

    /**
     * Plain string values; separator is a single space.
     */
    object StatSources {
        const val homeAnchorDynamicSource = "home_anchor_dynamic"
        const val indexRecSource = "indexRec"
        const val searchSource = "search"
        const val separator = " "
    }

    /**
     * Each event name has a Label constant with the same stem, the name fitting eventName and the
     * label fitting eventDesc; pairing goes by name, not position, since homeStar and
     * homeStarAvatar both come before their labels.
     */
    object EventNames {
        const val homeScreen = "HOME_SCREEN"
        const val homeScreenLabel = "推荐内容筛选"
        const val starPage = "Star_page"
        const val starPageLabel = "选品官主页"
        const val starBefore = "Star_before"
        const val starBeforeLabel = "历史直播"
        const val starYesterday = "Star_yesterday"
        const val starYesterdayLabel = "昨日直播"
        const val starToday = "Star_today"
        const val starTodayLabel = "今日直播"
        const val starNotice = "Star_notice"
        const val starNoticeLabel = "直播预告"
        const val starFollow = "Star_follow"
        const val starFollowLabel = "关注选品官"
        const val starDetail = "Star_detail"
        const val starDetailLabel = "选品官主页进入商详页"
        const val loginPageOnekey = "Login_page_onekey"
        const val loginPageOnekeyLabel = "一键登录页"
        const val loginOnekeySubmit = "Login_onekey_submit"
        const val loginOnekeySubmitLabel = "一键登录点击"
        const val loginPagePhone = "Login_page_phone"
        const val loginPagePhoneLabel = "手机验证登"
        const val loginPagePassword = "Login_page_password"
        const val loginPagePasswordLabel = "密码登录"
        const val loginSkip = "Login_skip"
        const val loginSkipLabel = "跳过登录"
        const val loginSuccess = "Login_success"
        const val loginSuccessLabel = "登录成功"
        const val loginFail = "Login_fail"
        const val loginFailLabel = "登录失败"
        const val loginQuestion = "Login_question"
        const val loginQuestionLabel = "登录遇到问题"
        const val loginForgot = "Login_forgot"
        const val loginForgotLabel = "忘记密码"
        const val loginPasswordEdit = "Login_password_edit"
        const val loginPasswordEditLabel = "修改密码"
        const val loginPasswordEditSuccess = "Login_password_edit_success"
        const val loginPasswordEditSuccessLabel = "修改密码成功"
        const val loginPasswordEditFail = "Login_password_edit_fail"
        const val loginPasswordEditFailLabel = "修改密码失败"
        const val homePage = "Home_page"
        const val homePageLabel = "首页"
        const val homeSearch = "Home_search"
        const val homeSearchLabel = "搜索"
        const val homeAvatar = "Home_avatar"
        const val homeAvatarLabel = "我的头像"
        const val homeStar = "Home_star"
        const val homeStarAvatar = "Home_star_avatar"
        const val homeStarLabel = "选品官头像"
        const val homeStarAvatarLabel = "首页进入选品官主页"
        const val homeDetail = "Home_detail"
        const val homeDetailLabel = "点击商品"
        const val homeCollection = "Home_collection"
        const val homeCollectionLabel = "收藏商品"
        const val homeReserve = "Home_reserve"
        const val homeReserveLabel = "开播提醒"
        const val homeRefresh = "Home_refresh"
        const val homeRefreshLabel = "下拉刷新"
        const val homeFollowPageDetail = "Home_follow_page_detail"
        const val homeFollowPageDetailLabel = "关注页面进入商详页"
        const val homeShare = "Home_share"
        const val homeShareLabel = "分享商品"
        const val homeFollowPage = "Home_follow_page"
        const val homeFollowPageLabel = "关注页面"
        const val searchPage = "Search_page"
        const val searchPageLabel = "搜索页面"
        const val searchHot = "Search_hot"
        const val searchHotLabel = "热搜词"
        const val searchHistory = "Search_history"
        const val searchHistoryLabel = "历史搜索"
        const val searchCancel = "Search_cancel"
        const val searchCancelLabel = "取消搜索"
        const val searchSubmit = "Search_submit"
        const val searchSubmitLabel = "输入搜索"
        const val searchSuccess = "Search_success"
        const val searchSuccessLabel = "搜索成功"
        const val searchFail = "Search_fail"
        const val searchFailLabel = "搜索失败"
        const val searchDetail = "Search_detail"
        const val searchDetailLabel = "搜索进入商详页"
        const val detailPage = "Detail_page"
        const val detailPageLabel = "商详页"
        const val detailShare = "Detail_share"
        const val detailShareLabel = "商详页分享"
        const val detailCollection = "Detail_collection"
        const val detailCollectionLabel = "商详页收藏"
        const val detailBuy = "Detail_buy"
        const val detailBuyLabel = "商详页购买"
        const val detailReserve = "Detail_reserve"
        const val detailReserveLabel = "商详页订阅"
        const val sittingPage = "Sitting_page"
        const val sittingPageLabel = "设置页面"
        const val sittingAuthorize = "Sitting_authorize"
        const val sittingAuthorizeLabel = "用户授权"
        const val sittingLogout = "Sitting_logout"
        const val sittingLogoutLabel = "退出登录"
        const val tipsAgree = "Tips_agree"
        /**
         * tipsAgreeKey holds the same string as tipsAgree, so either yields the same eventName.
         */
        const val tipsAgreeKey = "Tips_agree"
        const val tipsAgreeLabel = "同意并进入"
        const val tipsRejectLabel = "暂不同意"
        const val follow = "Follow"
        const val followLabel = "选择关注选品官"
        const val unfollow = "Unfollow"
        const val unfollowLabel = "取消关注"
        const val followOpen = "Follow_open"
        const val followOpenLabel = "确认并关注"
        const val followSkip = "Follow_skip"
        const val followSkipLabel = "跳过关注引导"
    }

    object EventJsonBuilder {
        /**
         * Sets eventName, eventDesc and eventType, the last always "click"; the other two builders
         * start from this object and add eventParam to it.
         */
        fun buildClickEvent(eventName: String, eventDesc: String): JSONObject {
            return JSONObject().apply {
                this.put("eventName", eventName)
                this.put("eventDesc", eventDesc)
                this.put("eventType", "click")
            }
        }

        fun buildClickEventWithParam(
            eventName: String,
            eventDesc: String,
            paramKey: String,
            paramValue: String,
        ): JSONObject {
            // Nests a one-entry object under eventParam, e.g. (searchSubmit, searchSubmitLabel,
            // keywordKey, "shoes") gives {eventName:"Search_submit", eventDesc:"输入搜索",
            // eventType:"click", eventParam:{keyword:"shoes"}}.
            return buildClickEvent(eventName, eventDesc).apply {
                this.put("eventParam", JSONObject().put(paramKey, paramValue))
            }
        }

        fun buildClickEventWithParams(
            eventName: String,
            eventDesc: String,
            paramValue: Map<String, String>,
        ): JSONObject {
            return buildClickEvent(eventName, eventDesc).apply {
                // The whole map becomes the eventParam object, one entry per map key; an empty map
                // gives an empty eventParam object rather than leaving the key out.
                this.put("eventParam", JSONObject(paramValue))
            }
        }
    }

    /**
     * 常用的安装和启动上报事件
     */
    object AppLifecycleEvents {
        /**
         * 应用安装埋点
         */
        fun getInstallEvent(): JSONObject {
            // Same eventName/eventDesc/eventType layout as click events, but with eventType
            // "install" and no eventParam; a new object is built on each call.
            return JSONObject().apply {
                this.put("eventDesc", "安装")
                this.put("eventName", "install")
                this.put("eventType", "install")
            }
        }

        /**
         * 应用启动埋点
         */
        fun getLaunchEvent(): JSONObject {
            // Mirrors getInstallEvent, with name and type "launch".
            return JSONObject().apply {
                this.put("eventDesc", "启动")
                this.put("eventName", "launch")
                this.put("eventType", "launch")
            }
        }
    }
}
