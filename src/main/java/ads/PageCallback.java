package ads;

/**
 * A kind and the page it calls back (kind 5: the live-control page, read back as owner by the
 * express ad's listeners).
 */
public final class PageCallback {
    public final int kind;
    public final Object owner;

    public PageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
