/*
 * Stand-in for the app's backend (not to be had): a small HTTP server on 127.0.0.1 answering the
 * endpoints app.api.ApiService declares, from nodes.json and config.json beside this file. The
 * best node is the one with the lowest "load" in nodes.json. Feedback is kept in memory and logged.
 * Each node's "flag" is a path to an image in flags/, served here and answered as an address on url().
 * The node list answers each node's flag address as its "nodeRegion" too, since the list rows load
 * nodeRegion as their image; the answer for one node keeps nodeRegion as the login name.
 * Run: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiStubServer -Dport=8080
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStubServer {
    public final Path dataDir;
    public final HttpServer server;
    /** Each feedback received, as its JSON body ({"detail": ..., "email": ...}). */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    public ApiStubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/node/", exchange -> reply(exchange, node(exchange.getRequestURI().getPath().substring("/api/node/".length()))));
        server.createContext("/api/nodes", exchange -> reply(exchange, ok(listNodes())));
        server.createContext("/api/config", exchange -> reply(exchange, ok(read("config.json"))));
        server.createContext("/api/feedback", exchange -> reply(exchange, feedback(exchange)));
        server.createContext("/flags/", this::flag);
    }

    public ApiStubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's "api_host" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private JsonObject node(String id) throws IOException {
        int code;
        try {
            code = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return error(400, "Bad node id: " + id);
        }
        JsonObject best = null;
        for (JsonElement element : nodes().getAsJsonArray()) {
            JsonObject node = element.getAsJsonObject();
            if (code == 0 ? best == null || node.get("load").getAsInt() < best.get("load").getAsInt()
                    : node.get("nodeCode").getAsInt() == code) {
                best = node;
            }
        }
        return best != null ? ok(best) : error(404, "No node with id " + code);
    }

    private JsonElement nodes() throws IOException {
        JsonElement nodes = read("nodes.json");
        for (JsonElement node : nodes.getAsJsonArray()) {
            node.getAsJsonObject().addProperty("flag", url() + node.getAsJsonObject().get("flag").getAsString());
        }
        return nodes;
    }

    private JsonElement listNodes() throws IOException {
        JsonElement nodes = nodes();
        for (JsonElement node : nodes.getAsJsonArray()) {
            node.getAsJsonObject().add("nodeRegion", node.getAsJsonObject().get("flag"));
        }
        return nodes;
    }

    private void flag(HttpExchange exchange) throws IOException {
        Path file = dataDir.resolve("flags").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file));
    }

    private JsonObject feedback(HttpExchange exchange) {
        JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement detail = body.get("detail");
        if (detail == null || detail.getAsString().trim().isEmpty()) {
            return error(400, "The feedback detail is empty");
        }
        feedback.add(body);
        System.out.println("[api stand-in] feedback received: " + body);
        return ok(new JsonObject());
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject response = error(200, "ok");
        response.add("data", data);
        return response;
    }

    private static JsonObject error(int code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        return response;
    }

    private static void reply(HttpExchange exchange, JsonObject response) throws IOException {
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = new ApiStubServer(Paths.get("stubs/apiserver"), Integer.getInteger("port", 8080)).start();
        System.out.println("API stand-in listening on " + server.url());
    }
}
