package unnamed;

/**
 * An action run once the user confirms (or a popup's button is pressed).
 */
public interface ConfirmCallback {
    /**
     * Takes no arguments, so anything it needs must be captured when it is created.
     */
    void run();
}
