package util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListProvider {
    /** Copies every entry of from into to; a null from copies nothing. */
    public static void mergeInto(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.wp.z(e);
        }
    }
}
