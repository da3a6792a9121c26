/*
 * Declares what an auth page controller offers: show it, release it, and react to resume.
 */
package com.meltaria.plat_user_lib.page.login.onekey;

/**
 * <b>project:</b> 抽象UI控制器<br>
 */
public interface AuthPageController {
    //显示授权页面
    void showAuthPage();

    //页面销毁时的释放工作
    void release();

    void onResume();
}
