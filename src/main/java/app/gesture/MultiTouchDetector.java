/*
 * Turns a stream of MotionEvents into scale, drag and fling callbacks on a GestureListener. Each
 * event from onTouchEvent goes first to a platform ScaleGestureDetector, whose listener forwards
 * pinch factors and focus points. It then goes to onTouchEventInternal, which follows one active
 * pointer for dragging and flinging. A drag starts only after the pointer moves at least the
 * system touch slop, and a fling is reported on lift when a drag was under way and the tracked
 * velocity reaches the system minimum. Pointer id, last position, drag flag and velocity tracker
 * persist across events and are set afresh on each ACTION_DOWN.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

class MultiTouchDetector {

    private final ScaleGestureDetector scaleDetector;
    private final float touchSlop;
    private final float minFlingVelocity;
    private GestureListener listener;
    /**
     * -1 means no pointer is active; the index update at the end of onTouchEventInternal then
     * looks up pointer id 0 instead.
     */
    private int activePointerId = -1;
    /**
     * Index of the active pointer within the current event, recomputed at the end of every event
     * from activePointerId and used by getActiveX and getActiveY on the next one.
     */
    private int activePointerIndex = 0;
    /**
     * Obtained on ACTION_DOWN, then recycled and set to null on ACTION_UP or ACTION_CANCEL; it is
     * null between gestures, which is why every use checks it.
     */
    private VelocityTracker velocityTracker;
    /**
     * Point the next drag delta is measured from; it moves only while dragging, so before the slop
     * is crossed, distance is measured from the down point.
     */
    private float lastX;
    private float lastY;
    private boolean dragging;

    /**
     * constructor
     *
     * @param context  Context
     * @param listener listener
     */
    MultiTouchDetector(final Context context, final GestureListener listener) {
        final ScaleGestureDetector.OnScaleGestureListener scaleListener =
                new ScaleGestureDetector.OnScaleGestureListener() {
                    public boolean onScale(@NonNull final ScaleGestureDetector detector) {
                        final float scale = detector.getScaleFactor();
                        // A NaN or infinite factor is rejected by returning false, which tells the
                        // detector the event was not handled, so it keeps building up the span
                        // change into the next factor.
                        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                            return false;
                        }
                        // Negative factors are not forwarded, but the method still returns true
                        // for them.
                        if (scale >= 0) {
                            MultiTouchDetector.this.listener.onScale(
                                    scale,
                                    detector.getFocusX(),
                                    detector.getFocusY()
                            );
                        }
                        return true;
                    }

                    // Returning true lets the detector go on with the pinch; returning false would
                    // make it ignore the gesture.
                    public boolean onScaleBegin(@NonNull final ScaleGestureDetector detector) {
                        return true;
                    }

                    public void onScaleEnd(final ScaleGestureDetector detector) {
                        // Do nothing.
                    }
                };

        // Both thresholds come from the device configuration, scaled for screen density, so the
        // drag limit is in pixels and the fling limit in pixels per second.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * get X
     *
     * @param motionEvent MotionEvent
     * @return X
     */
    private float getActiveX(@NonNull final MotionEvent motionEvent) {
        // If the stored index is not valid for this event, the exception is caught and the first
        // pointer's coordinate is used instead.
        try {
            return motionEvent.getX(activePointerIndex);
        } catch (final Exception e) {
            return motionEvent.getX();
        }
    }

    /**
     * get Y
     *
     * @param motionEvent MotionEvent
     * @return Y
     */
    private float getActiveY(@NonNull final MotionEvent motionEvent) {
        try {
            return motionEvent.getY(activePointerIndex);
        } catch (final Exception e) {
            return motionEvent.getY();
        }
    }

    /**
     * Touch internal Events
     *
     * @param motionEvent MotionEvent
     * @return action
     */
    private boolean onTouchEventInternal(@NonNull final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        // Masking strips the pointer index bits, so events from secondary pointers match the
        // ACTION_POINTER_UP case.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // The first pointer down becomes the active one, and a new tracker starts
                // recording this gesture.
                activePointerId = motionEvent.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                }
                lastX = getActiveX(motionEvent);
                lastY = getActiveY(motionEvent);
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(motionEvent);
                final float y = getActiveY(motionEvent);
                final float dx = x - lastX, dy = y - lastY;

                // Distance is straight-line: with a slop of 8, a move of dx 6 and dy 6 gives about
                // 8.49 and starts dragging, while dx 5 and dy 5 gives about 7.07 and does not.
                // Once set, dragging stays true until the next ACTION_DOWN.
                if (!dragging) {
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // The first delta reported includes the whole distance covered under the slop,
                // because lastX and lastY were not moved before.
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    // Only moves made while dragging feed the tracker, so moves made before the
                    // slop was crossed do not count toward the fling velocity.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(motionEvent);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends the gesture without any fling.
                this.activePointerId = -1;
                // Recycle Velocity Tracker.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(motionEvent);
                    this.lastY = getActiveY(motionEvent);
                    // Compute Velocity.
                    this.velocityTracker.addMovement(motionEvent);
                    // A unit of 1000 gives velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);

                    final float vX = this.velocityTracker.getXVelocity();
                    final float vY = this.velocityTracker.getYVelocity();
                    // Either axis can qualify: with a minimum of 100, vX -300 and vY 50 pass
                    // because 300 >= 100, and the listener receives 300 and -50 with the signs
                    // reversed.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
                    }
                }
                // Recycle Velocity Tracker.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = motionEvent.getActionIndex();
                final int pointerId = motionEvent.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {
                    // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    this.lastX = motionEvent.getX(newPointerIndex);
                    this.lastY = motionEvent.getY(newPointerIndex);
                }
                break;
            }
        }
        // Despite the local name, this value is a pointer id: the active id, or 0 when none is
        // active, is turned into its index in this event for the next getActiveX and getActiveY
        // calls.
        final int pointerIndex = this.activePointerId != -1 ? this.activePointerId : 0;
        this.activePointerIndex = motionEvent.findPointerIndex(pointerIndex);
        return true;
    }

    /**
     * dragging
     *
     * @return dragging value
     */
    public boolean isDragging() {
        return this.dragging;
    }

    /**
     * isScaling
     *
     * @return ScaleGestureDetector.isInProgress
     */
    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    /**
     * onTouchEvent
     *
     * @param motionEvent MotionEvent
     * @return true
     */
    public boolean onTouchEvent(@NonNull final MotionEvent motionEvent) {
        try {
            // The scale detector sees every event before the drag logic, so one two-finger move
            // can produce both a scale and a drag callback.
            this.scaleDetector.onTouchEvent(motionEvent);
            return this.onTouchEventInternal(motionEvent);
        } catch (final IllegalArgumentException e) {
            return true;
        }
    }
}
