/*
 * Generic queue contract for adding, removing and clearing items.
 */
package unnamed;

public abstract interface ItemQueue<T>
{
    boolean offer(T item);
    T poll();
    void clear();
    boolean isEmpty();
}
