package unnamed;

/** Reports the item picked in a list. */
public interface OnSelectListener<T> {
    void select(int position, T item);
}
