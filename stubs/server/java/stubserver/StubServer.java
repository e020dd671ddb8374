/*
 * Stand-in for the app's own server (https://api.service.example/), which can't be had here: one small
 * HTTP server on loopback (127.0.0.1, a free port) that answers the endpoints listed in the data files
 * of stubs/server/data/*.json from the data collections they ship and from what the app posts, in the
 * JSON envelope that com.zenderen.android.http.Result reads. See stubs/server/README.md.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** The Java system property that points the app (RetrofitClient) at a server. */
    public static final String BASE_PROPERTY = "motorfans.api.base";
    /** Overrides the folder of the data files (default stubs/server/data under the working directory). */
    public static final String DATA_PROPERTY = "motorfans.server.data";

    private static StubServer shared;

    private final HttpServer http;
    private final Store store = new Store();
    private final List<Endpoint> endpoints = new ArrayList<>();
    private final Envelope envelope = new Envelope();
    private final Decrypt decrypt = new Decrypt();
    private final List<String> unanswered = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StubServer(File dataDir) throws IOException {
        load(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once for this class loader (later calls return the same one) and points the
     * app at it through the system property motorfans.api.base. Each Robolectric sandbox loads its own
     * copy, so each call points the property back at this loader's server: the app's API objects that
     * this loader keeps were made for it.
     */
    public static synchronized StubServer startShared() {
        if (shared == null) {
            try {
                shared = new StubServer(dataDir());
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e.getMessage(), e);
            }
            System.err.println("stub server on " + shared.baseUrl() + " with " + shared.endpoints.size() + " endpoints");
        }
        System.setProperty(BASE_PROPERTY, shared.baseUrl());
        return shared;
    }

    /** Runs the server on its own (prints its base URL) until the process ends. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? new File(args[0]) : dataDir());
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    static File dataDir() {
        String dir = System.getProperty(DATA_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return new File("stubs/server/data");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The store holding every collection (seeded from the data files, then changed by what the app posts). */
    public Store store() {
        return store;
    }

    /** "METHOD path" of each request that no endpoint answered, in order. */
    public synchronized List<String> unanswered() {
        return new ArrayList<>(unanswered);
    }

    private void load(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject data;
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException(file.getName() + ": " + e.getMessage(), e);
            }
            if (data.has("envelope")) {
                envelope.configure(data.getAsJsonObject("envelope"));
            }
            if (data.has("decrypt")) {
                decrypt.configure(data.getAsJsonObject("decrypt"));
            }
            if (data.has("collections")) {
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("collections").entrySet()) {
                    store.seed(entry.getKey(), entry.getValue().getAsJsonArray());
                }
            }
            if (data.has("endpoints")) {
                for (JsonElement element : data.getAsJsonArray("endpoints")) {
                    endpoints.add(new Endpoint(element.getAsJsonObject(), file.getName()));
                }
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Request request = new Request(method, path);
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            readBody(exchange, request);
            decrypt.apply(request.params);

            Endpoint best = null;
            Map<String, String> bestVariables = null;
            for (Endpoint endpoint : endpoints) {
                Map<String, String> variables = endpoint.match(method, request.path, request.params);
                if (variables != null && (best == null || endpoint.specificity() > best.specificity())) {
                    best = endpoint;
                    bestVariables = variables;
                }
            }
            JsonElement answer;
            int status = 200;
            if (best == null) {
                synchronized (this) {
                    unanswered.add(method + " " + request.path);
                }
                System.err.println("stub server: no endpoint for " + method + " " + request.path + " " + request.params);
                status = 404;
                answer = envelope.failure("404", "no endpoint for " + request.path);
            } else {
                request.params.putAll(bestVariables);
                answer = best.answer(request, store, envelope);
            }
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = gson.toJson(envelope.failure("500", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            body = buffer.toByteArray();
        }
        if (body.length == 0) {
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("application/x-www-form-urlencoded")) {
            parseQuery(text, request.params);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                request.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : request.json.entrySet()) {
                    JsonElement value = entry.getValue();
                    request.params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(text, type, request.params);
        }
    }

    /** Reads the text parts of a multipart body; a file part is kept as its file name. */
    private static void parseMultipart(String text, String type, Map<String, String> params) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            params.put(name.group(1), fileName.find() ? fileName.group(1) : value);
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** One request: its method, path (without the leading slash), every parameter and a JSON body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json;

        Request(String method, String rawPath) {
            this.method = method;
            String decoded = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            while (decoded.startsWith("/")) {
                decoded = decoded.substring(1);
            }
            this.path = decoded.replaceAll("/+", "/");
        }

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }
    }

    /**
     * The request parameters that the app sends encrypted (its AESUtils: AES-CBC with a key derived by
     * PBKDF2 from the app's password and salt, Base64 "iv]cipher"), read back to plain text before an
     * endpoint sees them, as the app's server does.
     */
    static final class Decrypt {
        private final List<String> params = new ArrayList<>();
        private SecretKeySpec key;

        void configure(JsonObject config) {
            for (JsonElement name : config.getAsJsonArray("params")) {
                params.add(name.getAsString());
            }
            try {
                PBEKeySpec spec = new PBEKeySpec(config.get("password").getAsString().toCharArray(),
                        config.get("salt").getAsString().getBytes(StandardCharsets.UTF_8),
                        config.get("iterations").getAsInt(), config.get("keyBits").getAsInt());
                key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException("stub server: decrypt key: " + e.getMessage(), e);
            }
        }

        void apply(Map<String, String> request) {
            for (String name : params) {
                String value = request.get(name);
                if (key != null && value != null) {
                    request.put(name, plain(value));
                }
            }
        }

        /** The text decrypted; the value as it is when it is not in the app's encrypted form. */
        private String plain(String value) {
            String[] parts = value.split("]");
            if (parts.length != 2) {
                return value;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(java.util.Base64.getDecoder().decode(parts[0])));
                return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8);
            } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
                return value;
            }
        }
    }

    /** The answer's envelope: field names and the success code that com.zenderen.android.http.Result reads. */
    static final class Envelope {
        String codeField = "code";
        String messageField = "msg";
        String valueField = "value";
        String successCode = "0";
        String successMessage = "success";

        void configure(JsonObject config) {
            if (config.has("code")) codeField = config.get("code").getAsString();
            if (config.has("msg")) messageField = config.get("msg").getAsString();
            if (config.has("value")) valueField = config.get("value").getAsString();
            if (config.has("success")) successCode = config.get("success").getAsString();
            if (config.has("successMessage")) successMessage = config.get("successMessage").getAsString();
        }

        JsonObject success(JsonElement value) {
            JsonObject answer = new JsonObject();
            answer.addProperty(codeField, successCode);
            answer.addProperty(messageField, successMessage);
            answer.add(valueField, value == null ? JsonNull.INSTANCE : value);
            return answer;
        }

        JsonObject failure(String code, String message) {
            JsonObject answer = new JsonObject();
            answer.addProperty(codeField, code);
            answer.addProperty(messageField, message);
            answer.add(valueField, JsonNull.INSTANCE);
            return answer;
        }
    }
}
