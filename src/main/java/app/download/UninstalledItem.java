/*
 * Holds a downloaded app's id and package name and writes them as a JSON object with id and
 * package_name.
 */
package app.download;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A downloaded app not installed yet.
 */
public class UninstalledItem {
    public long id;
    public String packageName;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("package_name", packageName);
    }
}
