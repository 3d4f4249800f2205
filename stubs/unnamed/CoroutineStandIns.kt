/*
 * Stand-ins for kotlinx.coroutines internals, which are not public: AbstractSharedFlowSlot (the slot
 * type that SlotAllocator, a copy of AbstractSharedFlow, allocates and frees), Symbol, Segment,
 * ScopeCoroutine, CompletedExceptionally and the job-state helpers that CommonUtils' copies of
 * findSegmentInternal and startUndispatchedOrReturn use.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

abstract class SharedSlot<F> {
    abstract fun allocateLocked(flow: Any): Boolean

    abstract fun freeLocked(flow: Any): Array<Continuation<Unit>?>
}

class StateSymbol(val symbol: String, val kind: Int) {
    override fun toString() = "<$symbol>"
}

open class SegmentNode(val id: Long) {
    @Volatile
    @JvmField
    var next: Any? = null
    private var removed = false

    fun isRemoved() = removed

    fun remove() {
        removed = true
    }
}

object SegmentHolder {
    @JvmField
    val NEXT_UPDATER: AtomicReferenceFieldUpdater<SegmentNode, Any?> =
        AtomicReferenceFieldUpdater.newUpdater(SegmentNode::class.java, Any::class.java, "next")
}

class FailureResult(val cause: Throwable)

object SuspendResult {
    @JvmField
    val WAITING_CHILDREN = StateSymbol("COMPLETING_WAITING_CHILDREN", 0)

    @JvmStatic
    fun unboxState(state: Any?): Any? = state
}

/** A coroutine whose completion is the value handed to makeCompleting; it has no children to wait for. */
open class ScopedCoroutine {
    var state: Any? = null

    fun makeCompleting(proposed: Any?): Any? {
        state = proposed
        return proposed
    }
}
