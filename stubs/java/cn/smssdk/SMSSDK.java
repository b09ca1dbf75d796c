// Stand-in for MobTech SMSSDK (the SDK is not served): getVerificationCode asks the app's stand-in
// server (POST <tplayer.server>/sms/send) to issue a code for the phone; the server "delivers" it by
// printing it, and checks it when the app registers, resets its password or binds the phone.
package cn.smssdk;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /** Asks for a code off the calling thread and reports the result to every handler. */
    public static void getVerificationCode(String zone, String phone) {
        new Thread(() -> {
            int result = RESULT_ERROR;
            Object data = null;
            try {
                String base = System.getProperty("tplayer.server", "http://127.0.0.1:8089/");
                HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "sms/send").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("{\"zone\":\"" + zone + "\",\"phone\":\"" + phone + "\"}").getBytes(StandardCharsets.UTF_8));
                }
                String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (body.contains("\"code\":0")) result = RESULT_COMPLETE;
                else data = new Throwable(body);
            } catch (Exception e) {
                data = e;
            }
            for (EventHandler handler : handlers) handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }).start();
    }
}
