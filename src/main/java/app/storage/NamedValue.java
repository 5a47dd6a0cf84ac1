/*
 * Immutable label and int pair; ItemClickListener plays value as an audio resource.
 */
package app.storage;

//Pair
public final class NamedValue {
    public final String label;
    public final int value;

    public NamedValue(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
