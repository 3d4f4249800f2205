/*
 * A bubble popup attached to an anchor view that shows one line of text and dismisses itself when
 * that text is tapped.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;

import movie.free.hd.asia.R;

public final class BubbleTextPopup extends BubbleAttachPopupView {
   public String text;

   @Override
   public int getImplLayoutId() {
      return R.layout.bi;
   }

   @Override
   public final void onCreate() {
      ((TextView)this.findViewById(R.id.a23)).setText(this.text);
      ((TextView)this.findViewById(R.id.a23)).setOnClickListener(new NoDoubleClickListener() {
         @Override
         public final void onNoDoubleClick(View view) {
            BubbleTextPopup.this.dismiss();
         }

         @Override
         public final void onClick(View view) {
            ClickDebouncer.debounceClick(this, view);
         }
      });
   }

   public BubbleTextPopup(Context context, String text) {
      super(context);
      this.text = text;
   }
}
