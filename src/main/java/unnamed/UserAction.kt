/*
 * The flag's default is AppConfig.showVip, read when each instance is built.
 */
package unnamed

data class UserAction(val sexy: Boolean = AppConfig.showVip)
