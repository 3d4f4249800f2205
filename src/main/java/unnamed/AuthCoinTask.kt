/*
 * Callable task that adds an auth coin, but only in meta-auth no-access mode.
 */
package unnamed

object AuthCoinTask : () -> Unit {
    override fun invoke() {
        timber.log.Timber.d("auth callback coin")
        if (AppConfig.isMetaAuthNoAccess()) {
            AppConfig.addAuthCoin()
        }
    }
}
