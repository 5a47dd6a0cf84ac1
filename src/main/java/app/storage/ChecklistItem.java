/*
 * Checklist entry with a fixed name and a boxed checked flag that starts false.
 */
package app.storage;

//zhiyabuzhou
public final class ChecklistItem {
    public final String name;
    public Boolean checked;

    public ChecklistItem(String name) {
        this.name = name;
        this.checked = false;
    }
}
