package com.meltaria.basekit;

/**
 * Keys of the extras and bundles that screens pass to each other. A sender and a reader that name
 * a key differently must see the same value: EXTRA_BUNDLE == KEY_BUNDLE, EXTRA_KEYWORD ==
 * KEY_KEYWORD, EXTRA_URL == KEY_URL.
 */
public class BaseConfig {

    public static final String PLATFORM = "android";

    public static final String KEY_BUNDLE = "key_bundle";
    public static final String EXTRA_BUNDLE = KEY_BUNDLE;

    public static final String KEY_KEYWORD = "key_keyword";
    public static final String EXTRA_KEYWORD = KEY_KEYWORD;

    public static final String EXTRA_INDEX = "extra_index";

    public static final String KEY_URL = "key_url";
    public static final String EXTRA_URL = KEY_URL;

    /** Booleans put in the home screen's bundle. */
    public static final String KEY_HOME_FLAG = "key_home_flag";
    public static final String KEY_LOGIN_EXPIRED = "key_login_expired";
    public static final String KEY_TO_HOME = "key_to_home";

    public static final String KEY_SHOP_ID = "key_shop_id";
    public static final String KEY_GOODS_ID = "key_goods_id";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_APP_ALIAS = "key_app_alias";
    public static final String KEY_INV_UID = "key_inv_uid";
    public static final String KEY_QUERY_ONLY = "key_query_only";
    public static final String KEY_GOODS_UID = "key_goods_uid";

    /** A Serializable BaseGoods. */
    public static final String KEY_BASE_GOODS = "key_base_goods";

    public static final String KEY_APP_UPDATE_ENTITY = "key_app_update_entity";

    public static final String JUMP_TYPE_KEY = "jump_type_key";
    public static final String JUMP_BEAN_KEY = "jump_bean_key";
}
