/*
 * Lazily creates one shared wrapper around the app's "zhiyadata" SharedPreferences and stores
 * lists as JSON strings through JsonMapper. The loaders return an empty ArrayList when nothing is
 * stored. The device id falls back to the value DeviceIdPoller saved when the live source has
 * none.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.device.AppServices;
import app.device.DeviceIdSource;
import app.json.JsonMapper;

public final class AppPrefs {
    public static AppPrefs instance;
    public SharedPreferences prefs;

    public static synchronized AppPrefs getInstance(Context context) {
        if (instance == null) {
            AppPrefs appPrefs = new AppPrefs();
            // The application context is used so the singleton does not keep the caller's context
            // alive.
            appPrefs.prefs = context.getApplicationContext().getSharedPreferences("zhiyadata", Context.MODE_PRIVATE);
            instance = appPrefs;
        }
        return instance;
    }

    public List<ChecklistItem> loadZhiyaList() {
        JsonMapper gson = new JsonMapper();
        String json = prefs.getString("zhiyabuzhoulist", null);

        Type type = TypeToken
                .getParameterized(List.class, ChecklistItem.class)
                .getType();

        List<ChecklistItem> list = (List<ChecklistItem>) gson.fromJson(json, type);
        // A null result, as when no string is stored under the key, becomes a new empty list.
        return list == null ? new ArrayList<>() : list;
    }

    public List<TongjiEntry> loadTongjiList() {
        JsonMapper gson = new JsonMapper();
        String json = prefs.getString("tongjilist", null);

        Type type = TypeToken
                .getParameterized(List.class, TongjiEntry.class)
                .getType();

        List<TongjiEntry> list = (List<TongjiEntry>) gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public void saveTongjiList(List<TongjiEntry> items) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tongjilist", new JsonMapper().toJson(items));
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
    /** Value first, then key. */
    public void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getDeviceId() {
        String id = ((DeviceIdSource) AppServices.registry.source).getDeviceId();
        // This is the same empty-or-"0" test DeviceIdPoller uses, and "0" is also returned when no
        // id was ever saved.
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            id = prefs.getString("device_id", "0");
        }
        return id;
    }
}
