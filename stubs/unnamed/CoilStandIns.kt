/*
 * Stand-ins for Coil's size types and the coroutine helpers that the first commit's ViewSizeResolver
 * (a copy of coil.size.ViewSizeResolver) and CommonUtils.isDefaultValue use. Coil is not in this
 * build; only the members that they call.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Imitates Coil's view-size types and coroutine helpers: a pre-draw listener resumes a
 * continuation once the view has a positive size, and a remover detaches that listener on
 * cancellation.
 */
class VisibilityState(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val DEFAULT = VisibilityState(-1, -1)
    }
}

interface ViewSizeProvider<T : View> {
    fun size(completion: Continuation<in VisibilityState>): Any?

    fun isSubtree(): Boolean

    fun getView(): T

    object DefaultImpls {
        /** The view's laid-out size, or null before layout. */
        @JvmStatic
        fun currentSize(provider: ViewSizeProvider<*>): VisibilityState? {
            val view = provider.getView()
            return if (view.width > 0 && view.height > 0) VisibilityState(view.width, view.height) else null
        }
    }
}

object CoroutineIntrinsics {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object KotlinIntrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = CommonUtils.equalsNullSafe(first, second)
}

/** A continuation that is resumed once and may run a handler when cancelled. */
class CancellableContinuationImpl<T>(private val delegate: Continuation<T>, val mode: Int) {
    private var cancelHandler: ((Throwable?) -> Unit)? = null

    fun initCancellability() {}

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        cancelHandler = handler
    }

    fun resume(value: T) = delegate.resume(value)

    /**
     * This always gives the suspended marker, unlike kotlinx.coroutines, which returns the value
     * when the continuation was already resumed.
     */
    fun getResult(): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
}

class PreDrawSizeListener(
    private val provider: ViewSizeProvider<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuationImpl<in VisibilityState>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = ViewSizeProvider.DefaultImpls.currentSize(provider)
        if (size != null && !resumed) {
            resumed = true
            if (observer.isAlive) observer.removeOnPreDrawListener(this) else provider.getView().viewTreeObserver.removeOnPreDrawListener(this)
            continuation.resume(size)
        }
        return true
    }
}

class PreDrawListenerRemover(
    private val provider: ViewSizeProvider<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawSizeListener,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (observer.isAlive) observer.removeOnPreDrawListener(listener) else provider.getView().viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
