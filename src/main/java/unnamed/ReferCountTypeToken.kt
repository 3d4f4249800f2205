package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Captures PageResult<ReferRecord> as a type argument for loadReferInfo's getType.
 */
class ReferCountTypeToken : TypeToken<PageResult<ReferRecord>>() {
}
