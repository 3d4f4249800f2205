/*
 * Shows a bottom sheet whose text view renders htmlText as formatted text, with the view cy
 * hidden. The sheet is capped at 70% of the screen height.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ScreenUtils;

/**
 * Lint's warning about the missing (Context, AttributeSet) constructor is silenced, so this view
 * cannot be inflated from a layout file.
 */
@SuppressLint("ViewConstructor")
public final class HtmlBottomPopup extends BottomPopupView {
    public String htmlText;
    public HtmlBottomPopup(@NonNull Context ctx) {
        super(ctx);
        // htmlText starts non-null, so onCreate can pass it straight to Html.fromHtml.
        this.htmlText = "";
    }
    @Override
    public int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.im;
    }

    @Override
    public final void onCreate() {
        TextView textView = (TextView) findViewById(movie.free.hd.asia.R.id.z7);
        // Tags in htmlText become spans. The text is read only once, here, so changing htmlText
        // after creation does not update the view.
        Spanned spannedText = Html.fromHtml(this.htmlText);
        textView.setText(spannedText);
        ((TextView) findViewById(movie.free.hd.asia.R.id.cy)).setVisibility(View.GONE);
    }
    @Override
    public int getMaxHeight() {
        // Only the upper limit is set here. For example, a 2000 px screen gives a 1400 px cap.
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (screenHeight * .7f);
    }

    public HtmlBottomPopup(
            @NonNull Context context,
            String htmlText
    ) {
        super(context);
        this.htmlText = htmlText;
    }
}
