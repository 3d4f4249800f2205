/*
 * Hands out reusable SharedSlot objects to subscribers and takes them back, all under the
 * allocator's own lock. The slot array is created lazily and doubles when full. Each allocateSlot
 * raises subscriberCount and each freeSlot lowers it, so the calls must pair.
 */
package unnamed

import kotlin.coroutines.Continuation

internal abstract class SlotAllocator<S : SharedSlot<*>> {
    var slots: Array<S?>? = null // guarded by this
    var subscriberCount: Int = 0 // guarded by this
    var nextIndex: Int = 0 // guarded by this

    abstract fun newSlotArray(): Array<S?>

    abstract fun newSlot(): S

    fun allocateSlot(): S {
        synchronized(this) {
            var a = slots
            when {
                a == null -> {
                    val s = newSlotArray()
                    slots = s
                    a = s
                }
                // When every cell is taken, the array doubles, for example from 2 cells to 4.
                subscriberCount >= a.size -> {
                    val s = a!!.copyOf(a.size * 2)
                    slots = s
                    a = s
                }
            }
            var i = nextIndex
            var slot: S
            // The scan starts at nextIndex and wraps around, filling empty cells with new slots,
            // until one slot accepts allocateLocked.
            while (true) {
                slot = a[i]
                            ?: newSlot().also { a[i] = it }
                i++
                if (i >= a.size) i = 0
                if (slot.allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = i
            subscriberCount++
            return slot
        }
    }

    fun freeSlot(slot: S) {
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            subscriberCount--
            if (subscriberCount == 0) nextIndex = 0
            resumes = slot.freeLocked(this)
        }
        // The continuations are resumed after the lock is released, so the resumed code never runs
        // while holding it.
        for (cont in resumes) {
            cont?.resumeWith(Result.success(Unit))
        }
    }
}
