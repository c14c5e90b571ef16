// Stand-in for Toasty (com.github.GrenderG:Toasty), which no registry here serves: only the members the app calls.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Coloured toasts: green success, blue info, red error, amber warning, dark grey normal. Each
 * method returns the Toast without showing it. withIcon puts a small symbol before the text.
 */
public final class Toasty {
    private static final int SUCCESS = 0xFF388E3C;
    private static final int INFO = 0xFF1976D2;
    private static final int ERROR = 0xFFD32F2F;
    private static final int WARNING = 0xFFFFA000;
    private static final int NORMAL = 0xFF353A3E;

    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        // The icon here is a text character put before the message, whereas Toasty draws an image
        // icon beside the text.
        return make(context, message, duration, SUCCESS, withIcon ? "\u2714 " : null);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return info(context, message, duration, true);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, INFO, withIcon ? "\u2139 " : null);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, ERROR, withIcon ? "\u2716 " : null);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, WARNING, withIcon ? "\u26A0 " : null);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, NORMAL, null);
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, int color, String icon) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        TextView text = new TextView(app);
        text.setBackground(background);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int h = (int) (24 * density);
        int v = (int) (12 * density);
        text.setPadding(h, v, h, v);
        text.setText(icon == null ? message : icon + message);
        Toast toast = new Toast(app);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
