package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawable resources through AppCompat when it is available and falls back to the
 * framework loader otherwise.
 */
public abstract class AppCompatDrawableLoader {

    // Cleared once the AppCompat classes turn out to be missing
    private static volatile boolean appCompatEnabled = true;


    /**
     * Loads {@link Drawable} from {@link Context}.
     *
     * @param context the {@link Context}
     * @param resId   the <code>resId</code> of the {@link Drawable}
     * @param theme   the theme to apply, or null for the context's own theme
     * @return the {@link Drawable}
     */
    public static Drawable loadDrawable(final Context context, final int resId,
                                        final Resources.Theme theme) {
        // The same context supplies both the package check and the resources. A null theme means
        // the context's own theme is used.
        return loadDrawableInternal(context, context, resId, theme);
    }

    /**
     * Loads {@link Drawable} from {@link Context}.
     *
     * @param context          the calling {@link Context}
     * @param resultantContext the {@link Context} from which the {@link Drawable} is loaded
     * @param resId            the <code>resId</code> of the {@link Drawable}
     * @return the {@link Drawable} for the {@link Context}
     */

    public static Drawable loadDrawableWithContext(Context context, Context resultantContext,
                                                   int resId) {
        // With no theme given, the framework path falls back to the theme of resultantContext.
        return loadDrawableInternal(context,resultantContext,resId,null);
    }

    /**
     * context is used only for the package-name comparison; every load reads from
     * resultantContext. AppCompat is tried first until its classes turn out to be missing, then
     * the framework loader is used.
     */
    private static Drawable loadDrawableInternal(final Context context, final Context resultantContext,final int resId,
                                                 final Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return loadAppCompatDrawable(resultantContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // This is process-wide and never set back, so after one missing-class error every
            // later call goes straight to the framework loader.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Rethrow for our own package; for another package fall back to ContextCompat
            if (context.getPackageName().equals(resultantContext.getPackageName())){
                throw e;
            }else {
                // This path ignores the theme argument.
                return ContextCompat.getDrawable(resultantContext, resId);
            }
        } catch (Resources.NotFoundException e) {
            // Fall through to the framework loader
        }
        // Reached when AppCompat is disabled or missing, or when it reports the resource as not
        // found.
        Resources.Theme theme1 = null;
        if (theme != null) {
            theme1 = theme;
        }else {
            theme1 = resultantContext.getTheme();
        }
        return loadFrameworkDrawable(resultantContext, resId,theme1);
    }

    /**
     * Loads {@link Drawable} from {@link Context}.
     *
     * @param context the {@link Context}
     * @param resId   the <code>resId</code> of the {@link Drawable}
     * @return the {@link Drawable}
     */
    private static Drawable loadFrameworkDrawable(final Context context, final int resId,
                                                  Resources.Theme theme) {
        // A missing resource is not caught here and reaches the caller.
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    /**
     * Loads {@link Drawable} from {@link Context}.
     *
     * @param context the {@link Context}
     * @param resId   the <code>resId</code> of the {@link Drawable}
     * @return the {@link Drawable}
     */
    private static Drawable loadAppCompatDrawable(final Context context, final int resId,
                                                  final Resources.Theme theme) {
        // Wrapping only when a theme is given lets AppCompat resolve theme attributes against that
        // theme instead of the context's own.
        Context context1 = theme != null ? new ContextThemeWrapper(context, theme) : context;
        return AppCompatResources.getDrawable(context1, resId);
    }
}
