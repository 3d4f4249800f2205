/*
 * Stand-in for MaterialSearchBar (com.mancj.materialsearchbar), which is not served: a bar with a
 * navigation button, a placeholder text that opens the search field, and the field itself, over
 * the list of suggestions it is given (picking one searches it). It reports the typed and the
 * confirmed text, the button clicks and the open/closed state.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import movie.free.hd.asia.R;

public class MaterialSearchBar extends LinearLayout {
    public static final int BUTTON_NAVIGATION = 2;
    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final ImageButton navButton;
    private final TextView placeholder;
    private final EditText searchEdit;
    private final LinearLayout suggestions;
    private OnSearchActionListener listener;
    private boolean suggestionsEnabled;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_revert);
        navButton.setOnClickListener(v -> {
            if (searchEnabled) {
                closeSearch();
                if (listener != null) listener.onButtonClicked(BUTTON_BACK);
            } else if (listener != null) {
                listener.onButtonClicked(BUTTON_NAVIGATION);
            }
        });
        placeholder = new TextView(context);
        placeholder.setId(R.id.r1);
        placeholder.setOnClickListener(v -> openSearch());
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setVisibility(GONE);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (listener != null) listener.onSearchConfirmed(searchEdit.getText());
                return true;
            }
            return false;
        });
        bar.addView(navButton);
        bar.addView(placeholder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(suggestions);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    /** Shows the texts under the bar while suggestions are enabled. */
    public void updateLastSuggestions(List<String> texts) {
        suggestions.removeAllViews();
        for (String text : suggestionsEnabled ? texts : List.<String>of()) {
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                searchEdit.setText(text);
                if (listener != null) listener.onSearchConfirmed(text);
            });
            suggestions.addView(row);
        }
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setSuggestionsEnabled(boolean enabled) {
        suggestionsEnabled = enabled;
    }

    public void openSearch() {
        searchEnabled = true;
        placeholder.setVisibility(GONE);
        searchEdit.setVisibility(VISIBLE);
        searchEdit.requestFocus();
        if (listener != null) listener.onSearchStateChanged(true);
    }

    public void closeSearch() {
        searchEnabled = false;
        searchEdit.setVisibility(GONE);
        placeholder.setVisibility(VISIBLE);
        if (listener != null) listener.onSearchStateChanged(false);
    }
}
