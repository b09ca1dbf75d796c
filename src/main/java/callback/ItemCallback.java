/*
 * Callback reporting that the item at a given position was updated.
 */
package callback;

public interface ItemCallback<T> {

    void onItemUpdated(int position, T item);
}
