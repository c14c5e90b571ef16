/*
 * A FrameLayout that masks its children to a shape. The shape comes from a PathProvider, a
 * BasePathDrawable whose modifier can be swapped, or from a Drawable. After the children draw,
 * dispatchDraw rebuilds the mask if it is dirty, sized to the canvas. It then composites the mask
 * over the children, so only pixels inside the shape remain. Layout changes and the setters mark
 * the mask dirty. When the view has elevation, its outline follows the provider's full path. The
 * background setters are ignored.
 */
package app.ui.clip;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import drawing.path.BasePathDrawable;
import drawing.path.PathProvider;

public abstract class ClipFrameLayout  extends FrameLayout {

        /**
         * Composites the mask onto the children's pixels; its xfermode depends on the API level
         * and is changed again in dispatchDraw.
         */
        private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The shape in clip-size coordinates, copied from the provider at each rebuild.
         */
        private final Path clipPath = new Path();

        protected PorterDuffXfermode clipXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        protected Drawable clipDrawable = null;
        /**
         * Mask rasterized at clip size; it is recycled and recreated on each rebuild.
         */
        private Bitmap clipBitmap;

        /**
         * Default provider; setClipPathCreator casts it to BasePathDrawable to swap its modifier.
         */
        private PathProvider clipPathCreator = new BasePathDrawable();

        /**
         * Starts true so the first draw builds the mask; refreshClip sets it again.
         */
        private boolean dirty = true;
        /**
         * The whole view rectangle, reduced on API 28 and later to the area outside the shape.
         */
        final Path outlinePath = new Path();

        public ClipFrameLayout(Context context) {
            super(context);
            initPaint(context, null);
        }

        public ClipFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint(context, attrs);
        }

        public ClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initPaint(context, attrs);
        }

        /**
         * Example for a 200x100 canvas: outlinePath becomes the rect 0,0,200,100 using getWidth
         * and getHeight. The provider is resized to 200x100 and its path copied. If a source
         * exists, a new 200x100 ARGB bitmap gets the drawable stretched to its bounds, or else the
         * path filled with the provider's paint.
         */
        private void updateClipPath(int clipW, int clipH) {
            outlinePath.reset();
            outlinePath.addRect(0, 0, getWidth() * 1f, getHeight() * 1f, Path.Direction.CW);

            // A zero or negative size skips the rebuild; only the outline rect is reset and a
            // redraw is still posted.
            if (clipPathCreator != null && clipW > 0 && clipH > 0) {
                clipPathCreator.updateSize(clipW, clipH);
                clipPath.reset();
                clipPath.set(clipPathCreator.getPath(clipW, clipH));
                if (hasClipSource()) {
                    // Frees the previous bitmap's pixel memory before it is replaced.
                    if (clipBitmap != null)
                        clipBitmap.recycle();

                    clipBitmap = Bitmap.createBitmap(clipW, clipH, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(clipBitmap);
                    // A set drawable takes precedence over the provider's path.
                    if (clipDrawable != null) {
                        clipDrawable.setBounds(0, 0, clipW, clipH);
                        clipDrawable.draw(c);
                    } else
                        c.drawPath(clipPath, clipPathCreator.getPaint());
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    outlinePath.op(clipPath, Path.Op.DIFFERENCE);
                }
                // The outline provider is reset only when ViewCompat.getElevation(this) is positive; failures are
                // logged and ignored.
                if (ViewCompat.getElevation(this) > 0) {
                    try {
                        // Setting the provider again makes the view query the outline for the new
                        // path.
                        setOutlineProvider(getOutlineProvider());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Requests a redraw so the new mask is applied; postInvalidate works off the UI thread
            // too.
            postInvalidate();
        }

        private void initPaint(Context context, AttributeSet attrs) {
            clipPaint.setAntiAlias(true);
            setDrawingCacheEnabled(true);
            setWillNotDraw(false);
            // Opaque, so source alpha is 1 wherever the paint covers; in DST modes only that alpha
            // matters, not the colour.
            clipPaint.setColor(0xFF0000FF);
            clipPaint.setStyle(Paint.Style.FILL);
            clipPaint.setStrokeWidth(1);
            // Up to API 27 the clip path is kept with DST_IN, later the area outside it is erased with DST_OUT
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                setLayerType(LAYER_TYPE_SOFTWARE, clipPaint);
            } else {
                clipPaint.setXfermode(clipXfermode);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }

        /**
         * True in the layout editor, when the provider has a path, or when a drawable is set.
         */
        private boolean hasClipSource() {
            return isInEditMode() || (clipPathCreator != null && clipPathCreator.hasPath()) || clipDrawable != null;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first so the mask can then cut their pixels.
            super.dispatchDraw(canvas);
            if (dirty) {
                // Sized from the canvas, not from getWidth and getHeight.
                updateClipPath(canvas.getWidth(), canvas.getHeight());
                dirty = false;
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                if (hasClipSource()) {
                    // DST_IN keeps a child pixel in proportion to the mask's alpha; where the mask
                    // alpha is 0 the pixel is cleared.
                    clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(clipBitmap, 0, 0, clipPaint);
                } else {
                    canvas.drawPath(clipPath, clipPaint);
                }

                setLayerType(LAYER_TYPE_HARDWARE, null);
            } else {
                if (hasClipSource()) {
                    clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(clipBitmap, 0, 0, clipPaint);
                } else {
                    // Draws the region outside the shape with the paint's current xfermode; under
                    // DST_OUT from initPaint that region is erased.
                    canvas.drawPath(outlinePath, clipPaint);
                }
            }
        }

        public void refreshClip() {
            // The rebuild waits for the next draw, so several setter calls in a row cost one
            // rebuild.
            dirty = true;
            postInvalidate();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public ViewOutlineProvider getOutlineProvider() {
            // The outline uses the provider's full path; a non-convex path can make setConvexPath
            // throw, which is caught and printed.
            return new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (clipPathCreator != null) {
                        Path path = clipPathCreator.getFullPath();
                        if (path != null) {
                            try {
                                outline.setConvexPath(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
        }

        @Override
        public void setBackgroundColor(int color) {
            // overriding to do nothing.
        }

        @Override
        public void setBackgroundResource(int backgroundResource) {
            // overriding to do nothing.
        }

        @Override
        public void setBackground(Drawable background) {
            // overriding to do nothing.
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed)
                refreshClip();
        }

        /**
         * Replaces the modifier inside the default BasePathDrawable rather than the provider
         * itself, then rebuilds.
         */
        public void setClipPathCreator(BasePathDrawable.PathModifier clipPathCreator) {
            ((BasePathDrawable) this.clipPathCreator).setPathModifier(clipPathCreator);
            refreshClip();
        }

        public void setDrawable(Drawable drawable) {
            // A null drawable makes the mask fall back to the provider's path.
            this.clipDrawable = drawable;
            refreshClip();
        }

        public void setDrawable(int drawableId) {
            // AppCompatResources resolves the id, including vector drawables on older API levels.
            setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), drawableId));
        }

    }
