package app.data;

import com.ss.android.socialbase.downloader.e.dl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.install.InstallFinishHandler;
import app.model.DownloadModel;

/**
 * The download models by download id; an unknown id is looked up again in the cached events.
 */
public final class ModelManager {
    public static final ModelManager instance = new ModelManager();
    private final Map<Long, DownloadModel> models = new ConcurrentHashMap<>();

    public DownloadModel findModel(dl info) {
        long id = info.e();
        if (!models.containsKey(id)) {
            models.putAll(InstallFinishHandler.loadCachedEvents());
        }
        return models.get(id);
    }
}
