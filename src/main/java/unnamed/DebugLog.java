package unnamed;

/**
 * Every method has an empty body, so calls have no effect beyond evaluating their arguments.
 */
public final class DebugLog {
    public static void logEvent() {
    }

    public static void logMessage(String message) {
    }

    public static void logWithValue(String message, Object value) {
    }

    public static void logWithValues(String message, Object first, Object second, Object third) {
    }
}
