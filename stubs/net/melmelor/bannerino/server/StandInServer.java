// Stand-in for the Bannerino ad server: a small plain HTTP server on this machine answering the
// library's Summary and Get queries from a data folder (banners.json and its images).
package net.melmelor.bannerino.server;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import net.melmelor.bannerino.response.Banner;
import net.melmelor.bannerino.response.Summary;

/**
 * Usage: StandInServer [data folder, default stubs/bannerino-data] [port, default 8642].
 * A query is a JSON object {command, target, flags, ids, idsOnly} posted to any path. A banner
 * matches when it has every bit of flags. Summary answers id, version and imageMD5 of each match.
 * Get answers the matches named in ids, with the image when the id's value is 1; with idsOnly
 * (the library's first load, nothing cached) it answers every match with its image.
 */
public final class StandInServer {

    private final Banner[] banners;
    private final HashMap<Integer, String> images = new HashMap<>();
    private final Json json = new Json(JsonWriter.OutputType.json);

    public StandInServer(File dir) throws Exception {
        // In banners.json, image is the image's file name.
        banners = json.fromJson(Banner[].class, new FileHandle(new File(dir, "banners.json")));
        json.setTypeName(null);
        for (Banner banner : banners) {
            byte[] bytes = Files.readAllBytes(new File(dir, banner.image).toPath());
            banner.imageMD5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
            images.put(banner.id, Base64.getEncoder().encodeToString(bytes));
        }
    }

    public String answer(JsonValue query) {
        String command = query.getString("command", "");
        long flags = query.getLong("flags", 0);
        JsonValue ids = query.get("ids");
        boolean idsOnly = query.getBoolean("idsOnly", false);

        if (query.getString("target", "").length() != 32) {
            return error("Unknown target");
        }
        if (!command.equals("Summary") && !command.equals("Get")) {
            return error("Unknown command: " + command);
        }

        ArrayList<Object> data = new ArrayList<>();
        for (Banner banner : banners) {
            String id = String.valueOf(banner.id);
            if ((banner.flags & flags) != flags) {
                continue;
            }
            if (command.equals("Summary")) {
                Summary summary = new Summary();
                summary.id = banner.id;
                summary.version = banner.version;
                summary.imageMD5 = banner.imageMD5;
                data.add(summary);
            } else if (idsOnly || (ids != null && ids.has(id))) {
                banner.image = idsOnly || ids.getInt(id) == 1 ? images.get(banner.id) : null;
                data.add(banner);
            }
        }
        return "{\"status\":\"ok\",\"data\":" + json.toJson(data.toArray()) + "}";
    }

    private static String error(String reason) {
        return "{\"status\":\"error\",\"data\":[\"" + reason + "\"]}";
    }

    /**
     * Starts serving on 127.0.0.1 and returns the running server.
     */
    public static HttpServer start(File dir, int port) throws Exception {
        StandInServer banners = new StandInServer(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String reply = banners.answer(new JsonReader().parse(exchange.getRequestBody()));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/bannerino-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8642;
        start(dir, port);
        System.out.println("Bannerino stand-in server on http://127.0.0.1:" + port + "/ serving " + dir);
    }
}
