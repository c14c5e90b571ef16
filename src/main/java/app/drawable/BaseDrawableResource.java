package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import engine.HeldResource;
import engine.Preparable;
import frame.FrameDrawable;
import util.NullChecks;

/**
 * Holds a {@link Drawable}; {@link #get()} returns a new copy from its constant state when
 * one is available.
 */
public abstract class BaseDrawableResource implements HeldResource, Preparable {
    protected final Drawable drawable;

    public BaseDrawableResource(Drawable drawable) {
        // The held drawable is never null, so prepare and get need no null handling.
        this.drawable = (Drawable) NullChecks.checkNotNull(drawable);
    }

    @Override
    public void prepare() {
        // Other drawable types need no preparation.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof FrameDrawable) {

            ((FrameDrawable) drawable).getFrameBitmap().prepareToDraw();
        }
    }

    @Override
    public final Drawable get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Each caller gets its own drawable sharing the constant state. Without a constant state,
        // every caller receives the same instance.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
