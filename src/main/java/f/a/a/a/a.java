package f.a.a.a;

/**
 * Outlined string building: a StringBuilder that starts with the given text.
 */
public final class a {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
