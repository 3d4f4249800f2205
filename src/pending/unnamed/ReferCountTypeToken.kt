package unnamed

/**
 * Captures PageResult<ReferRecord> as a type argument for loadReferInfo's getType.
 */
class ReferCountTypeToken : rt5<PageResult<ReferRecord>>() {
}
