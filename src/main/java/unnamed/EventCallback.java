/*
 * Listener for item selection, item change and clear notifications.
 */
package unnamed;

public interface EventCallback
{
    void onItemSelected(SelectionEvent event);

    void onItemChanged(ChangeEvent event);

    void onCleared();
}
