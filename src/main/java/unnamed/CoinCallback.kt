package unnamed

import java.lang.reflect.Type

/**
 * The answer to a call on the app's server: its data (read as responseType), or the error code and
 * the server's message (code -1 and no message when the server was not reached).
 */
abstract class CoinCallback<T> {
    open fun responseType(): Type = getResultType()

    /** The type of the data, under the other name that callbacks give it. */
    open fun getResultType(): Type = Any::class.java

    abstract fun onSuccess(result: T)

    abstract fun onFailure(code: Int, msg: String?)
}
