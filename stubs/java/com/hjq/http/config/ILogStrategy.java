/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Where the request log goes. */
public interface ILogStrategy {

    void print(String content);

    void json(String content);

    void print(String key, String value);

    void print(Throwable throwable);

    void print(StackTraceElement[] stackTraces);

    /** The JSON text indented by four spaces, or the text unchanged if it isn't a JSON object or array. */
    static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        return json;
    }
}
