package app.text;

import java.util.List;

public final class MessageFormat {
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The element n places from the end: 1 is the last. */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
