/*
 * Builds an animated rectangle path, centered on an animated position and sized by an animated
 * width and height, with corner arcs when a radius applies. The path is rebuilt lazily in getPath
 * and cached until one of the three animations, or an attached simultaneous trim, reports a change
 * through onValueChanged, which also asks the drawable to redraw. setContents pulls trim paths and
 * a rounded-corners radius from sibling content. The radius comes from the shape's own radius
 * first, and the sibling's radius is used only when the shape's own radius is 0.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class RoundedRectangleContent implements BaseAnimation.Listener, KeyPathContent, PathContent
{
    public final FloatAnimation cornerRadiusValue;
    public final AnimatedShapeDrawable drawable;
    public final TrimPathGroup pathOperations;
    public final Path path;
    /**
     * Radius from a sibling rounded-corners effect, set in setContents. If several such effects
     * are present, the last one wins.
     */
    public BaseAnimation<Float, Float> cornerRadiusAnimation;
    /**
     * False means the cached path is stale and the next getPath rebuilds it.
     */
    public boolean pathValid;
    /**
     * Scratch bounds that are reused for every corner arc, so no allocation happens per rebuild.
     */
    public final RectF rect;
    public final BaseAnimation<?, PointF> positionAnimation;
    public final BaseAnimation<?, PointF> sizeAnimation;
    public final String name;
    public final boolean isHidden;
    
    public RoundedRectangleContent(final AnimatedShapeDrawable drawable, final AnimatedLayer layer, final RectangleShapeSpec shape) {
        this.path = new Path();
        this.rect = new RectF();
        this.pathOperations = new TrimPathGroup(0);
        this.cornerRadiusAnimation = null;
        this.name = shape.name;
        this.isHidden = shape.hidden;
        this.drawable = drawable;
        final BaseAnimation<?, PointF> positionAnimation = shape.position.createAnimation();
        this.positionAnimation = (BaseAnimation<?, PointF>)positionAnimation;
        final BaseAnimation<?, PointF> sizeAnimation = shape.size.createAnimation();
        this.sizeAnimation = sizeAnimation;
        final BaseAnimation<Float, Float> f = shape.cornerRadius.createAnimation();
        this.cornerRadiusValue = (FloatAnimation)f;
        // The three animations are handed to the layer, and this object listens to each one so
        // that any change invalidates the cached path.
        layer.addAnimation((BaseAnimation<?, ?>)positionAnimation);
        layer.addAnimation((BaseAnimation<?, ?>)sizeAnimation);
        layer.addAnimation((BaseAnimation<?, ?>)f);
        positionAnimation.addListener(this);
        sizeAnimation.addListener(this);
        f.addListener(this);
    }
    
    /**
     * Invalidates only here. The costly path rebuild is deferred until the next getPath.
     */
    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }
    
    @Override
    public final void setContents(final List<ContentItem> list, final List<ContentItem> list2) {
        // Only trims in SIMULTANEOUSLY mode are applied to this path. Other trim modes are ignored
        // here.
        for (int i = 0; i < list.size(); ++i) {
            final ContentItem content = list.get(i);
            if (content instanceof TrimContent) {
                final TrimContent trim = (TrimContent)content;
                if (trim.trimType == TrimShape.Mode.SIMULTANEOUSLY) {
                    this.pathOperations.addTrimPath(trim);
                    trim.addTrimListener(this);
                }
            }
            else if (content instanceof RoundedCornersEffect) {
                this.cornerRadiusAnimation = ((RoundedCornersEffect)content).cornerRadius;
            }
        }
    }
    
    @Override
    public final <T> void addValueCallback(final T property, final AnimationValueCallback callback) {
        // Properties are matched by identity. An unrecognized property is silently ignored.
        if (property == AnimationProperty.RECTANGLE_SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        }
        else if (property == AnimationProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
        else if (property == AnimationProperty.CORNER_RADIUS) {
            this.cornerRadiusValue.setValueCallback(callback);
        }
    }
    
    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, still marked valid, so it is not rebuilt until
        // something changes.
        if (this.isHidden) {
            this.pathValid = true;
            return this.path;
        }
        final PointF pointF = this.sizeAnimation.getValue();
        // Half-extents: position is the rectangle's center, so its edges sit at center ±
        // half-size.
        final float n = pointF.x / 2.0f;
        final float n2 = pointF.y / 2.0f;
        final FloatAnimation cornerRadiusValue = this.cornerRadiusValue;
        float l;
        if (cornerRadiusValue == null) {
            l = 0.0f;
        }
        else {
            l = cornerRadiusValue.getFloatValue();
        }
        // The sibling radius is capped at the smaller half-extent. Example: size 100x40, own
        // radius 0, sibling radius 30 gives min(30, min(50, 20)) = 20.
        if (l == 0.0f) {
            final BaseAnimation<Float, Float> cornerRadiusAnimation = this.cornerRadiusAnimation;
            if (cornerRadiusAnimation != null) {
                l = Math.min(cornerRadiusAnimation.getValue(), Math.min(n, n2));
            }
        }
        final float min = Math.min(n, n2);
        float n3 = l;
        // The clamp stops opposite arcs from overlapping. Example: on a 100x40 box, a radius of 25
        // becomes 20, and the left and right straight sides shrink to zero length.
        if (l > min) {
            n3 = min;
        }
        final PointF pointF2 = this.positionAnimation.getValue();
        // The path starts on the right edge just below the top-right arc and runs clockwise on
        // screen, where y grows downward: right side, bottom-right arc, bottom, bottom-left, left
        // side, top-left, top, then top-right.
        this.path.moveTo(n + pointF2.x, -n2 + pointF2.y + n3);
        this.path.lineTo(n + pointF2.x, n2 + pointF2.y - n3);
        if (n3 > 0.0f) {
            // Each corner arc is drawn in a 2r-by-2r box tucked into that corner, and sweeps 90
            // degrees starting from the angle of the side just drawn.
            this.rect.set(n + pointF2.x - 2.0f * n3, n2 + pointF2.y - 2.0f * n3, n + pointF2.x, pointF2.y + n2);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo(-n + pointF2.x + n3, pointF2.y + n2);
        if (n3 > 0.0f) {
            this.rect.set(-n + pointF2.x, pointF2.y + n2 - 2.0f * n3, 2.0f * n3 + (-n + pointF2.x), n2 + pointF2.y);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(-n + pointF2.x, -n2 + pointF2.y + n3);
        if (n3 > 0.0f) {
            this.rect.set(-n + pointF2.x, -n2 + pointF2.y, 2.0f * n3 + (-n + pointF2.x), 2.0f * n3 + (-n2 + pointF2.y));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo(n + pointF2.x - n3, -n2 + pointF2.y);
        if (n3 > 0.0f) {
            this.rect.set(n + pointF2.x - 2.0f * n3, -n2 + pointF2.y, n + pointF2.x, 2.0f * n3 + (-n2 + pointF2.y));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trims are applied to the closed outline, and the result is cached until the next change.
        this.pathOperations.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
    
    @Override
    public final void resolveKeyPath(final ContentPath keyPath, final int depth, final List<ContentPath> list, final ContentPath currentPath) {
        AnimationUtils.matchKeyPath(keyPath, depth, list, currentPath, (PathContent)this);
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
}
