package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * Holds a {@link Drawable}; {@link #get()} returns a new copy from its constant state when
 * one is available.
 */
public abstract class BaseDrawableResource implements Resource, Initializable {
    protected final Drawable drawable;

    public BaseDrawableResource(Drawable drawable) {
        // The held drawable is never null, so initialize and get need no null handling.
        this.drawable = (Drawable) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Other drawable types need no preparation.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {

            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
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
