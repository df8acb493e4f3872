package com.melvelin.vnsgu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * A MockWebServer that the app reaches as its HTTP proxy, as the run reaches the stand-in server.
 * Replies are set per host and path ("app.campus.example/api/masterlinks"); others get 404.
 */
public class ProxyServer extends ExternalResource {

    final MockWebServer server = new MockWebServer();
    final Map<String, MockResponse> replies = new HashMap<>();
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String target = request.getRequestLine().split(" ")[1].replaceFirst("^http://", "");
                MockResponse reply = replies.get(target);
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    ProxyServer reply(String target, String body) {
        replies.put(target, new MockResponse().setBody(body));
        return this;
    }

    /** Waits until the app has asked for target ("host/path"), and returns that request. */
    RecordedRequest asked(String target) throws InterruptedException {
        String line = " http://" + target + " ";
        waitUntil(() -> requests.stream().anyMatch(r -> r.getRequestLine().contains(line)));
        return requests.stream().filter(r -> r.getRequestLine().contains(line)).findFirst()
                .orElseThrow(() -> new AssertionError("not asked for " + target));
    }

    /** Runs the main looper and the clock until the condition holds, for at most five seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
