/*
 * Stand-in for TimeLineStepView (com.joketng.timelinestepview), which is not served: the code
 * calls none of its members, so it is a plain view.
 */
package com.joketng.timelinestepview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TimeLineStepView extends View {
    public TimeLineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
