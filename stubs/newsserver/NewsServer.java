// Stand-in for the news API server that the app talks to (it is not here): serves the items of a JSON
// file, {"primary": [News...], "secondary": [News...]}, as the app's NewsApi asks for them:
//   GET /news/primary?page=N and /news/secondary?page=N  a page of PAGE_SIZE items (page 1 first; [] past the end)
//   GET /news/{id}                                       one item by id, 404 when absent
// Run: java newsserver.NewsServer [file, default stubs/news.json] [port, default 8080]; it listens on this machine.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirator.shongbad.models.News;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NewsServer {

    static final int PAGE_SIZE = 10;

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/news.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        Gson gson = new Gson();
        Map<String, List<News>> news;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            news = gson.fromJson(reader, new TypeToken<Map<String, List<News>>>() {}.getType());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/news/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/news/".length());
            if (news.containsKey(name)) {
                send(exchange, 200, gson.toJson(page(news.get(name), exchange.getRequestURI().getQuery())));
                return;
            }
            for (List<News> items : news.values()) {
                for (News item : items) {
                    if (name.equals(String.valueOf(item.getId()))) {
                        send(exchange, 200, gson.toJson(item));
                        return;
                    }
                }
            }
            send(exchange, 404, "{\"error\":\"no such news\"}");
        });
        server.start();
        System.out.println("News server on http://localhost:" + port + "/ serving " + file + " (stop with Ctrl-C)");
    }

    // The items of the page asked for by "page=N" (1 when absent)
    static List<News> page(List<News> items, String query) {
        int page = 1;
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("page=")) {
                    page = Integer.parseInt(part.substring("page=".length()));
                }
            }
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= items.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
