/*
 * Stand-in for the Class Performance Tracker's sync server, which can't be had; not the real one.
 * It listens on localhost, takes POST /sync with a Client-Key header and a JSON body of changed
 * rows (table name -> rows, as SyncThread sends them), appends one line per request to the store
 * file: {"clientKey": ..., "receivedAt": ..., "rows": <the body>}, and answers 200. A request
 * without a key gets 401 and nothing is stored.
 *
 * Start (JDK 11 or later, no build): java stubs/SyncServer.java <port> <store-file>
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

public class SyncServer {

  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args[0]);
    Path store = Paths.get(args[1]);
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/sync", exchange -> {
      String key = exchange.getRequestHeaders().getFirst("Client-Key");
      String body;
      try (InputStream in = exchange.getRequestBody()) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
      }
      int status;
      if (!"POST".equals(exchange.getRequestMethod())) {
        status = 405;
      } else if (key == null || key.trim().isEmpty()) {
        status = 401;
      } else {
        String line = "{\"clientKey\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"")
            + "\",\"receivedAt\":\"" + Instant.now() + "\",\"rows\":" + body + "}\n";
        synchronized (SyncServer.class) {
          Files.write(store, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
              StandardOpenOption.APPEND);
        }
        status = 200;
      }
      System.out.println(Instant.now() + " " + exchange.getRequestMethod() + " key=" + key + " -> "
          + status + " (" + body.length() + " bytes)");
      exchange.sendResponseHeaders(status, -1);
      exchange.close();
    });
    server.start();
    System.out.println("Sync stand-in listening on localhost:" + port + "/sync, storing to " + store);
  }

}
