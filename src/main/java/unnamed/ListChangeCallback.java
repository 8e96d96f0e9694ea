/*
 * Callback contract for reporting ranged item changes and single-item moves in a list.
 */
package unnamed;

public interface ListChangeCallback {

    void onChanged(int position, int count);

    void onMoved(int fromPosition, int toPosition);
}
