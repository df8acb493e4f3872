/*
 * Stand-in for the app's servers, whose hosts under .example don't exist. The app reaches it as
 * its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>) and its HTTPS proxy
 * (https.proxyHost=127.0.0.1, https.proxyPort=<port + 1>, trusting the certificate in the trust
 * store that it prints), so every URL in the app stays as written; each host's replies are
 * computed from the request and the data files in stubs/data.
 *
 * Run: java stubs/server/StandInServer.java [port]   (default 8089)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    static final Path DATA = Path.of(System.getProperty("stubs.data", "stubs/data"));

    /** The HTTPS hosts' key and certificate, made once by the JDK's keytool, and a trust store. */
    static final Path KEYS = Path.of(System.getProperty("java.io.tmpdir"), "stand-in-keys.p12");
    static final Path TRUST = Path.of(System.getProperty("java.io.tmpdir"), "stand-in-trust.p12");
    static final String PASSWORD = "stand-in";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", StandInServer::handle);
        secure.start();
        ServerSocket tunnel = new ServerSocket(port + 1, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            while (true) {
                try {
                    Socket app = tunnel.accept();
                    new Thread(() -> join(app, secure.getAddress().getPort())).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        System.out.println("stand-in server on 127.0.0.1:" + port + ", HTTPS proxy on " + (port + 1)
                + ", trust store " + TRUST + " (password " + PASSWORD + ")");
    }

    /** TLS for annualreport.example and app.portal.example, the hosts that the app asks by HTTPS. */
    static SSLContext tls() throws Exception {
        if (!Files.exists(KEYS)) {
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", KEYS.toString(), "-storepass", PASSWORD, "-alias", "stand-in",
                    "-keyalg", "RSA", "-dname", "CN=stand-in", "-validity", "3650",
                    "-ext", "SAN=dns:annualreport.example,dns:app.portal.example").inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance(KEYS.toFile(), PASSWORD.toCharArray());
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in", keys.getCertificate("stand-in"));
        try (OutputStream out = Files.newOutputStream(TRUST)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** The HTTPS proxy: answers the app's CONNECT, then joins its connection to the HTTPS server. */
    static void join(Socket app, int secure) {
        try (app; Socket server = new Socket("127.0.0.1", secure)) {
            InputStream in = app.getInputStream();
            // The CONNECT request is read and dropped up to the blank line ending its headers, so
            // the host and port it names are ignored and every tunnel goes to the local HTTPS
            // server, whereas a standard HTTP proxy opens the tunnel to the host the CONNECT
            // names.
            for (int seen = 0; seen < 4; ) {
                int c = in.read();
                if (c == -1) {
                    return;
                }
                seen = c == "\r\n\r\n".charAt(seen) ? seen + 1 : c == '\r' ? 1 : 0;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException e) {
                    // The app or the server closed the connection.
                }
            });
            up.start();
            server.getInputStream().transferTo(app.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException e) {
            // The app or the server closed the connection.
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + host + path + " " + body);
        try {
            if (host.equals("annualreport.example") && path.equals("/app/api.php")) {
                announcements(exchange, form(body));
            } else if (host.equals("app.campus.example") && path.startsWith("/api/")) {
                api(exchange, path.substring("/api/".length()), form(body));
            } else if (host.equals("www.portal.example") && path.startsWith("/Service.asmx/")) {
                examRecord(exchange, path.substring("/Service.asmx/".length()), body);
            } else if (host.equals("app.campus.example") && path.startsWith("/public/assets/images/")) {
                file(exchange, DATA.resolve("images").resolve(path.substring("/public/assets/images/".length())));
            } else if (host.equals("app.portal.example") && path.startsWith("/public/assets/files/")) {
                file(exchange, DATA.resolve("files").resolve(path.substring("/public/assets/files/".length())));
            } else if (host.equals("www.portal.example") && path.startsWith("/records/")) {
                file(exchange, DATA.resolve("records").resolve(path.substring("/records/".length())));
            } else {
                send(exchange, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The announcements API: action=listannouncements lists them, any other action fails. */
    static void announcements(HttpExchange exchange, Map<String, String> form) throws IOException {
        if ("listannouncements".equals(form.get("action"))) {
            json(exchange, "{\"is_success\":\"1\",\"announcements\":" + read("announcements.json") + "}");
        } else {
            json(exchange, "{\"is_success\":\"0\"}");
        }
    }

    static int devices;

    /** The JSON API: lists come from data/api/NAME.json; device_token numbers each caller. */
    static void api(HttpExchange exchange, String name, Map<String, String> form) throws IOException {
        if (name.equals("device_token")) {
            devices++;
            json(exchange, "{\"result\":\"true\",\"responseMsg\":\"" + devices + "\"}");
        } else if (name.equals("sendotp")) {
            String mobile = form.getOrDefault("mobile", "");
            json(exchange, mobile.matches("\\d{10}")
                    ? "{\"result\":\"true\",\"responseMsg\":\"OTP sent to " + mobile + "\"}"
                    : "{\"result\":\"false\",\"responseMsg\":\"Invalid mobile number\"}");
        } else if (Files.exists(DATA.resolve("api").resolve(name + ".json"))) {
            json(exchange, read("api/" + name + ".json"));
        } else {
            send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The exam portal: GetHallTicket and GetResult answer {"d": "[records]"} with the records of
     * data/records.json whose mobile and id match the request; an unknown pair gets "[]".
     */
    static void examRecord(HttpExchange exchange, String call, String body) throws IOException {
        String mobile = field(body, "mobile");
        String id = field(body, "pid");
        StringBuilder found = new StringBuilder();
        Matcher record = Pattern.compile("\\{[^{}]*\\}").matcher(read("records.json"));
        while (record.find()) {
            String r = record.group();
            if (mobile.equals(field(r, "mobile")) && id.equals(field(r, "pid"))) {
                String link = call.equals("GetHallTicket") ? "DownloadLink" : "LinkToHtmlResultFile";
                found.append(found.length() == 0 ? "" : ",")
                        .append("{\"").append(link).append("\":\"").append(field(r, link)).append("\"}");
            }
        }
        json(exchange, "{\"d\":\"[" + found.toString().replace("\"", "\\\"") + "]\"}");
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String read(String name) throws IOException {
        return Files.readString(DATA.resolve(name));
    }

    static void file(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static void json(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
