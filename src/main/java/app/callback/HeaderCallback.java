package app.callback;

import java.util.Map;

/**
 * Gets the response headers of a request.
 */
public interface HeaderCallback {
    void onHeadersReceived(Map headers);
}
