/*
 * Runs a login, a profile fetch and a logout through the UserSession singleton. It checks that
 * saving the fetched profile merges into the logged-in user instead of replacing it. The phone and
 * token saved at login survive saveUserInfo even though the fetched bean carries neither. The
 * token also reaches AppProfile, and clearUserInfo ends the login and empties that token.
 */
package com.meltaria.basekit.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void fetchedProfileKeepsLoginTokenUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance();
        // Starts from the bean the session already holds for this context, so the fields set here
        // are added to it.
        UserBean login = session.getUserBean(context);
        login.setPhone("13800000000");
        login.setToken("tok-1");
        session.saveUserBean(context, login);

        UserBean profile = new UserBean();
        profile.setNickname("小明");
        UserInfoResponseEntity entity = new UserInfoResponseEntity();
        entity.setUser(profile);
        session.saveUserInfo(context, entity);

        assertTrue(session.isLogin());
        assertEquals("小明", session.getUserInfo().getNickname());
        // The phone was set only at login, yet it still reads back after the profile save.
        assertEquals("13800000000", session.getUserInfo().getPhone());
        assertEquals("tok-1", AppProfile.getInstance().getAppToken());

        session.clearUserInfo(context);
        assertFalse(session.isLogin());
        assertEquals("", AppProfile.getInstance().getAppToken());
    }
}
