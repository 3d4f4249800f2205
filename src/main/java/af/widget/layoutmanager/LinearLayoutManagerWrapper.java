/*
 * Lays out a RecyclerView as a list. Both constructors pass their arguments unchanged to
 * LinearLayoutManager, whose one-argument form is vertical and not reversed.
 */
package af.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's list layout manager.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
