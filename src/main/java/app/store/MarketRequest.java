package app.store;

import android.content.Context;

import app.data.ModelWrapper;

/**
 * A request for the store page of an app.
 */
public final class MarketRequest {
    public Context context;
    public ModelWrapper wrapper;
    public String packageName;
}
