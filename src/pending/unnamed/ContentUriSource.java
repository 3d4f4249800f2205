package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Holds the callback, context and uri for one load request. It performs no work itself.
 */
public final class ContentUriSource implements UriLoadRequest {
    public final UriLoadCallback handler;
    public final Context context;
    public final Uri uri;

    public ContentUriSource(UriLoadCallback handler, Context context, Uri uri) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
    }
}
