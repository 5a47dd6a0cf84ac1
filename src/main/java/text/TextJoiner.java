package text;

/** Builds log lines: prefix, number, suffix, in a builder the caller may go on with. */
public final class TextJoiner {

    public static StringBuilder join(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
