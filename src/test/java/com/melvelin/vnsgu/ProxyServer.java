package com.melvelin.vnsgu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.rules.ExternalResource;

/**
 * A MockWebServer that the app reaches as its HTTP proxy, as the run reaches the stand-in server,
 * and a second one as its HTTPS proxy: a CONNECT opens the tunnel, then TLS with a certificate for
 * the HTTPS hosts that this JVM trusts. Replies are set per host and path
 * ("app.campus.example/api/masterlinks"); others get 404.
 */
public class ProxyServer extends ExternalResource {

    final MockWebServer server = new MockWebServer();
    final MockWebServer tunnel = new MockWebServer();
    final Map<String, MockResponse> replies = new HashMap<>();
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final HeldCertificate certificate = new HeldCertificate.Builder()
            .addSubjectAlternativeName("annualreport.example")
            .addSubjectAlternativeName("app.portal.example").build();
    private SSLSocketFactory platform;

    private class Replies extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if (request.getMethod().equals("CONNECT")) {
                return new MockResponse();
            }
            requests.add(request);
            MockResponse reply = replies.get(target(request));
            return reply != null ? reply : new MockResponse().setResponseCode(404);
        }
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Replies());
        server.start();
        tunnel.setDispatcher(new Replies() {
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tunnel.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        tunnel.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getPort()));
        platform = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(platform);
        try {
            shutdown();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Stops both proxies, so that the app can reach no server. */
    void shutdown() throws Exception {
        server.shutdown();
        tunnel.shutdown();
    }

    ProxyServer reply(String target, String body) {
        replies.put(target, new MockResponse().setBody(body));
        return this;
    }

    /** "host/path" of a request, whether it came through the HTTP proxy or the HTTPS tunnel. */
    static String target(RecordedRequest request) {
        String path = request.getRequestLine().split(" ")[1];
        return path.startsWith("/") ? request.getHeader("Host") + path : path.replaceFirst("^http://", "");
    }

    /** Waits until the app has asked for target ("host/path"), and returns that request. */
    RecordedRequest asked(String target) throws InterruptedException {
        waitUntil(() -> requests.stream().anyMatch(r -> target(r).equals(target)));
        return requests.stream().filter(r -> target(r).equals(target)).findFirst()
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
