/*
 * Stand-in for d.BC, an unidentified text field of the first commit's bindings (the area-code
 * popup's search field): a plain edit text.
 */
package d;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BC extends AppCompatEditText {
    public BC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
