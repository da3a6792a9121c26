/*
 * Drives the push module end to end inside Robolectric. It builds push payload JSON and feeds it
 * either through the SDK's intent service or straight to the click receiver. It then reads the
 * activity start that a click produced. Clicks route by jump_type: 1000 goes to goods details with
 * a shop id, 1001 to an anchor page with a uid, 1002 to a web page bundle, and an unknown type
 * such as 2000 to nothing. With no current activity, a click opens the home link in a new task and
 * carries the jump along with it.
 */
package com.meltaria.lib_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.base.mvp.BaseApplication;
import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.basekit.entity.base.PushMsgBean;
import com.meltaria.lib_push.getui.GeTuiPushIntentService;
import com.meltaria.lib_push.getui.PushNotifyClickReceiver;
import com.igexin.sdk.message.GTTransmitMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Robolectric's application object: registered receivers, started services and started
     * activities are all observed through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the envelope that the receiver parses: a fixed title and content, plus a jump object
     * whose jump_value is itself a JSON string, so its quotes are escaped. Example: push("1001",
     * "{\"anchorId\":\"102\"}") nests that object as an escaped string.
     */
    private static String push(String type, String value) {
        return "{\"message\":{\"title\":\"今日好物\",\"content\":\"精华水直播价\"},"
                + "\"jump\":{\"jump_type\":\"" + type + "\",\"jump_value\":\"" + value.replace("\"", "\\\"") + "\"}}";
    }

    private Intent click(String type, String value) {
        // Parses with fastjson into the bean type and wraps it under the pushMessage extra that
        // the click receiver reads.
        PushMsgBean bean = com.alibaba.fastjson.JSON.parseObject(push(type, value), PushMsgBean.class);
        return new Intent(app, PushNotifyClickReceiver.class).putExtra("pushMessage", bean);
    }

    /** Hands a broadcast to the receiver the manifest declares for it, as the system does. */
    private void deliver(Intent intent) throws Exception {
        // Resolving through the package manager requires the manifest to declare a receiver for
        // this intent; get(0) throws when none matches, failing the test. The match is then built
        // by reflection and called directly.
        ResolveInfo declared = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
        ((BroadcastReceiver) Class.forName(declared.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
    }

    private Intent opened() {
        // Runs pending main-looper work, so an activity start posted by the receiver has happened
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the start, so each call sees only the next one, or null
        // when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Pass-through messages the SDK hands to the intent service show notifications; each tap opens its own message's page. */
    @Test
    public void transmittedMessagesShowNotificationsAndEachClickOpensItsPage() throws Exception {
        // Sets up an activity before any click, as the next two tests also do; the last test
        // clears the current activity instead.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        String[] messages = {push("1000", "{\"goodsId\":\"tb1001\",\"id\":\"1\",\"anchorId\":\"101\",\"source\":\"1\"}"),
                push("1001", "{\"anchorId\":\"102\"}")};
        List<Notification> shown = new ArrayList<>();
        for (int n = 0; n < messages.length; n++) {
            // The push JSON travels as UTF-8 bytes inside a GTTransmitMessage in the data extra,
            // with action 10001.
            Intent sdk = new Intent(app, GeTuiPushIntentService.class).putExtra("action", 10001).putExtra("data",
                    new GTTransmitMessage("appid", "cid", app.getPackageName(), "task1", "msg" + n, messages[n].getBytes(StandardCharsets.UTF_8)));
            // Fails unless the manifest declares the intent service for this intent.
            assertNotNull(app.getPackageManager().resolveService(sdk, 0));
            Robolectric.buildService(GeTuiPushIntentService.class, sdk).create().startCommand(0, 1);
            // Polls up to 300 times at 10 ms, about 3 s, until a new notification appears, since
            // the service need not post it before startCommand returns.
            for (int i = 0; i < 300 && notifications.size() == n; i++) {
                Thread.sleep(10);
            }
            // Picks the notification not yet collected, so shown[n] belongs to message n whatever
            // order getAllNotifications uses; get() throws if none appeared.
            shown.add(notifications.getAllNotifications().stream().filter(x -> !shown.contains(x)).findFirst().get());
        }

        Notification first = shown.get(0);
        assertEquals("今日好物", shadowOf(first).getContentTitle().toString());
        assertEquals("精华水直播价", shadowOf(first).getContentText().toString());
        // Sends the notification's own pending intent through the receiver the manifest declares,
        // as a user tap would.
        deliver(shadowOf(first.contentIntent).getSavedIntent());
        Intent details = opened();
        // Jump type 1000 opens the goods details link and passes goodsId as KEY_SHOP_ID inside
        // KEY_BUNDLE.
        assertEquals("combuydanceljyx://platform_details:8888/goods_details_home", details.getDataString());
        assertEquals("tb1001", details.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_SHOP_ID));
        // The second notification opens its own anchor, 102, so each notification keeps its own
        // message.
        deliver(shadowOf(shown.get(1).contentIntent).getSavedIntent());
        assertEquals("102", opened().getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));
    }

    /** Anchor and H5 pushes open their pages, an unknown type opens nothing, a Mi push click goes the same way. */
    @Test
    public void clickOpensThePageItsTypeNames() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        PushNotifyClickReceiver receiver = new PushNotifyClickReceiver();

        // Type 1001 carries anchorId 101 into KEY_UID.
        receiver.onReceive(app, click("1001", "{\"anchorId\":\"101\"}"));
        Intent anchor = opened();
        assertEquals("combuydanceljyx://platform_anchor:8888/anchor_home", anchor.getDataString());
        assertEquals("101", anchor.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));

        // Type 1002 is a web page: the URL arrives under x5_jump_url in x5_intent_bundle, not in
        // KEY_BUNDLE.
        receiver.onReceive(app, click("1002", "{\"title\":\"活动\",\"url\":\"https://h5.example/a\"}"));
        Bundle h5 = opened().getBundleExtra("x5_intent_bundle");
        assertEquals("https://h5.example/a", h5.getString("x5_jump_url"));

        // Unknown type 2000 starts nothing, so opened() returns null.
        receiver.onReceive(app, click("2000", "{}"));
        assertNull(opened());

        // A Mi push message carries the same JSON under its jump extra key and is delivered by
        // broadcast action to the receiver the manifest declares for it.
        Map<String, String> extra = Collections.singletonMap("jump", push("1001", "{\"anchorId\":\"102\"}"));
        deliver(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", new MiPushMessage("精华水直播价", null, null, true, extra)));
        assertEquals("102", opened().getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));
    }

    /** A push without a jump, or with a jump value that is not a jump object, opens nothing and does not crash. */
    @Test
    public void clickWithoutAUsableJumpOpensNothing() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // A payload with no jump object at all.
        PushMsgBean noJump = com.alibaba.fastjson.JSON.parseObject("{\"message\":{\"title\":\"今日好物\"}}", PushMsgBean.class);
        new PushNotifyClickReceiver().onReceive(app, new Intent(app, PushNotifyClickReceiver.class).putExtra("pushMessage", noJump));
        // A plain string as jump_value instead of a JSON object.
        new PushNotifyClickReceiver().onReceive(app, click("1000", "tb1001"));
        // One null check covers both clicks: neither of them started an activity.
        assertNull(opened());
    }

    /** When the app is not running, a goods push opens the home screen in a new task, carrying the jump. */
    @Test
    public void clickWhenAppIsNotRunningOpensHomeWithTheJump() {
        BaseApplication.setCurrentActivity(null); // the process was started for this click: no screen yet

        new PushNotifyClickReceiver().onReceive(app, click("1000", "{\"goodsId\":\"tb1001\"}"));

        Intent home = opened();
        assertEquals("combuydanceljyx://applink:8888/index", home.getDataString());
        // Masks out the other flags so only NEW_TASK is checked; Android requires that flag when
        // an activity is started from a context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle jump = home.getBundleExtra(BaseConfig.KEY_BUNDLE);
        // The jump type and the parsed PushJumpBean travel in KEY_BUNDLE for the home screen to
        // act on once it starts.
        assertEquals("1000", jump.getString(BaseConfig.JUMP_TYPE_KEY));
        assertEquals("tb1001", ((PushJumpBean) jump.getSerializable(BaseConfig.JUMP_BEAN_KEY)).getGoodsId());
    }
}
