/*
 * Stand-ins for Guava's future internals (com.google.common.util.concurrent AbstractFuture,
 * TrustedListenableFutureTask, as shaded into Play services) under the made-up names that the
 * first commit's AtomicHelper, AsyncCallableTask, PassthroughObserver and ResultSink use. Only the
 * members that they call.
 */
package unnamed

import java.util.concurrent.CountDownLatch

class Waiter(@JvmField var thread: Thread?) {
    @JvmField
    var next: Waiter? = null
}

class Listener(val task: Runnable) {
    @JvmField
    var next: Listener? = null
}

open class Future {
    @Volatile
    @JvmField
    var value: Any? = null
}

class TaskException(cause: Throwable) : Exception(cause)

/** A settable result: the first value or failure wins. */
open class ResultFuture {
    private val done = CountDownLatch(1)
    var value: Any? = null
        private set
    var failure: Throwable? = null
        private set

    @Synchronized
    protected open fun setResult(value: Any?): Boolean {
        if (isDone()) return false
        this.value = value
        done.countDown()
        return true
    }

    @Synchronized
    protected open fun setFailure(failure: Throwable): Boolean {
        if (isDone()) return false
        this.failure = failure
        done.countDown()
        return true
    }

    fun isDone() = done.count == 0L
}

class SettableResultFuture : ResultFuture() {
    fun setFuture(future: UpdateEnablementTask) = setResult(future)

    fun setException(error: Throwable) = setFailure(error)
}

fun interface FutureCallable {
    fun call(): UpdateEnablementTask
}

/** Runs a task once and reports its result or failure. */
abstract class CallbackTask : Runnable {
    @Throws(TaskException::class)
    abstract fun runTask(): Any?

    abstract fun onSuccess(value: Any?)

    abstract fun describe(): String

    abstract fun onFailure(error: Throwable)

    abstract fun isFinished(): Boolean

    override fun run() {
        if (isFinished()) return
        try {
            onSuccess(runTask())
        } catch (e: Throwable) {
            onFailure(e)
        }
    }
}

interface PendingValue<T>
