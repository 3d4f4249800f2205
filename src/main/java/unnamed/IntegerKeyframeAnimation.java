/*
 * Integer keyframe interpolation. A registered value callback's non-null result wins. Otherwise
 * the start and end values are unboxed once into int fields on the keyframe and blended by
 * progress.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeValueAnimation
{
    public IntegerKeyframeAnimation(final List list) {
        super(list);
    }
    
    /**
     * Throws IllegalStateException when either endpoint is null. A callback that returns null
     * falls through to plain interpolation.
     */
    public final int interpolateInt(final AnimationKeyframe<Integer> keyframe, final float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            final AnimationValueCallback e = super.valueCallback;
            if (e != null) {
                final Integer value = (Integer)e.computeValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, this.linearProgress(), super.progress);
                if (value != null) {
                    return value;
                }
            }
            // 784923401 marks a cached value that has not been filled in yet
            if (keyframe.startValueInt == 784923401) {
                // The unboxed endpoints are written back onto the keyframe, so later frames skip
                // the unboxing.
                keyframe.startValueInt = (int)keyframe.startValue;
            }
            final int k = keyframe.startValueInt;
            if (keyframe.endValueInt == 784923401) {
                keyframe.endValueInt = (int)keyframe.endValue;
            }
            return AnimationUtils.lerp(k, keyframe.endValueInt, keyframeProgress);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
    
    @Override
    public final Object getKeyframeValue(final AnimationKeyframe keyframe, final float keyframeProgress) {
        return this.interpolateInt(keyframe, keyframeProgress);
    }
}
