/*
 * Single-method callback that receives one long value.
 */
package app.ui.fragments;

public interface LongCallback {
    void onValue(long value);
}
