// Stand-in for PushDownAnim (com.github.thekhaeng:pushdown-anim-click), which no registry here serves: only the members the app calls.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Makes a view shrink a little while pressed and spring back on release. Its click listener,
 * set through {@link #setOnClickListener}, also ignores a click that follows the previous
 * accepted click within {@link #CLICK_GUARD_MILLIS} (a double-tap guard this stand-in adds).
 */
public class PushDownAnim {
    /** Scale given as a factor (for example 0.89). */
    public static final int MODE_SCALE = 0;
    /** Scale given as the dp the view shrinks by on each side. */
    public static final int MODE_STATIC_DP = 1;
    /** Clicks closer together than this are dropped. */
    public static final long CLICK_GUARD_MILLIS = 500L;

    private static final float DEFAULT_SCALE = 0.97f;
    private static final long PUSH_MILLIS = 50L;
    private static final long RELEASE_MILLIS = 125L;

    private final View view;
    private int mode = MODE_SCALE;
    private float scale = DEFAULT_SCALE;

    private PushDownAnim(View view) {
        this.view = view;
    }

    /** Adds the press animation to the view. */
    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View view) {
        PushDownAnim anim = new PushDownAnim(view);
        view.setClickable(true);
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    anim.animateTo(anim.pressedScale());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    anim.animateTo(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
        return anim;
    }

    /** How far the view shrinks, as a factor ({@link #MODE_SCALE}) or in dp ({@link #MODE_STATIC_DP}). */
    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    /** Sets the view's click listener, guarded against repeated clicks. */
    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return this;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != 0L && now - lastClick < CLICK_GUARD_MILLIS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
        return this;
    }

    private float pressedScale() {
        if (mode == MODE_STATIC_DP) {
            float shrinkPx = scale * view.getResources().getDisplayMetrics().density;
            float size = Math.max(view.getWidth(), view.getHeight());
            return size > 0 ? Math.max(0f, (size - 2 * shrinkPx) / size) : DEFAULT_SCALE;
        }
        return scale;
    }

    private void animateTo(float target) {
        view.animate().cancel();
        view.animate()
                .scaleX(target)
                .scaleY(target)
                .setDuration(target < 1f ? PUSH_MILLIS : RELEASE_MILLIS)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
