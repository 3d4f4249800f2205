package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that counts from fromNumber up (or down) to toNumber over duration ms when started.
 */
class CounterView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var fromNumber = 0f
    var toNumber = 0f
    var duration = 1000
    private var animator: ValueAnimator? = null

    fun reset() {
        animator?.cancel()
        text = fromNumber.toInt().toString()
    }

    fun start() {
        animator = ValueAnimator.ofFloat(fromNumber, toNumber).apply {
            duration = this@CounterView.duration.toLong()
            addUpdateListener { text = (it.animatedValue as Float).toInt().toString() }
            start()
        }
    }
}
