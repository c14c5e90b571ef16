package app.gesture;

/**
 * Receives gestures from MultiTouchDetector. Drag deltas are in pixels, and fling velocities
 * arrive negated, in pixels per second.
 */
interface GestureListener {

    /**
     * gesture detect
     *
     * @param scale  scale
     * @param focusX float
     * @param focusY float
     */
    void onScale(float scale, float focusX, float focusY);

    /**
     * Drag detect
     *
     * @param dx dx
     * @param dy dy
     */
    void onDrag(float dx, float dy);

    /**
     * Fling Detect
     *
     * @param startX    startX
     * @param startY    startY
     * @param velocityX velocityX
     * @param velocityY velocityY
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
