/*
 * Gson type token that gives String as the target type for parsing a response.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
