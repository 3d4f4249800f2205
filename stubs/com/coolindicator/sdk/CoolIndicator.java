/*
 * Stand-in for CoolIndicator (com.coolindicator.sdk), which is not served: a horizontal progress
 * bar that shows while a page loads and goes when it completes.
 */
package com.coolindicator.sdk;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {
    public CoolIndicator(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
        setVisibility(GONE);
    }

    public void start() {
        setProgress(10);
        setVisibility(View.VISIBLE);
    }

    public void complete() {
        setProgress(100);
        setVisibility(View.GONE);
    }
}
