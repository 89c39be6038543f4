// Plain stand-in for the networked measuring devices of the measure area: the ventilator (呼吸机,
// kind 1), the oximetry watch (血氧手表, kind 2), the lung-function meter (呼吸家肺功能仪, kind 3)
// and the BMC ventilator (BMC呼吸机, kind 5, readings as the ventilator's; the server shows them as pages).
// The real devices upload their data to the app's server by device number; these stand-ins MAKE UP
// readings and upload them the same way. Once a second they ask the server for the open measurement
// sessions (table "measure", STATUS 0) and, for each one of their kind, add a reading to table
// "reading" (ventilator: pressure, flow, IPAP/EPAP, rate, peak/end pressure, leak, tidal volume,
// mean pressure, pulse, SpO2; watch: SpO2, pulse) or, every third second, one blow test to table
// "hxjdata" (PEF, FEV1, FVC ...; at most 6 per session). Whoever starts the server stand-in starts
// them with start(serverUrl) and ends them with stop().
package devices;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class NetDevices {
    private static final int VENTILATOR = 1, WATCH = 2, LUNG = 3, BMC = 5;
    private static final int MAX_BLOWS = 6;
    private static Thread thread;
    private static volatile boolean running;

    private static final Random random = new Random();
    private static final Map<Integer, Integer> ticks = new HashMap<>();

    private NetDevices() {
    }

    public static synchronized void start(final String serverUrl) {
        stop();
        running = true;
        final String base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        thread = new Thread("NetDevices") {
            @Override
            public void run() {
                while (running) {
                    try {
                        tick(base);
                    } catch (Exception e) {
                        // the server is not up (yet): try again on the next tick
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private static void tick(String base) throws Exception {
        JsonObject query = new JsonObject();
        query.addProperty("status", 0);
        JsonArray open = post(base + "measure/list", query).getAsJsonArray();
        for (JsonElement e : open) {
            JsonObject session = e.getAsJsonObject();
            int kind = session.has("DEVICEID") ? session.get("DEVICEID").getAsInt() : 0;
            int record = session.get("RECORDID").getAsInt();
            String deviceNo = session.has("DEVICENO") ? session.get("DEVICENO").getAsString() : "";
            int n = ticks.containsKey(record) ? ticks.get(record) + 1 : 0;
            ticks.put(record, n);
            if (kind == VENTILATOR || kind == BMC) {
                post(base + "reading/add", ventilator(record, deviceNo, n));
            } else if (kind == WATCH) {
                post(base + "reading/add", watch(record, deviceNo, n));
            } else if (kind == LUNG && n % 3 == 2 && n / 3 < MAX_BLOWS) {
                post(base + "hxjdata/add", blow(record, deviceNo));
            }
        }
    }

    private static JsonObject reading(int record, String deviceNo) {
        JsonObject r = new JsonObject();
        r.addProperty("RECORDID", record);
        r.addProperty("DEVICENO", deviceNo);
        r.addProperty("TIME", System.currentTimeMillis());
        return r;
    }

    private static JsonObject ventilator(int record, String deviceNo, int n) {
        JsonObject r = reading(record, deviceNo);
        boolean inhale = n % 4 < 2;
        float ipap = 12 + random.nextInt(3);
        float epap = 5 + random.nextInt(2);
        r.addProperty("PRESSURE", inhale ? ipap : epap);
        r.addProperty("FLOW", inhale ? 30 + random.nextInt(20) : -(20 + random.nextInt(15)));
        r.addProperty("IPAP", ipap);
        r.addProperty("EPAP", epap);
        r.addProperty("RATE", 14 + random.nextInt(5));
        r.addProperty("PEAK", ipap + 1);
        r.addProperty("ENDP", epap);
        r.addProperty("LEAK", 8 + random.nextInt(10));
        r.addProperty("TIDAL", 420 + random.nextInt(120));
        r.addProperty("AVGP", (ipap + epap) / 2);
        r.addProperty("PR", 66 + random.nextInt(14));
        r.addProperty("SPO2", 92 + random.nextInt(7));
        return r;
    }

    private static JsonObject watch(int record, String deviceNo, int n) {
        JsonObject r = reading(record, deviceNo);
        // every 20 seconds a short desaturation, as in sleep apnoea
        int spo2 = n % 20 >= 15 ? 86 + random.nextInt(4) : 94 + random.nextInt(5);
        r.addProperty("SPO2", spo2);
        r.addProperty("PR", 60 + random.nextInt(20));
        return r;
    }

    private static JsonObject blow(int record, String deviceNo) {
        JsonObject r = new JsonObject();
        float fvc = 3.2f + random.nextInt(80) / 100f;
        float fev1 = fvc * (0.70f + random.nextInt(12) / 100f);
        r.addProperty("RECORDID", record);
        r.addProperty("DEVICENO", deviceNo);
        r.addProperty("FVC", round(fvc));
        r.addProperty("FEV1", round(fev1));
        r.addProperty("PEF", round(6.5f + random.nextInt(250) / 100f));
        r.addProperty("FEF25_75", round(fev1 * 0.8f));
        r.addProperty("MEF75", round(5.5f + random.nextInt(100) / 100f));
        r.addProperty("MEF50", round(3.8f + random.nextInt(80) / 100f));
        r.addProperty("MEF25", round(1.6f + random.nextInt(60) / 100f));
        r.addProperty("CHECKTIME", System.currentTimeMillis());
        return r;
    }

    private static float round(float v) {
        return Math.round(v * 100) / 100f;
    }

    private static JsonElement post(String url, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(2000);
        c.setReadTimeout(5000);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            byte[] bytes = readAll(in);
            JsonObject reply = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                throw new IllegalStateException(reply.get("msg").getAsString());
            }
            return reply.get("data");
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
