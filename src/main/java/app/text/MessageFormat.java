package app.text;

public final class MessageFormat {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
