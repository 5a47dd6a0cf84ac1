/*
 * Singleton marker value whose toString always returns "kotlin.Unit".
 */
package app.common;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
