/*
 * Wraps a replaceable list of setting items; as a data class, it compares by value.
 */
package unnamed

data class SettingSelectItemEntity (
    var data: List<SettingItem>
)
