package com.meltaria.plat_web_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.routerkit.component.RouterRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Nothing listens on port 1. The URL is only compared as a string, because Robolectric's
     * WebView records loaded URLs without fetching them.
     */
    private static final String URL = "http://127.0.0.1:1/#/feedback";

    /** Opens the h5 route as SchemeNavigator.openH5Page starts it. */
    private WebActivity open(String title, String url) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("x5_jump_title", title);
        bundle.putString("x5_jump_url", url);
        // openH5Page must report true and leave its intent on the application's shadow, where
        // getNextStartedActivity takes it.
        assertTrue(SchemeNavigator.openH5Page(app, 1, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The manifest must resolve that intent to WebActivity, so a broken intent filter fails
        // here instead of producing a wrong screen.
        assertEquals(WebActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Runs work the activity posted during setup, such as the page load, before the test reads
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks only at direct children of top_bar and returns the text of the first TextView among
     * them, or null if there is none.
     */
    private static String titleOf(WebActivity activity) {
        ViewGroup topBar = activity.findViewById(R.id.top_bar);
        for (int i = 0; i < topBar.getChildCount(); i++) {
            if (topBar.getChildAt(i) instanceof TextView) {
                return ((TextView) topBar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static String prompt(WebView webView, String json) {
        // The JsPromptResult's receiver does nothing because the test never checks the prompt
        // result, only the URL loaded back.
        JsPromptResult result = new JsPromptResult(r -> { });
        // The "bridge:7" part carries the callback id. bridgeCallIsAnswered expects the answer as
        // JSBridge.onFinish('7', ...).
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, URL, "JSBridge://bridge:7/intentCommon?" + json, "", result);
        // Idles so that an answer posted to the main looper is loaded before getLastLoadedUrl is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void h5RouteShowsTitleAndLoadsUrl() {
        WebActivity activity = open("在线反馈", URL);
        assertEquals("在线反馈", titleOf(activity));
        WebView webView = activity.findViewById(R.id.webView);
        // The platform and version parameters are appended to the end of the string, after the
        // #/feedback fragment.
        assertEquals(URL + "?platform=android&version=1.0.0", shadowOf(webView).getLastLoadedUrl());
        assertTrue(RouterRegister.getInstance().getService("IWebService") != null);
    }

    @Test
    public void emptyUrlShowsTitleWithoutPage() {
        WebActivity activity = open("关于我们", "");
        assertEquals("关于我们", titleOf(activity));
        // With an empty URL the title is still set, but no WebView exists in the layout.
        assertNull(activity.findViewById(R.id.webView));
    }

    @Test
    public void statusBarParamHidesTheTopBar() {
        // The status_bar parameter is Uri-encoded JSON; hide_nav_bar set to 1 must hide the whole
        // top bar.
        WebActivity activity = open("t", URL + "?status_bar=" + Uri.encode("{\"hide_nav_bar\":1}"));
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());
    }

    @Test
    public void bridgeCallIsAnswered() {
        WebView webView = open("t", URL).findViewById(R.id.webView);
        String answer = prompt(webView, "{\"action\":\"getStatusBarHeight\"}");
        // The assertion message is the loaded URL itself, so a failure shows what was actually
        // answered.
        assertTrue(answer, answer.startsWith("javascript:JSBridge.onFinish('7', {\"statusBarHeight\":"));
    }

    @Test
    public void shareFromPageOpensDialogAndChannelReachesShareService() {
        WebActivity activity = open("t", URL);
        prompt(activity.findViewById(R.id.webView), "{\"action\":\"share\",\"data\":{\"url\":\"http://s.example/p/1\",\"title\":\"好物\",\"content\":\"看看\"}}");
        ShareDialog dialog = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView grid = dialog.getView().findViewById(com.meltaria.lib_share.R.id.grid_pop_share);
        // The share grid offers three channels.
        assertEquals(3, grid.getAdapter().getCount());
        // Clears earlier logs so that the first "UMShare" entry is the one written by this click.
        ShadowLog.clear();
        // Position 1 is the channel the log names WEIXIN. The thumb stays empty because the page
        // sent no picture.
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WEIXIN web url=http://s.example/p/1 title=好物 description=看看 thumb=",
                ShadowLog.getLogsForTag("UMShare").get(0).msg);
        // The share fails in this environment, and the activity reports it with a toast that
        // starts with 分享失败.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void shareWithoutLinkSaysItFailed() {
        WebActivity activity = open("t", URL);
        prompt(activity.findViewById(R.id.webView), "{\"action\":\"share\"}");
        // A share call without data opens no dialog and gives exactly the failure toast.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void pageFileInputOpensTheChooser() {
        WebActivity activity = open("t", URL);
        WebView webView = activity.findViewById(R.id.webView);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // The chooser params return the prepared GET_CONTENT intent, which the activity must start
        // for a result.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        });
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // the result goes through WebChromeClient.FileChooserParams.parseResult, which needs a real WebView provider
    }

    @Test
    public void pageFileInputIsAnsweredWhenNoAppCanPick() {
        WebActivity activity = open("t", URL);
        WebView webView = activity.findViewById(R.id.webView);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
        // activity handles, as this image pick does here.
        shadowOf(activity.getApplication()).checkActivities(true);
        boolean[] answered = {false};
        // The callback sets the flag only when it receives null, the "nothing picked" answer a
        // page needs so its file input is not left waiting.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> answered[0] = uris == null, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        assertTrue(answered[0]);
    }
}
