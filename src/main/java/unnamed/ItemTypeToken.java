/*
 * Captures the generic MovieItem type so Gson can deserialize into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ItemTypeToken extends TypeToken<MovieItem> {
    }
