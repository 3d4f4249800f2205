/*
 * Stand-in for SimpleSearchView (com.ferfalk.simplesearchview), which is not served: a search
 * field over the toolbar that opens and closes, reporting changed and submitted text.
 */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import movie.free.hd.asia.R;

public class SimpleSearchView extends FrameLayout {
    /**
     * The callbacks return nothing here, whereas the library's OnQueryTextListener methods each
     * return a boolean.
     */
    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);

        void onQueryTextCleared();
    }

    private final EditText searchEditText;
    private OnQueryTextListener listener;
    private boolean keepQuery;
    private boolean searchOpen;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setId(R.id.w1);
        searchEditText.setSingleLine(true);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onQueryTextSubmit(searchEditText.getText().toString());
            closeSearch();
            return true;
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                if (s.length() == 0) listener.onQueryTextCleared();
                else listener.onQueryTextChange(s.toString());
            }
        });
        addView(searchEditText, new LayoutParams(-1, -2));
        setVisibility(GONE);
    }

    public void setHint(CharSequence hint) {
        searchEditText.setHint(hint);
    }

    public void setKeepQuery(boolean keepQuery) {
        this.keepQuery = keepQuery;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setQuery(String query) {
        searchEditText.setText(query);
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Opens at once, whereas the library animates the opening by default.
     */
    public void showSearch() {
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
    }

    public void closeSearch() {
        searchOpen = false;
        if (!keepQuery) searchEditText.setText("");
        setVisibility(GONE);
    }
}
