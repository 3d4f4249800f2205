/*
 * Static wrappers that forward nested-scroll-axes and transition-group queries and updates
 * directly to the given ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupUtils {

    public static int getNestedScrollAxes(ViewGroup group) {
        return group.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(ViewGroup group) {
        return group.isTransitionGroup();
    }

    public static void setTransitionGroup(ViewGroup group, boolean isTransitionGroup) {
        group.setTransitionGroup(isTransitionGroup);
    }

}
