package app.api;

/**
 * Answer of an HTTP request: the body, or the error.
 */
public interface HttpCallback {
    void onResult(String body);

    void onError(Throwable th);
}
