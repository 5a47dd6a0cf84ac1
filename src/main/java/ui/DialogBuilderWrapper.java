package ui;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import ads.BannerManager;
import app.deeplink.DownloadStageLogger;
import app.reflect.EventListener;

/**
 * Download listener of the banner ad: logs each stage under the banner's tag. Given an EnumSet
 * type instead, it makes empty sets of that enum.
 */
public final class DialogBuilderWrapper extends DownloadStageLogger implements EventListener {
    public final BannerManager holder;
    public final Type enumSetType;

    public DialogBuilderWrapper(BannerManager holder) {
        super("log BannerActivity");
        this.holder = holder;
        this.enumSetType = null;
    }

    public DialogBuilderWrapper(Type enumSetType) {
        super("log BannerActivity");
        this.holder = null;
        this.enumSetType = enumSetType;
    }

    @Override
    public Object createCollection() {
        if (enumSetType instanceof ParameterizedType) {
            Type element = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new IllegalStateException("Invalid EnumSet type: " + enumSetType);
    }
}
