/*
 * Lays out a RecyclerView in a grid of spanCount columns, passing both arguments unchanged to
 * GridLayoutManager.
 */
package af.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The app's grid layout manager.
 */
public class GridLayoutManagerWrapper extends GridLayoutManager {
    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }
}
