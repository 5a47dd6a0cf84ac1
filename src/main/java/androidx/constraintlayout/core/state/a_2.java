package androidx.constraintlayout.core.state;

/**
 * The project's own small holder: a kind and the object it is given (kind 5: the live-control
 * page, read back as b by the express ad's listeners).
 */
public final class a_2 {
    public final int a;
    public final Object b;

    public a_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
