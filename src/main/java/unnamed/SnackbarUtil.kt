/*
 * Shows a bottom snackbar offering an ad-removal action, with a five-second countdown ring
 * inserted before its message and a timer that dismisses the snackbar when the countdown ends.
 * showRemoveAdSnackbar checks a feature flag and AppConfig on a background dispatcher. It then
 * either calls onDismiss straight away, or builds and shows the snackbar on the main thread and
 * records the show time. The latest snackbar, its dismiss callback and one shared Timer live in
 * this singleton, so each call replaces the previous snackbar and callback. Two helpers turn
 * stored string resources into display text through ByteCodec.decode.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.popup.NoDoubleClickListener
import app.widget.CountdownProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import timber.log.Timber
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

object SnackbarUtil {

    /**
     * Latest snackbar built by showSnackbarBody; it is overwritten on each show and never cleared
     * here.
     */
    private var currentSnackbar: Snackbar? = null
    /**
     * One Timer thread shared by all calls; each show schedules another task on it.
     */
    private var countdownTimer: Timer = Timer()
    private var dismissCallback: Snackbar.Callback? = null

    /**
     * Base64-decodes the R.string.re_ad_success resource, runs the bytes through ByteCodec.decode
     * and reads them with the platform default charset; any failure is logged and yields null.
     */
    fun getSuccessText(): String? {
        return try {
            val text = AppGlobals.context.getString(R.string.re_ad_success)
            val decode = Base64.decode(text.toByteArray(), Base64.DEFAULT)
            String(ByteCodec.decode(decode, true), Charset.defaultCharset())
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Picks one entry of the R.array.q string array at random and decodes it through
     * StringCodec.toBytes and ByteCodec.decode; an empty array makes nextInt(0) throw
     * IllegalArgumentException, which the catch turns into an empty string.
     */
    private fun getRandomTip(): String {
        return try {
            val array = AppGlobals.context.resources.getStringArray(R.array.q)
            var nextInt = Random().nextInt(array.size)
            if (nextInt >= array.size) {
                nextInt = 0
            }
            val bArr = StringCodec.toBytes(array[nextInt])
            String(ByteCodec.decode(bArr, true), Charset.defaultCharset())
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    /**
     * In the skipped case onDismiss runs on the main thread right away, so callers can continue
     * their flow whether or not the snackbar appears; in the shown case it runs later, from the
     * snackbar callback.
     */
    fun showRemoveAdSnackbar(
        coroutineScope: LifecycleCoroutineScope,
        view: View,
        onAction: () -> Unit,
        onDismiss: () -> Unit
    ) {
        coroutineScope.launch(Dispatchers.Default) {
            if (!FeatureFlags.isEnabled(FeatureFlags.Feature.YS) || !AppConfig.needShowRemoveAd) {
                withContext(Dispatchers.Main) {
                    Timber.d("showRemoveAdSnackbar skipped")
                    onDismiss()
                }
            } else {
                Timber.d("showRemoveAdSnackbar with ads option")
                withContext(Dispatchers.Main) {
                    showSnackbarBody(coroutineScope, view, onAction, onDismiss)
                }
                // Runs on Dispatchers.Default after the main-thread block returns, so the time is
                // recorded once the snackbar has been shown.
                AppConfig.setShowRemoveAdTime()
            }
        }
    }

    /**
     * Builds views and calls show(), so it is reached only through the Dispatchers.Main block
     * above.
     */
    private fun showSnackbarBody(
        coroutineScope: LifecycleCoroutineScope,
        view: View,
        onAction: () -> Unit,
        onDismiss: () -> Unit
    ) {

        // The two strings are joined with no separator between them.
        val remove =
            "${AppGlobals.context.getString(R.string.remove)}${AppGlobals.context.getString(R.string.ad)}"
        // LENGTH_INDEFINITE keeps the snackbar up until something dismisses it, such as the action
        // or the five-second timer below.
        currentSnackbar =
            Snackbar.make(view, getRandomTip(), Snackbar.LENGTH_INDEFINITE)
        // Any failure while adding the countdown ring is only logged, and the snackbar is still
        // shown with its plain text.
        try {
            val snackbarTextView =
                currentSnackbar!!.view.findViewById<View>(com.just.agentweb.R.id.snackbar_text)
            val parent = snackbarTextView.parent as ViewGroup
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.eo, null)
            val countdownView = inflate.findViewById<CountdownProgressView>(com.just.agentweb.R.id.progress_circular)
            countdownView.setProgress(0.0F)
            countdownView.setTimer(object : TimerListener {
                // Converts milliseconds left to whole seconds rounded up; 4200 ms becomes 4.2 and
                // then 5, so the ring shows 5 until a full second has passed.
                override fun formatSeconds(l: Long): String {
                    return java.lang.Math.ceil((l / 1000.0F).toDouble()).toInt().toString()
                }

                override fun onTimerFinished() {
                    Timber.d("Countdown finished!")
                }
            }, 5L, TimerUnit.SECONDS, 5L)
            countdownView.setProgress(0.0F)
            countdownView.start()

            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            // Index 0 places the ring before the message text inside the snackbar's content row.
            parent.addView(inflate, 0, layoutParams)

        } catch (e: Exception) {
            Timber.e(e)
        }
        dismissCallback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                Timber.d("Snackbar dismissed with event: $event")
                // Tapping the action dismisses with DISMISS_EVENT_ACTION after onAction has run,
                // so onDismiss is skipped then; the timer's dismiss() arrives as
                // DISMISS_EVENT_MANUAL and does call onDismiss.
                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                    onDismiss()
                }
            }
        }
        currentSnackbar?.apply {
            val context = AppGlobals.context
            val backgroundTint = context.getColor(R.color.b1)
            view.backgroundTintList = ColorStateList.valueOf(backgroundTint)
        }
        currentSnackbar?.apply {
            // These lookups rely on the snackbar's first child being a SnackbarContentLayout,
            // which holds the message and action views.
            val textView = ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
            val textColor = AppGlobals.context.getColor(R.color.sa)
            textView.setTextColor(textColor)
        }
        currentSnackbar?.apply {
            val textView = ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            val actionTextColor = AppGlobals.context.getColor(android.R.color.holo_red_light)
            textView.setTextColor(actionTextColor)
        }
        // The callback is registered before show() runs, so it is in place for every dismissal.
        currentSnackbar?.apply {
            dismissCallback?.let { callback ->
                addCallback(callback)
            }
        }
        // Setting an action shows the button with the joined label, and Snackbar closes itself
        // after the click with DISMISS_EVENT_ACTION.
        currentSnackbar?.setAction(remove, object : NoDoubleClickListener {
            override fun onNoDoubleClick(view: View?) {
                onAction()
            }
        })
        currentSnackbar?.show()

        // The TimerTask runs on the Timer's own thread. Launching on the lifecycle scope moves the
        // dismissal back to the main thread, and nothing runs once that lifecycle is destroyed.
        // The countdown ends the snackbar it was started for, not a newer one.
        val snackbar = currentSnackbar
        // The 5000 ms delay matches the five-second countdown set on the ring, so the snackbar
        // closes as the ring completes.
        countdownTimer.schedule(object : TimerTask() {
            override fun run() {
                Timber.d("Countdown timer triggered after 5000 milliseconds")
                coroutineScope.launch {
                    // dismiss only while the snackbar is still the one on screen
                    val shown = snackbar?.isShownOrQueued ?: false
                    if (shown) {
                        snackbar?.dismiss()
                    }
                }
            }
        }, 5000)
    }

}
