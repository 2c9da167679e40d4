/*
 * Starts a JDK HttpServer on a free loopback port and puts one header and one param into
 * ConfigHolder. It then posts through OkGo with an MCallBack subclass whose onSuccess stores the
 * parsed body. The server handler records the tag header and the raw form body. The test pumps the
 * Robolectric main looper until the callback fires or ten seconds pass, then checks both the
 * parsed Result and what reached the server. ConfigHolder is set before the post is built, and the
 * last assertion expects its header and param on the wire.
 */
package krt.wid.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConfigHolder;
import unnamed.LoadingConfig;

/**
 * A POST through OkGo with the app's MCallBack reaches a server on 127.0.0.1, carries the common
 * header and param that App hands to ConfigHolder, and comes back as a parsed Result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MCallBackRequestTest {

    @Test
    public void postReachesLocalServerAndParsesResult() throws Exception {
        // Set on the server's handler thread and read on the test thread afterwards, so an
        // AtomicReference carries it; it holds the tag header and the body, joined by one space.
        final AtomicReference<String> sent = new AtomicReference<>();
        // Port 0 lets the OS pick any free port, which getAddress() reads back when the URL is
        // built; backlog 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/queryList", exchange -> {
            // For the expected request this becomes "krt006 appType=android&token=t1": the header
            // value, a space, then the form body with the config param ahead of the request's own
            // param.
            sent.set(exchange.getRequestHeaders().getFirst("tag") + " " + read(exchange.getRequestBody()));
            byte[] reply = "{\"code\":0,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Passing the exact byte count makes the server send a fixed Content-Length rather
            // than a chunked body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigHolder.setInstance(LoadingConfig.builder().putHeader("tag", "krt006").putParam("appType", "android").build());
            // MCallBack takes an Activity, so a real one is built and taken through create, start
            // and resume.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final AtomicReference<Result<List<String>>> result = new AtomicReference<>();
            OkGo.<Result<List<String>>>post("http://127.0.0.1:" + server.getAddress().getPort() + "/api/queryList")
                    .params("token", "t1")
                    .execute(new MCallBack<Result<List<String>>>(activity) {
                        @Override
                        public void onSuccess(Response<Result<List<String>>> response) {
                            result.set(response.body());
                        }
                    });
            // Callbacks posted to the paused main looper run only when the test idles it, so each
            // round idles and then sleeps 10 ms to let the network thread progress; the loop stops
            // at the first result or after ten seconds.
            for (long end = System.currentTimeMillis() + 10000; result.get() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(result.get());
            assertTrue(result.get().isSuccess());
            assertEquals("ok", result.get().msg);
            assertEquals(Arrays.asList("a", "b"), result.get().data);
            // Checked last: this proves the ConfigHolder header was sent and that appType precedes
            // token in the body.
            assertEquals("krt006 appType=android&token=t1", sent.get());
        } finally {
            // Delay 0 closes at once without waiting for open exchanges, and the finally block
            // releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Reads 1 KB at a time until -1 and decodes the collected bytes as UTF-8; an empty body gives
     * an empty string.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
