/*
 * Callback interface that delivers two strings, primary then secondary, in one call.
 */
package app.core;

public interface CredentialsListener {
    void onCredentials(String primary, String secondary);
}
