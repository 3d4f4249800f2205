/*
 * Gson type token that lets replies be parsed as AppUser.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AppUserTypeToken : TypeToken<AppUser>() {

}
