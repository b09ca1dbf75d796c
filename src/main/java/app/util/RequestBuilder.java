/*
 * Wraps a command code and its parameters into a JSON envelope string, then into an OkHttp body.
 * buildRequestFromMap feeds buildRequest, and createJsonBody takes that result.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the request envelope {"cmd":code,"data":"<json of the parameters>","time":..,"sign":""}
 * that POST /v2/api carries; the sign travels in the header.
 */
public class RequestBuilder {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String buildRequestFromMap(int code, Map<String, Object> params) {
        // A null map is sent as an empty object, so data becomes the string {}.
        return buildRequest(code, JsonUtils.getInstance().toJson(params == null ? new HashMap<>() : params));
    }

    public static String buildRequest(int code, String data) {
        Map<String, Object> request = new HashMap<>();
        request.put("cmd", code);
        request.put("data", data);
        // Seconds, not milliseconds: 1234567 ms becomes 1234.
        request.put("time", System.currentTimeMillis() / 1000);
        request.put("sign", "");
        return JsonUtils.getInstance().toJson(request);
    }

    public static RequestBody createJsonBody(String requestJson) {
        return RequestBody.create(JSON, requestJson);
    }
}
