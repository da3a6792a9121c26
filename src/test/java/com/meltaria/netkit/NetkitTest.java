/*
 * Tests the network layer against a MockWebServer whose URL goes into the app.backend.url system
 * property, which the repositories and HostInterceptor read. Responses come in an envelope whose
 * code picks the path: 200 passes the data on and syncs server time, 401022 calls onTokenError,
 * and other codes call onApiError with msg and info joined. Other cases check charset decoding,
 * the JSON request converter, host routing by the urlname header and version comparison. tearDown
 * resets the property and both tokens, which are process-wide state.
 */
package com.meltaria.netkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.utinity.time.ServerTimeSync;
import com.meltaria.netkit.api.ExApiHelper;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.netkit.converter.ApiErrorConsumer;
import com.meltaria.netkit.converter.GsonConverterFactory;
import com.meltaria.netkit.interceptor.HostInterceptor;
import com.meltaria.netkit.service.StatApiClient;
import com.meltaria.netkit.update.api.AppUpdateRepo;
import com.meltaria.netkit.update.version.VersionUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

@RunWith(RobolectricTestRunner.class)
public class NetkitTest {

    /**
     * Callbacks append here in call order, and the assertions run right after subscribe, so the
     * calls must finish before subscribe returns.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Without these resets the next test would see this test's backend address and auth
        // tokens.
        System.clearProperty("app.backend.url");
        AppProfile.getInstance().setAppTempToken("");
        AppProfile.getInstance().setAppToken("");
    }

    /**
     * Records each error path as a short tag: token, api with code and message, or error with
     * code.
     */
    private ApiErrorConsumer errors() {
        return new ApiErrorConsumer() {
            @Override
            protected void onTokenError() {
                events.add("token");
            }

            @Override
            protected void onApiError(int code, String msg) {
                events.add("api " + code + " " + msg);
            }

            @Override
            protected void onError(int code, String msg) {
                events.add("error " + code);
            }
        };
    }

    /** Envelope: 200 passes the data on and syncs server time, 401022 is a token error, another code an API error; headers added, urlname dropped. */
    @Test
    public void repositoriesThroughBackendSettingAndEnvelope() throws Exception {
        MockWebServer server = new MockWebServer();
        // time is epoch seconds that the client adopts as the server time.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"time\":2000000000,\"data\":{\"version\":\"2.1.0\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":401022,\"msg\":\"expired\"}"));
        // msg and info are joined, so onApiError receives "bad!".
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"bad\",\"info\":\"!\"}"));
        // The stat client hands back the raw body without the envelope check, so code 0 is
        // reported as a result, not an error.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        // Points the repositories at the mock server; the last routing test shows that
        // HostInterceptor then sends every request here whatever its urlname.
        System.setProperty("app.backend.url", server.url("/").toString());
        AppProfile.getInstance().setAppToken("tok");
        // Both tokens are set so the request shows which one goes out: the update check sends the
        // temp token as Auth-Token.
        AppProfile.getInstance().setAppTempToken("tmp");

        AppUpdateRepo.INSTANCE.checkAppUpdate().subscribe(r -> events.add("ok " + r.getData().getVersion()), errors());
        GoodsRepository.INSTANCE.getPrivilege("g1").subscribe(r -> events.add("ok"), errors());
        ExApiHelper.collect(Collections.singletonMap("goodsIds", "g1")).subscribe(r -> events.add("ok"), errors());
        StatApiClient.INSTANCE.sendPoint(RequestBody.create(MediaType.parse("application/json"), "{\"eventName\":\"e\"}"))
                .subscribe(r -> events.add("stat " + r), errors());

        // Each call used one queued response, in subscribe order, so the four events match the
        // four bodies above.
        assertEquals(List.of("ok 2.1.0", "token", "api 500 bad!", "stat {\"code\":0}"), events);
        // Server time is synced from the 200 envelope; 60 s of slack allows for time passing
        // during the test.
        assertTrue(Math.abs(ServerTimeSync.getInstance().getCurrentTime() - 2000000000L) < 60);
        RecordedRequest update = server.takeRequest();
        assertEquals("/api/live/check-app-version?type=android", update.getPath());
        assertEquals("tmp", update.getHeader("Auth-Token"));
        // urlname only steers routing and is removed before the request leaves.
        assertNull(update.getHeader("urlname"));
        assertEquals("/api/live/get-privilege-link?goodsId=g1", server.takeRequest().getPath());
        RecordedRequest collect = server.takeRequest();
        assertEquals("POST /api/live/customer/collect", collect.getMethod() + " " + collect.getPath());
        // The collect map goes out form-encoded, not as JSON.
        assertEquals("goodsIds=g1", collect.getBody().readUtf8());
        RecordedRequest stat = server.takeRequest();
        // sendPoint forwards its JSON body unchanged.
        assertEquals("POST /sendPoint {\"eventName\":\"e\"}", stat.getMethod() + " " + stat.getPath() + " " + stat.getBody().readUtf8());
        server.shutdown();
    }

    /** A body in the charset its Content-Type names (GBK) is read in that charset. */
    @Test
    public void envelopeInDeclaredCharsetKeepsItsText() throws Exception {
        MockWebServer server = new MockWebServer();
        // The text is sent as GBK bytes; read as UTF-8 they would be garbled, so the converter
        // must use the charset the header declares.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=GBK")
                .setBody(new okio.Buffer().write("{\"code\":200,\"data\":{\"version\":\"新版\"}}".getBytes("GBK"))));
        server.start();
        System.setProperty("app.backend.url", server.url("/").toString());
        AppUpdateRepo.INSTANCE.checkAppUpdate().subscribe(r -> events.add("ok " + r.getData().getVersion()), errors());
        assertEquals(List.of("ok 新版"), events);
        server.shutdown();
    }

    /** An object body is written as JSON by the app's converter and labelled as JSON. */
    @Test
    @SuppressWarnings("unchecked")
    public void objectBodyGoesOutAsJson() throws Exception {
        // Called directly, with null for the Retrofit argument, to test the request converter on
        // its own.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) GsonConverterFactory.create()
                .requestBodyConverter(Map.class, new Annotation[0], new Annotation[0], null);
        RequestBody body = converter.convert(Collections.singletonMap("goodsIds", "g1"));
        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals("{\"goodsIds\":\"g1\"}", sent.readUtf8());
        // Only type and subtype are compared, so a charset parameter on the content type does not
        // matter.
        assertEquals("application/json", body.contentType().type() + "/" + body.contentType().subtype());
    }

    /**
     * Sends one request through HostInterceptor and then a final interceptor that records the URL
     * it received and answers 200 without any network; returns that URL.
     */
    private String routedUrl(String urlname) throws Exception {
        List<String> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostInterceptor())
                .addInterceptor(chain -> {
                    seen.add(chain.request().url().toString());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        // The original host is main.example; the path and query must survive rerouting.
        Request.Builder request = new Request.Builder().url("http://main.example/sendPoint?a=1");
        if (urlname != null) {
            request.header("urlname", urlname);
        }
        // close releases the response body.
        client.newCall(request.build()).execute().close();
        return seen.get(0);
    }

    @Test
    public void hostInterceptorRoutesByUrlnameUnlessBackendIsSet() throws Exception {
        // Named hosts replace the scheme and host but keep the path and query.
        assertEquals("https://stats.example/sendPoint?a=1", routedUrl("stat"));
        assertEquals("https://content.example/sendPoint?a=1", routedUrl("cms_java"));
        // base keeps the request's own host.
        assertEquals("http://main.example/sendPoint?a=1", routedUrl("base"));
        // With the property set, both an unlisted urlname and no header at all are routed to it.
        System.setProperty("app.backend.url", "http://127.0.0.1:8123/");
        assertEquals("http://127.0.0.1:8123/sendPoint?a=1", routedUrl("local_test"));
        assertEquals("http://127.0.0.1:8123/sendPoint?a=1", routedUrl(null));
    }

    @Test
    public void compareVersion() {
        // Parts compare as numbers: 9 is less than 10, so 1.9 is older than 1.10.
        assertEquals(-1, VersionUtils.compareVersion("1.9", "1.10"));
        // Missing parts count as 0, so 1.2 equals 1.2.0.
        assertEquals(0, VersionUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(1, VersionUtils.compareVersion("1.2.1", "1.2"));
        // An empty version compares equal to 3 instead of failing.
        assertTrue(VersionUtils.compareVersion("", "3") == 0);
    }
}
