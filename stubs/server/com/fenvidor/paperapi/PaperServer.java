/*
 * Stand-in for the paper web API server, which can't be had here. It answers the form posts that
 * the app's PaperApi sends, on a loopback address: the papers come from a JSON file, and users
 * with their collections and downloads live in memory for as long as the server runs. Replies
 * carry returnCode "200" on success and "500" on every refusal, with a short returnMsg.
 */
package com.fenvidor.paperapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PaperServer {

    private static class User {
        String uid;
        String name;
        String password;
        final Set<String> collections = new LinkedHashSet<>();
        final Set<String> downloads = new LinkedHashSet<>();
    }

    private final Map<String, JsonObject> papers = new LinkedHashMap<>();

    private final Map<String, User> usersByName = new HashMap<>();

    private final Map<String, User> usersById = new HashMap<>();

    private final HttpServer server;

    /**
     * Starts serving on the loopback address at the given port (0 picks a free one).
     */
    public PaperServer(int port, Path papersFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(papersFile, StandardCharsets.UTF_8)) {
            List<JsonObject> list = new Gson().fromJson(reader,
                    new TypeToken<List<JsonObject>>() { }.getType());
            for (JsonObject paper : list) {
                papers.put(paper.get("id").getAsString(), paper);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to give the app as paperassist.api.
     */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        try {
            reply = answer(exchange.getRequestURI().getPath().substring(1), form);
        } catch (NumberFormatException e) {
            reply = refuse("参数错误");
        }
        byte[] bytes = (reply == null ? refuse("没有这个接口") : reply).toString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String action, Map<String, String> form) {
        switch (action) {
            case "register":
                return register(form.get("name"), form.get("password"), form.get("email"));
            case "login":
                return login(form.get("name"), form.get("password"));
            case "papers":
                List<JsonObject> inCategory = new ArrayList<>();
                for (JsonObject paper : papers.values()) {
                    if (paper.get("category").getAsString().equals(form.get("catid"))) {
                        inCategory.add(paper);
                    }
                }
                return page(inCategory, form);
        }
        User user = usersById.get(form.get("uid"));
        if (user == null) {
            return refuse("请先登录");
        }
        String paperId = form.get("id");
        switch (action) {
            case "collections":
                return page(papersOf(user.collections), form);
            case "downloads":
                return page(papersOf(user.downloads), form);
            case "collect":
                return add(user.collections, paperId, "收藏成功");
            case "download":
                return add(user.downloads, paperId, "下载成功");
            case "cancelCollect":
                return user.collections.remove(paperId) ? ok("已取消收藏") : refuse("没有收藏这篇论文");
            case "cancelDownload":
                return user.downloads.remove(paperId) ? ok("已删除下载") : refuse("没有下载这篇论文");
            default:
                return null;
        }
    }

    private JsonObject register(String name, String password, String email) {
        if (isBlank(name) || isBlank(password) || isBlank(email)) {
            return refuse("请填写用户名、密码和邮箱");
        }
        if (usersByName.containsKey(name)) {
            return refuse("用户名已被注册");
        }
        User user = new User();
        user.uid = String.valueOf(usersById.size() + 1);
        user.name = name;
        user.password = password;
        usersByName.put(name, user);
        usersById.put(user.uid, user);
        return ok("注册成功");
    }

    private JsonObject login(String name, String password) {
        User user = usersByName.get(name);
        if (user == null || !user.password.equals(password)) {
            return refuse("用户名或密码错误");
        }
        JsonObject reply = ok("登录成功");
        reply.addProperty("uid", user.uid);
        reply.addProperty("name", user.name);
        return reply;
    }

    private JsonObject add(Set<String> list, String paperId, String message) {
        if (!papers.containsKey(paperId)) {
            return refuse("没有这篇论文");
        }
        list.add(paperId);
        return ok(message);
    }

    private List<JsonObject> papersOf(Set<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            list.add(papers.get(id));
        }
        return list;
    }

    /**
     * The given zero-based page of the list, of the page size the app asks for.
     */
    private static JsonObject page(List<JsonObject> list, Map<String, String> form) {
        int size = Integer.parseInt(form.get("size"));
        int from = Math.min(list.size(), Integer.parseInt(form.get("page")) * size);
        JsonArray rows = new JsonArray();
        for (JsonObject paper : list.subList(from, Math.min(list.size(), from + size))) {
            rows.add(paper);
        }
        JsonObject reply = ok("");
        reply.add("listModel", rows);
        return reply;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject ok(String message) {
        return reply("200", message);
    }

    private static JsonObject refuse(String message) {
        return reply("500", message);
    }

    private static JsonObject reply(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("returnCode", code);
        reply.addProperty("returnMsg", message);
        return reply;
    }
}
