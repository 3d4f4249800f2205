package app.popup;

import android.view.View;

import movie.free.hd.asia.R;

public interface NoDoubleClickListener extends View.OnClickListener {
   void onNoDoubleClick(View view);

   @Override
   default void onClick(View view) {
      ClickDebouncer.debounceClick(this, view);
   }

   public static final class ClickDebouncer {
      // Forwards a click only if more than a second has passed since the last forwarded click on the view.
      public static void debounceClick(NoDoubleClickListener listener, View view) {
         // A null view does nothing.
         if (view != null) {
            Object tag = view.getTag(R.id.fx);
            // With no stored time the last click counts as 0, so the first click always passes.
            long lastClickTime = tag != null ? (Long)tag : 0L;

            long currentClickTime = System.currentTimeMillis();
            // The comparison is strict, so a click exactly 1000 ms later is dropped.
            if (currentClickTime - lastClickTime > 1000L) {
               // The time is stored only for forwarded clicks, so dropped taps do not extend the
               // wait.
               view.setTag(R.id.fx, currentClickTime);
               listener.onNoDoubleClick(view);
            }
         }

      }

   }
}
