// Stand-in for the word statistics server that MainGame.statsUrl names (lt2_stats.php): an HTTP
// server on 127.0.0.1 that keeps in memory a count per word and language. action=put adds one to
// the count, action=get answers it as a plain number (0 for a word never put). A run sends the
// app's requests here with the JVM's proxy settings: http.proxyHost=127.0.0.1 and
// http.proxyPort=<port()>.
package stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsServer {

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts on a port that the system picks. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lt2_stats.php", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String key = query.get("lang") + "\n" + query.get("word");
        String action = query.get("action");
        int status = 200;
        String body = "";
        if ("put".equals(action)) counts.merge(key, 1, Integer::sum);
        else if ("get".equals(action)) body = String.valueOf(counts.getOrDefault(key, 0));
        else status = 400;

        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
