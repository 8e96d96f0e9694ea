package unnamed;

/**
 * The logEvent/logMessage/logWith* methods have empty bodies, so those calls have no effect beyond
 * evaluating their arguments; log and d write to the Android log.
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

    /** Writes the message to the log under the app's tag. */
    public static void log(String message) {
        android.util.Log.i("SleepDiary", String.valueOf(message));
    }

    public static void d(String message) {
        android.util.Log.d("SleepDiary", String.valueOf(message));
    }
}
