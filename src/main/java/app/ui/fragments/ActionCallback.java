/*
 * Declares a single no-argument callback that callers trigger through run().
 */
package app.ui.fragments;

public interface ActionCallback {

    void run();
}
