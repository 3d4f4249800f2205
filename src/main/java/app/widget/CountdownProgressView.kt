/*
 * Counts down on the view's own handler. setTimer fixes the total and the step, and start posts
 * tick every stepMillis. Each tick lowers leftMillis, fills the ring, updates the text through the
 * listener, and calls onTimerFinished at zero. Detaching from the window cancels the pending tick.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TimerListener
import unnamed.TimerUnit

/** A countdown: the seconds left in its middle, and a ring that fills as the time runs out. */
class CountdownProgressView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = 0xFFFF5252.toInt()
    }
    private var progress = 0f
    private var listener: TimerListener? = null
    private var totalMillis = 0L
    private var stepMillis = 1000L
    private var leftMillis = 0L

    init {
        gravity = Gravity.CENTER
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /** Counts down time units of the unit in the given number of ticks. */
    fun setTimer(listener: TimerListener, time: Long, unit: TimerUnit, ticks: Long) {
        this.listener = listener
        totalMillis = unit.toMillis(time)
        // For example, 5 seconds over 5 ticks gives a 1000 ms step. Zero ticks count as one, and
        // the step is never under 1 ms.
        stepMillis = maxOf(1L, totalMillis / maxOf(1L, ticks))
        leftMillis = totalMillis
        text = listener.formatSeconds(leftMillis)
    }

    fun start() {
        // Removing first keeps a second start from running two tick chains at once.
        removeCallbacks(tick)
        postDelayed(tick, stepMillis)
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            leftMillis = maxOf(0L, leftMillis - stepMillis)
            // For example, 3000 ms left of 5000 gives progress 0.4. The 1 ms floor avoids dividing
            // by zero when the total is 0.
            setProgress(1f - leftMillis.toFloat() / maxOf(1L, totalMillis))
            text = listener?.formatSeconds(leftMillis)
            if (leftMillis > 0) postDelayed(this, stepMillis) else listener?.onTimerFinished()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The arc starts at 12 o'clock (-90°) and sweeps clockwise, inset by the stroke width so
        // the ring is not clipped at the edges.
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f, 360f * progress, false, paint)
        super.onDraw(canvas)
    }
}
