/*
 * Named counter starting at zero, raised and lowered by ItemClickListener.
 */
package app.storage;

//tongjilist
public final class TongjiEntry {
    public final String name;
    public int count;

    public TongjiEntry(String name) {
        this.name = name;
        this.count = 0;
    }
}
