// Stand-in for the Alipay RPC gateway (not reachable here): an HTTP server on 127.0.0.1 that a test starts. It reads
// the form that unnamed.RpcRequestBuilder sends (operationType, requestData as a JSON array), runs the operation
// registered under that name on the arguments, and answers {"resultStatus":1000,"result":...}; an unknown
// operation gets resultStatus 3000 and a memo.
package com.alipay.android.phone.mrpc.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class GatewayServer {
    private final HttpServer server;
    private final Map<String, Function<JsonArray, Object>> operations = new ConcurrentHashMap<>();

    public GatewayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway", exchange -> {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            Function<JsonArray, Object> operation = operations.get(String.valueOf(form.get("operationType")));
            JsonObject answer = new JsonObject();
            if (operation == null) {
                answer.addProperty("resultStatus", 3000);
                answer.addProperty("memo", "unknown operation " + form.get("operationType"));
            } else {
                answer.addProperty("resultStatus", 1000);
                answer.add("result", new Gson().toJsonTree(operation.apply(JsonParser.parseString(form.get("requestData")).getAsJsonArray())));
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void register(String operationType, Function<JsonArray, Object> operation) {
        operations.put(operationType, operation);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway";
    }

    public void stop() {
        server.stop(0);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
