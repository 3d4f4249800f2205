/*
 * Stand-in for XPopup's BottomListPopupView: a title over a list of texts along the bottom of the
 * screen; a pick reports its position and text and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public int checkedPosition = -1;
    public OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout list = findViewById(movie.free.hd.asia.R.id.popup_list);
        ((TextView) findViewById(movie.free.hd.asia.R.id.popup_title)).setText(title);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setPadding(32, 24, 32, 24);
            row.setSelected(i == checkedPosition);
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return movie.free.hd.asia.R.layout.popup_list;
    }
}
