/*
 * Scales a rectangle's height by a fixed ratio; for example, height 200 with ratio 0.5 gives 100.
 * Equality and hash depend only on the ratio.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatioCalculator implements HeightCalculator {
    public final float ratio;

    public HeightRatioCalculator(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float computeHeight(RectF rectF) {
        return rectF.height() * this.ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeightRatioCalculator)) {
            return false;
        }
        HeightRatioCalculator heightRatioCalculator = (HeightRatioCalculator) o;
        return this.ratio == heightRatioCalculator.ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
