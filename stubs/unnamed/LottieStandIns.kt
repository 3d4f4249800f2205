/*
 * Stand-ins for Lottie's animation and content types (com.airbnb.lottie) under the made-up names
 * that the first commit's RoundedRectangleContent (= RectangleContent) and IntegerKeyframeAnimation
 * (= IntegerKeyframeAnimation) use; Lottie itself is in the build under its own names. Only the
 * members that these two copies call.
 */
package unnamed

import android.graphics.Path
import android.graphics.PointF

/**
 * Imitates Lottie's keyframe animations and shape contents: each animation holds a progress and
 * notifies its listeners when a value callback is set, and the specs create fixed-value
 * animations.
 */
abstract class BaseAnimation<K, A> {
    interface Listener {
        fun onValueChanged()
    }

    private val listeners = ArrayList<Listener>()

    @JvmField
    var valueCallback: AnimationValueCallback? = null

    @JvmField
    var progress = 0f

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun setValueCallback(callback: AnimationValueCallback?) {
        valueCallback = callback
        listeners.forEach { it.onValueChanged() }
    }

    fun linearProgress() = progress

    abstract fun getValue(): A
}

class AnimationKeyframe<T>(@JvmField val startValue: T?, @JvmField val endValue: T?) {
    @JvmField
    val startFrame = 0f

    @JvmField
    val endFrame: Float? = 1f

    @JvmField
    var startValueInt = 784923401

    @JvmField
    var endValueInt = 784923401
}

abstract class KeyframeValueAnimation<T>(private val keyframes: List<AnimationKeyframe<T>>) : BaseAnimation<T, T>() {
    abstract fun getKeyframeValue(keyframe: AnimationKeyframe<T>, keyframeProgress: Float): T

    /**
     * Reads only the first keyframe at the raw progress, unlike Lottie, which picks the keyframe
     * for the current progress and eases it by that keyframe's interpolator.
     */
    override fun getValue(): T = getKeyframeValue(keyframes.first(), progress)
}

class FloatAnimation(keyframes: List<AnimationKeyframe<Float>>) : KeyframeValueAnimation<Float>(keyframes) {
    override fun getKeyframeValue(keyframe: AnimationKeyframe<Float>, keyframeProgress: Float): Float =
        AnimationUtils.lerp(keyframe.startValue ?: 0f, keyframe.endValue ?: 0f, keyframeProgress)

    fun getFloatValue(): Float = getValue()
}

class PointAnimation(private val point: PointF) : BaseAnimation<PointF, PointF>() {
    override fun getValue() = point
}

open class AnimationValueCallback {
    open fun computeValue(startFrame: Float, endFrame: Float?, startValue: Any?, endValue: Any?,
        linearProgress: Float, interpolatedProgress: Float, overallProgress: Float): Any? = null
}

object AnimationProperty {
    @JvmField
    val POSITION = PointF()

    @JvmField
    val RECTANGLE_SIZE = PointF()

    @JvmField
    val CORNER_RADIUS: Float? = 0f
}

class ContentPath(vararg val keys: String)

interface ContentItem {
    fun getName(): String

    fun setContents(contentsBefore: MutableList<ContentItem>, contentsAfter: MutableList<ContentItem>)
}

interface PathContent : ContentItem {
    fun getPath(): Path
}

interface KeyPathContent : ContentItem {
    fun resolveKeyPath(keyPath: ContentPath, depth: Int, accumulator: List<ContentPath>, currentPartialKeyPath: ContentPath)

    fun <T> addValueCallback(property: T, callback: AnimationValueCallback)
}

object TrimShape {
    enum class Mode { SIMULTANEOUSLY, INDIVIDUALLY }
}

class TrimContent(private val name: String, @JvmField val trimType: TrimShape.Mode) : ContentItem {
    private val listeners = ArrayList<BaseAnimation.Listener>()

    override fun getName() = name

    override fun setContents(contentsBefore: MutableList<ContentItem>, contentsAfter: MutableList<ContentItem>) {}

    fun addTrimListener(listener: BaseAnimation.Listener) {
        listeners.add(listener)
    }
}

class TrimPathGroup(size: Int) {
    private val trims = ArrayList<TrimContent>(size)

    fun addTrimPath(trim: TrimContent) {
        trims.add(trim)
    }

    /** Lottie trims the path to each trim's start and end; these stand-in trims keep it whole. */
    fun apply(path: Path) {}
}

class RoundedCornersEffect(private val name: String, @JvmField val cornerRadius: BaseAnimation<Float, Float>) : ContentItem {
    override fun getName() = name

    override fun setContents(contentsBefore: MutableList<ContentItem>, contentsAfter: MutableList<ContentItem>) {}
}

interface AnimatedShapeDrawable {
    fun invalidateSelf()
}

class AnimatedLayer {
    val animations = ArrayList<BaseAnimation<*, *>>()

    fun addAnimation(animation: BaseAnimation<*, *>) {
        animations.add(animation)
    }
}

class PointSpec(private val point: PointF) {
    fun createAnimation(): BaseAnimation<*, PointF> = PointAnimation(point)
}

class FloatSpec(private val value: Float) {
    fun createAnimation(): BaseAnimation<Float, Float> = FloatAnimation(listOf(AnimationKeyframe(value, value)))
}

class RectangleShapeSpec(
    @JvmField val name: String,
    @JvmField val hidden: Boolean,
    @JvmField val position: PointSpec,
    @JvmField val size: PointSpec,
    @JvmField val cornerRadius: FloatSpec,
)

object AnimationUtils {
    @JvmStatic
    fun lerp(start: Int, end: Int, fraction: Float) = (start + fraction * (end - start)).toInt()

    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float) = start + fraction * (end - start)

    /**
     * Adds the partial path unchanged when the key at this depth equals the name, with no
     * wildcards, unlike Lottie, which extends the partial path with the name and resolves it to
     * the content.
     */
    @JvmStatic
    fun matchKeyPath(keyPath: ContentPath, depth: Int, accumulator: List<ContentPath>, currentPartialKeyPath: ContentPath, content: PathContent) {
        if (keyPath.keys.getOrNull(depth) == content.getName()) (accumulator as MutableList<ContentPath>).add(currentPartialKeyPath)
    }
}
