/*
 * Stand-in for the app's servers, whose hosts under .example don't exist. The app reaches it as
 * its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so every URL in the app stays
 * as written; each host's replies are computed from the request and the data files in stubs/data.
 *
 * Run: java stubs/server/StandInServer.java [port]   (default 8089)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    static final Path DATA = Path.of(System.getProperty("stubs.data", "stubs/data"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + port);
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
