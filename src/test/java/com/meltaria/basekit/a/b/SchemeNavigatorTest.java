/*
 * Checks that buildSchemeUrl joins a host and a path into a scheme URL with port 8888. It also
 * checks that canHandleUrl, asking Robolectric's package manager, reports true for host and path
 * pairs that the manifest declares and false otherwise.
 */
package com.meltaria.basekit.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemeNavigatorTest {

    @Test
    public void builtUrlResolvesThroughTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        String url = SchemeNavigator.buildSchemeUrl("platform_search", "/goods_search_home");
        assertEquals("combuydanceljyx://platform_search:8888/goods_search_home", url);
        assertTrue(SchemeNavigator.canHandleUrl(app, url));
        assertTrue(SchemeNavigator.canHandleUrl(app, SchemeNavigator.buildSchemeUrl("applink", "/index")));
        // Same host with a path the manifest does not declare: the match has to take the path into
        // account, not only the host.
        assertFalse(SchemeNavigator.canHandleUrl(app, SchemeNavigator.buildSchemeUrl("platform_search", "/nowhere")));
    }
}
