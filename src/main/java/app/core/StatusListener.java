package app.core;

/**
 * Callback interface that receives one status string per call.
 */
public interface StatusListener {
    void onStatus(String status);
}
