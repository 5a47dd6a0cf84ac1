package app.data;

/**
 * Outcome of an app-link attempt: 1 opened by URL, 2 URL not opened, 3 opened by package, 4
 * package not opened; of a store page: 5 opened, 6 not opened.
 */
public class OpenResult {
    private final int type;

    public OpenResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
