package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.XPopup;

import java.util.Arrays;

import app.popup.BannerBottomPopup;
import app.popup.BottomListPopup;
import movie.free.hd.asia.R;

/**
 * Clicks in a page's option menu; the case picks the page. Case 2: the browser's more-menu.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ToolbarClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            return;
        }
        WebBrowserFragment browser = (WebBrowserFragment) owner;
        Context context = view.getContext();
        int id = view.getId();
        if (id == R.id.su) {
            browser.addFavorite();
        } else if (id == R.id.ss) {
            // the guide to the browser's media tools
            BannerBottomPopup guide = new BannerBottomPopup(context);
            for (String step : context.getResources().getStringArray(R.array.web_guide)) {
                guide.bannerItems.add(new BannerItem(null, step.substring(0, step.indexOf('|')), step.substring(step.indexOf('|') + 1)));
            }
            new XPopup.Builder(context).asCustom(guide).show();
        } else if (id == R.id.sv || id == R.id.st) {
            // the media found on the page, each with its download button; streams are marked
            BottomListPopup list = new BottomListPopup(context);
            list.items.addAll(browser.foundMedia);
            list.filter = item -> item.getUrl().contains(".m3u8");
            new XPopup.Builder(context).asCustom(list).show();
        } else if (id == R.id.sw && !browser.foundMedia.isEmpty()) {
            // the last media found plays in the device's player
            Uri media = Uri.parse(browser.foundMedia.get(browser.foundMedia.size() - 1).getUrl());
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(media, "video/*"));
        }
    }

    /** Downloads a media file with the device's download manager. */
    public static void download(Context context, Media item) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getUrl()));
        request.setTitle(item.getTitle());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
