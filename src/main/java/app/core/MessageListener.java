/*
 * Callback interface that receives one message string per call.
 */
package app.core;

public interface MessageListener {
    void onMessage(String message);
}
