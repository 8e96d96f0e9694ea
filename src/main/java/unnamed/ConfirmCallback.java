package unnamed;

/**
 * An action run once the user confirms (or a popup's button is pressed). Also reached as
 * AgreementCallback and DeleteCallback through import aliases.
 */
public interface ConfirmCallback {
    void run();
}
