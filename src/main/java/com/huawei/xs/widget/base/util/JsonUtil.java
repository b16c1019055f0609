package com.huawei.xs.widget.base.util;

import com.huawei.rcs.log.LogApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON utility.
 */
public class JsonUtil {
    /**
     * Parse string to JSONObject , if the string is error print the error, and
     * return null.
     * 
     * @param string
     *            JSON String
     * @return The JSONObject if successful. otherwise null.
     */
    public static JSONObject parseObject(String string) {
        JSONObject objJson = null;

        // Null input returns null without logging. Text that fails to parse is logged at info
        // level and also yields null.
        if (null != string) {
            try {
                objJson = new JSONObject(string);
            } catch (JSONException jsonEx) {
                LogApi.i("XSJSONUtils", "getJSONObject -> "
                        + "The convet string is not json string" + jsonEx.getMessage());
            }
        }
        return objJson;
    }

    /**
     * Put a key/value pair in the JSONObject. catch the exception and print the
     * error By calling put method.
     * 
     * @param objMsgExtend
     *            JSONObject.
     * @param key
     *            String.
     * @param value
     *            String.
     */
    public static void putString(JSONObject objMsgExtend, String key,
            String value) {
        JSONObject objJson = null;
        // With a null objMsgExtend, the pair goes into a new local object the caller cannot reach.
        // Pass a non-null object to keep the value.
        if (null == objMsgExtend) {
            objJson = new JSONObject();
        } else {
            objJson = objMsgExtend;
        }

        try {
            objJson.put(key, value);
        } catch (JSONException jsonEx) {
            LogApi.e("XSJSONUtils", jsonEx.getMessage());
        }
    }
}
