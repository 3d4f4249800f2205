/*
 * Stand-in for HTextView (com.hanks.htextview.base), which is not served: a text view whose
 * animateText shows the new text at once, with no animation.
 */
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HTextView extends AppCompatTextView {
    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
    }
}
