package ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import ads.BannerManager;
import app.reflect.EventListener;

/**
 * Download listener of the banner ad: logs each stage under the banner's tag. Given an EnumSet
 * type instead, it makes empty sets of that enum.
 */
public final class DialogBuilderWrapper implements TTAppDownloadListener, EventListener {
    public final BannerManager holder;
    public final Type enumSetType;

    public DialogBuilderWrapper(BannerManager holder) {
        this.holder = holder;
        this.enumSetType = null;
    }

    public DialogBuilderWrapper(Type enumSetType) {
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

    @Override
    public final void onIdle() {
        Log.d("log BannerActivity", "onIdle 点击开始下载");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadActive 下载中... " + currentBytes + "/" + totalBytes);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadPaused 下载暂停...");
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadFailed 下载失败...");
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadFinished 下载完成...");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("log BannerActivity", "onInstalled 安装完成...");
    }
}
