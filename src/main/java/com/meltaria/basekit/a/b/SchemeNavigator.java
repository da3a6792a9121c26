/*
 * Opens app pages through view-intent URLs built from a fixed scheme, a host and a path, and can
 * also open arbitrary URLs. Most methods build the URL with buildSchemeUrl and ask canHandleUrl
 * whether any activity resolves it. If none does, they return false without launching; otherwise
 * they attach extras, start the activity and return true. The page-specific methods put their data
 * in a nested Bundle under BaseConfig.KEY_BUNDLE, while the openBuiltUrl variants and
 * openUrlWithExtras copy extras onto the intent at top level. Some methods that take a Context add
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.meltaria.basekit.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meltaria.basekit.BaseConfig;

import java.util.List;

/**
 * Scheme导航
 */
public class SchemeNavigator {

    /**
     * 通过Scheme路径以及Host创建完整的Scheme路径
     *
     * @param host host
     * @param firstPath 第一个Path
     * @return 转换完整的Scheme路径
     */
    public static String buildSchemeUrl(String host, String firstPath) {
        StringBuilder schemeBuilder = new StringBuilder("combuydanceljyx");
        schemeBuilder.append("://");
        if (!TextUtils.isEmpty(host)) {
            schemeBuilder.append(host);
        }
        schemeBuilder.append(":");
        schemeBuilder.append("8888");
        if (!TextUtils.isEmpty(firstPath)) {
            schemeBuilder.append(firstPath);
        }
        return schemeBuilder.toString();
    }

    public static boolean openUrl(Activity activity, String url) {
        // A false return means nothing was launched, so callers can fall back to another action.
        if (!canHandleUrl(activity, url)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
        return true;
    }

    /**
     * 打开Schemer url路径,并开启新的task
     * @param context 上下文
     * @param url schemer 地址
     * @return 是否成功
     */
    public static boolean openResolvableUrlInNewTask(Context context, String url) {
        if (!canHandleUrl(context, url)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context; setFlags replaces any other flags on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }



    /**
     * 打开用户设置
     *
     * @param context 上下文
     * @param bundle  携带的数据
     * @return 是否成功
     */
    public static boolean openUserSettings(Context context, Bundle bundle) {
        String userUrl = SchemeNavigator.buildSchemeUrl("platform_user", "/user_setting");

        if (!canHandleUrl(context, userUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userUrl));
        // The bundle is added as one extra under KEY_BUNDLE rather than merged, so the receiver
        // must read that key; a null bundle is stored as a null extra.
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        context.startActivity(intent);
        return true;
    }

    /**
     * 通过url地址打开新的Task
     *
     * @param context 上下文
     * @param url     地址
     * @return 是否成功
     */
    public static boolean openUrlInNewTask(Context context, String url) {
        // Only a null or empty url is rejected here; there is no canHandleUrl check. If nothing
        // can handle the URL, startActivity throws ActivityNotFoundException to the caller instead
        // of this returning false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //打开新的Task

        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
        return true;
    }


    /**
     * 打开商品搜索
     *
     * @param activity activity
     * @param keyword  关键词
     * @return 是否成功
     */
    public static boolean openGoodsSearch(Activity activity, String keyword) {
        String goodsSearchUrl = buildSchemeUrl("platform_search", "/goods_search_home");
        if (!canHandleUrl(activity, goodsSearchUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(goodsSearchUrl));
        Bundle bundle = new Bundle();
        // The keyword goes into the nested bundle, and a null keyword is stored as a null string.
        bundle.putString(BaseConfig.KEY_KEYWORD, keyword);
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        activity.startActivity(intent);
        return true;
    }


    /**
     * 地址是否支持
     *
     * @param context 上下文
     * @param url     地址
     * @return 是否支持
     */
    public static boolean canHandleUrl(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 means the query is not limited to activities in the default category. An empty
        // list makes each guarded caller return false before launching.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
        return !activities.isEmpty();
    }


    /**
     * 打开用户验证页面
     *
     * @param context 上下文
     * @param bundle  携带数据
     * @return 是否成功
     */
    public static boolean openUserUmVerify(Context context, Bundle bundle) {
        String umVerifyUrl = SchemeNavigator.buildSchemeUrl("platform_user", "/user_um_verify");

        if (!canHandleUrl(context, umVerifyUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(umVerifyUrl));
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        context.startActivity(intent);
        return true;
    }

    /**
     * 打开用户验证页面
     *
     * @param context 上下文
     * @param bundle  携带数据
     * @return 是否成功
     */
    public static boolean openUserUmVerifyPage(Context context, Bundle bundle) {
        // Builds the same URL and nested KEY_BUNDLE extra as openUserUmVerify.
        String umVerifyUrl = SchemeNavigator.buildSchemeUrl("platform_user",
                "/user_um_verify");

        if (!canHandleUrl(context, umVerifyUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(umVerifyUrl));
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        context.startActivity(intent);

        return true;
    }

    /************************按传过来的Scheme路径跳转到Activity 构建方法 start***************************/
    /**
     * 打开创建Host与路径 方式的url地址
     *
     * @param activity 当前activity
     * @param host     Host名称
     * @param path     路径
     * @return 是否成功
     */
    public static boolean openBuiltUrl(Activity activity, String host, String path) {
        String url = buildSchemeUrl(host, path);
        if (!canHandleUrl(activity, url)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    /**
     * 打开创建Host与路径 方式的url地址
     *
     * @param activity 当前activity
     * @param host     Host名称
     * @param path     路径
     * @return 是否成功
     */
    public static boolean openBuiltUrlWithExtras(Activity activity, String host, String path, Bundle extras) {
        String url = buildSchemeUrl(host, path);
        if (!canHandleUrl(activity, url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // putExtras copies each entry of extras onto the intent at top level, unlike the nested
        // KEY_BUNDLE form used by the page-specific methods.
        intent.putExtras(extras);
        activity.startActivity(intent);
        return true;
    }

    /**
     * 打开创建Host与路径 方式的url地址
     *
     * @param activity 当前activity
     * @param host     Host名称
     * @param path     路径
     * @return 是否成功
     */
    public static boolean openBuiltUrlForResult(Activity activity, String host, String path, Bundle extras, int requestCode) {
        String url = buildSchemeUrl(host, path);
        if (!canHandleUrl(activity, url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtras(extras);
        // The opened activity's result comes back to this activity's onActivityResult with
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * 打开创建Host与路径 方式的url地址
     *
     * @param activity 当前activity
     * @param host     Host名称
     * @param path     路径
     * @return 是否成功
     */
    public static boolean openBuiltUrlWithTransition(Activity activity, String host, String path, View sourceView, Bundle extras) {
        String url = buildSchemeUrl(host, path);
        if (!canHandleUrl(activity, url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtras(extras);
        activity.startActivity(intent);
        // The platform fade_in/fade_out pair replaces the default animation for this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return true;
    }

    /**
     * 打开地址
     *
     * @param activity 当前activity
     * @param url      地址
     * @return 是否成功
     */
    public static boolean openUrlWithExtras(Activity activity, String url, Bundle extras) {
        if (!canHandleUrl(activity, url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtras(extras);
        activity.startActivity(intent);
        return true;
    }

    /************************按传过来的Scheme路径跳转到Activity 构建方法 end***************************/

    /**
     * 打开网址
     *
     * @param url 地址
     */
    public static boolean openUrlSafely(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent();
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            // The launch goes through ActivityNavigator.startActivity, so it shares the 600 ms
            // throttle: a call inside that window launches nothing yet still returns true.
            // Exceptions from the launch, such as no activity for the URL, are logged and turned
            // into a false return.
            ActivityNavigator.startActivity(activity, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 打开H5页面(x5内核)
     */
    public static boolean openH5Page(Context context, int intentType, Bundle bundle) {
        String h5Url = SchemeNavigator.buildSchemeUrl("platform_web", "/h5");

        if (!canHandleUrl(context, h5Url)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
        // The type and bundle use fixed string keys rather than BaseConfig constants, so the
        // receiving page must read these exact names; addFlags keeps any flags already set.
        intent.putExtra("x5_intent_type", intentType);
        intent.putExtra("x5_intent_bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }


    /**
     * 打开App首页
     *
     * @return 是否成功
     */
    public static boolean openAppHome(Activity activity, Bundle bundle) {
        String appHomeUrl = SchemeNavigator.buildSchemeUrl("applink", "/index");
        if (!canHandleUrl(activity, appHomeUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appHomeUrl));
        // The caller's bundle is nested under KEY_BUNDLE; a null bundle is passed on as a null
        // extra.
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        activity.startActivity(intent);
        return true;
    }


    /**
     * 打开App首页
     *
     * @return 是否成功
     */
    public static boolean openAppHomeNewTask(Context context, Bundle bundle) {
        String appHomeUrl = SchemeNavigator.buildSchemeUrl("applink", "/index");

        if (!canHandleUrl(context, appHomeUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appHomeUrl));
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        // NEW_TASK allows this to start from a non-Activity context, while openAppHome takes an
        // Activity and adds no flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }


    /**
     * 打开App首页, 并携带标记
     *
     * @return 是否成功
     */
    public static boolean openAppHomeWithFlag(Context context) {
        String appHomeUrl = SchemeNavigator.buildSchemeUrl("applink", "/index");

        if (!canHandleUrl(context, appHomeUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appHomeUrl));
        Bundle bundle = new Bundle();
        // The receiver sees KEY_HOME_FLAG set to true inside the nested KEY_BUNDLE, and no other
        // data is passed.
        bundle.putBoolean(BaseConfig.KEY_HOME_FLAG, true);
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        context.startActivity(intent);
        return true;
    }


    /**
     * 打开商品详情
     *
     * @param shopId    店铺ID
     * @param goodsId   商品ID
     * @param goodsUid  商品UID
     * @param appAlias  商品别名
     * @param invUid    库存UID
     * @param queryOnly 只查询标记
     * @return 是否成功
     */
    public static boolean openGoodsDetails(Activity activity, String shopId, String goodsId, String goodsUid, String appAlias, String invUid, String queryOnly) {
        String goodsDetailsUrl = SchemeNavigator.buildSchemeUrl("platform_details", "/goods_details_home");

        if (!canHandleUrl(activity, goodsDetailsUrl)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(goodsDetailsUrl));
        Bundle bundle = new Bundle();
        // All six values go into the nested bundle as strings, nulls included; queryOnly is passed
        // as a string, not a boolean.
        bundle.putString(BaseConfig.KEY_SHOP_ID, shopId);
        bundle.putString(BaseConfig.KEY_GOODS_ID, goodsId);
        bundle.putString(BaseConfig.KEY_UID, goodsUid);
        bundle.putString(BaseConfig.KEY_APP_ALIAS, appAlias);
        bundle.putString(BaseConfig.KEY_INV_UID, invUid);
        bundle.putString(BaseConfig.KEY_QUERY_ONLY, queryOnly);
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        activity.startActivity(intent);
        return true;
    }


    /**
     * 打开主播主页
     *
     * @param goodsUid      商品UID
     * @return 是否成功
     */
    public static boolean openAnchorHome(Context context, String anchorUidType, String goodsUid) {
        String anchorHomeUrl = SchemeNavigator.buildSchemeUrl("platform_anchor", "/anchor_home");
        if (!canHandleUrl(context, anchorHomeUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(anchorHomeUrl));
        Bundle bundle = new Bundle();
        // anchorUidType is stored under KEY_UID and goodsUid under KEY_GOODS_UID, whereas
        // openGoodsDetails puts its goods UID under KEY_UID.
        bundle.putString(BaseConfig.KEY_UID, anchorUidType);
        bundle.putString(BaseConfig.KEY_GOODS_UID, goodsUid);
        intent.putExtra(BaseConfig.KEY_BUNDLE, bundle);
        context.startActivity(intent);
        return true;
    }

}
