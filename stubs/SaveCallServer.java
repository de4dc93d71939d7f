/*
 * Stand-in for the app's server, which can't be had here. JDK only: java stubs/SaveCallServer.java [port]
 * Listens on 127.0.0.1 and serves the one endpoint the app calls, POST /triagenow/index.php/api/save_call/,
 * with the flat JSON object that NotifyCallDetailService sends. Each call is saved (kept and printed) and
 * answered with what was saved; a call without customer_id or one of its three datetimes gets 400.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaveCallServer {
    static final String[] REQUIRED = {"customer_id", "book_datetime", "start_datetime", "end_datetime"};
    // "name": "text" or "name": a number, true, false or null; string values keep their JSON escapes
    static final Pattern FIELD = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");
    static final List<Map<String, String>> calls = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/triagenow/index.php/api/save_call/", SaveCallServer::saveCall);
        server.start();
        System.out.println("save_call stand-in on http://127.0.0.1:" + port + "/triagenow/index.php/api/save_call/");
    }

    static void saveCall(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> call = new LinkedHashMap<>();
        Matcher field = FIELD.matcher(body);
        while (field.find())
            call.put(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
        for (String name : REQUIRED) {
            String value = call.get(name);
            if (value == null || value.isEmpty() || value.equals("null")) {
                answer(exchange, 400, "{\"status\":false,\"message\":\"" + name + " is missing\"}");
                return;
            }
        }
        StringBuilder saved = new StringBuilder();
        synchronized (calls) {
            calls.add(call);
            saved.append("{\"id\":").append(calls.size());
        }
        for (String name : REQUIRED)
            saved.append(",\"").append(name).append("\":\"").append(call.get(name)).append('"');
        saved.append('}');
        System.out.println("saved call " + saved);
        answer(exchange, 200, "{\"status\":true,\"saved\":" + saved + "}");
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
