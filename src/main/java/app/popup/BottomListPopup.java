/*
 * A bottom sheet that lists filter chips in a vertical RecyclerView driven by a FilterChipAdapter,
 * sized to 70% of the screen height. Callers set items and filter before the popup is created,
 * because onCreate reads both once to build the adapter.
 */
package app.popup;

import af.widget.layoutmanager.LinearLayoutManagerWrapper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import movie.free.hd.asia.R;

import unnamed.FilterChipAdapter;
import unnamed.VideoFilter;
import unnamed.ScreenUtils;

public final class BottomListPopup extends BottomPopupView {
   public ArrayList items = new ArrayList();
   public VideoFilter filter;
   public LinearLayoutManagerWrapper layoutManager;
   public RecyclerView recyclerView;
   public FilterChipAdapter adapter;

   public BottomListPopup(Context ctx) {
      super(ctx);
   }

   @Override
   public int getImplLayoutId() {
      return R.layout.jj;
   }

   @Override
   public final void onCreate() {
      View view = this.findViewById(R.id.ul);
      this.recyclerView = (RecyclerView)view;
      // The adapter starts on an empty list plus whatever filter holds at this moment; nothing in
      // this class sets filter, so if it is not assigned before onCreate, the adapter gets null.
      this.adapter = new FilterChipAdapter(new ArrayList(), filter);
      this.layoutManager = new LinearLayoutManagerWrapper(this.getContext());
      RecyclerView list = this.recyclerView;
      list.setLayoutManager(this.layoutManager);
      list = this.recyclerView;
      list.setAdapter(this.adapter);
      FilterChipAdapter movieAdapter = this.adapter;
      movieAdapter.setList(this.items);
   }

   @Override
   public int getPopupHeight() {
      // A 2000 px screen gives 1400; the cast truncates any fraction.
      return (int)(ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
   }

   @Override
   public int getMaxHeight() {
      // Max height equals the popup height, so the sheet stays at a fixed 70%.
      return (int)(ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
   }
}
