package app.adapters;

/**
 * Callback interface with two methods, one for showing and one for hiding.
 */
public interface VisibilityListener {
    void onShow();

    void onHide();
}
