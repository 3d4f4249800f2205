/*
 * Bottom sheet that shows a video's summary as HTML, its artists and its title, with its height
 * capped at 70% of the screen.
 */
package app.popup;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.Objects;

import movie.free.hd.asia.R;

import unnamed.ScreenUtils;
import unnamed.Video;
import kotlin.text.StringsKt;

public final class MediaDetailPopup extends BottomPopupView {
   public Video mediaItem;

   public MediaDetailPopup(Context ctx) {
      super(ctx);
   }

   public MediaDetailPopup(Context ctx, Video item) {
      super(ctx);
      this.mediaItem = item;
   }

   public int getImplLayoutId() {
      return R.layout.im;
   }

   public int getMaxHeight() {
      return (int)((float)ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
   }

   public final void onCreate() {
      TextView tv1 = this.findViewById(R.id.z7);
      Video item = this.mediaItem;
      String summary = item != null?item.getSummary():null;
      // Html.fromHtml renders markup in the summary as styled text.
      tv1.setText(summary != null ? Html.fromHtml(summary) : null);
      TextView tv2 = this.findViewById(R.id.cy);
      item = this.mediaItem;
      tv2.setText(item != null?item.getArtists():null);
      item = this.mediaItem;
      String title = item != null?item.getTitle():null;
      // Throws NullPointerException when there is no video or it has no title. A blank title
      // leaves the layout's own text in the title view.
      Objects.requireNonNull(title);
      if(!StringsKt.isBlank(title)) {
         tv2 = this.findViewById(R.id.tt);
         item = this.mediaItem;
         title = item != null?item.getTitle():null;
         tv2.setText(title);
      }

   }
}
