// Stand-in for App Inventor's TinyWebDB: stores and gets tagged values through a TinyWebDB web
// service. The system property tinywebdb.url, when set, replaces ServiceURL.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

public class TinyWebDB implements Component {
  /** One background thread, so that requests reach the service in the order they were made. */
  private static final ExecutorService requests = Executors.newSingleThreadExecutor(task -> {
    Thread thread = new Thread(task, "TinyWebDB");
    thread.setDaemon(true);
    return thread;
  });

  private final Handler mainThread = new Handler(Looper.getMainLooper());

  private String serviceURL;

  public TinyWebDB(ComponentContainer container) {}

  public void ServiceURL(String url) {
    serviceURL = url;
  }

  /** Sends the value as JSON; a list becomes a JSON array. */
  public void StoreValue(String tag, Object value) {
    Object wrapped = JSONObject.wrap(value);
    String json = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    post("storeavalue", "tag=" + encode(tag) + "&value=" + encode(json), false);
  }

  /** The reply ["VALUE", tag, value] comes back as GotValue on the main thread. */
  public void GetValue(String tag) {
    post("getvalue", "tag=" + encode(tag), true);
  }

  public void GotValue(String tag, Object value) {
    EventDispatcher.dispatchEvent(this, "GotValue", tag, value);
  }

  private static String encode(String text) {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }

  /** Posts the form to the service's call in the background, and fires GotValue with the reply if asked. */
  private void post(String call, String form, boolean gotValue) {
    String url = System.getProperty("tinywebdb.url", serviceURL) + call;
    requests.execute(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
          JSONArray reply = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
          if (gotValue) {
            mainThread.post(() -> GotValue(reply.optString(1), reply.opt(2)));
          }
        }
      } catch (Exception e) {
        Log.w("TinyWebDB", "no reply from " + url, e);
      }
    });
  }
}
