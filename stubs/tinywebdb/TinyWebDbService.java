// Stand-in for the TinyWebDB web service that Screen1 names, which can't be reached here: it keeps
// tag -> value (the JSON text it was stored as) in memory and answers POSTs of the form fields tag
// and value to storeavalue and getvalue. JDK classes only. On its own:
//   java stubs/tinywebdb/TinyWebDbService.java 8000
package tinywebdb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class TinyWebDbService {
  /** The JSON text stored under each tag. */
  public final Map<String, String> values = new ConcurrentHashMap<>();

  private final HttpServer server;

  /** Serves on this port of the loopback address; 0 takes a free one. */
  public TinyWebDbService(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/storeavalue", exchange -> answer(exchange, form -> {
      values.put(form.get("tag"), form.get("value"));
      return reply("STORED", form.get("tag"), form.get("value"));
    }));
    // A tag never stored holds the empty text.
    server.createContext("/getvalue", exchange -> answer(exchange,
        form -> reply("VALUE", form.get("tag"), values.getOrDefault(form.get("tag"), "\"\""))));
    server.start();
  }

  /** The service URL that the calls' names are appended to. */
  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    System.out.println("TinyWebDB service at " + new TinyWebDbService(Integer.parseInt(args[0])).url());
  }

  private static void answer(HttpExchange exchange, Function<Map<String, String>, String> call) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
      String[] nameAndValue = field.split("=", 2);
      if (nameAndValue.length == 2) {
        form.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
      }
    }
    byte[] body = call.apply(form).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** The JSON array [kind, tag, value], the value being JSON text already. */
  private static String reply(String kind, String tag, String valueJson) {
    return "[" + quote(kind) + "," + quote(tag) + "," + valueJson + "]";
  }

  private static String quote(String text) {
    StringBuilder quoted = new StringBuilder("\"");
    for (char c : text.toCharArray()) {
      quoted.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
    }
    return quoted.append('"').toString();
  }
}
