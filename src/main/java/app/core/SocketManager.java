/*
 * Creates socket.io clients that authenticate with a query-string token, and keeps the latest one
 * in a static field that both factory methods overwrite and return. connect targets the host root,
 * and connectWithNamespace adds a namespace path. Both disable the timeout and enable
 * reconnection. Neither opens the connection, so the caller must call connect on the returned
 * socket.
 */
package app.core;

import android.content.Context;

import app.debug.DebugLog;
import org.jetbrains.anko.AnkoLogger;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public final class SocketManager implements AnkoLogger {
    public static final SocketFactory factory = new SocketFactory();
    private static Socket socket;

    public static final class SocketFactory {
        private SocketFactory() {
        }

        public final Socket connectWithNamespace(String nameSpace, Context context) {
            String authToken = AppUtils.getAuthToken(context);
            String token = AppUtils.removeJwtPrefix(authToken);
            // With an empty token no client is built, and the previously stored socket, possibly
            // null, is returned.
            if (token.length() > 0) {
                try {
                    // ApiConfig may override the given default host; e.g. namespace /chat gives
                    // the host followed by /chat?token= and the token.
                    SocketManager.setSocket(IO.socket(ApiConfig.instance.getSocketUrl("https://live2.backend.example") + nameSpace + "?token=" + token));
                    Socket client = SocketManager.getSocket();
                    if (client != null) {
                        // A timeout of -1 disables the manager timeout; reconnection lets the
                        // manager retry after a dropped connection.
                        client.io().timeout(-1L);
                        client.io().reconnection(true);
                    }
                } catch (URISyntaxException e) {
                    DebugLog.log("socket error = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            // The static field is read back here, so this returns the socket built above or, if
            // none was built, whatever an earlier call stored.
            return SocketManager.getSocket();
        }

        public final Socket connect(Context context) {
            String authToken = AppUtils.getAuthToken(context);
            String token = AppUtils.removeJwtPrefix(authToken);
            if (token.length() > 0) {
                try {
                    SocketManager.setSocket(IO.socket(ApiConfig.instance.getSocketUrl("https://live2.backend.example") + "?token=" + token));
                    Socket client = SocketManager.getSocket();
                    if (client != null) {
                        client.io().timeout(-1L);
                        client.io().reconnection(true);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            return SocketManager.getSocket();
        }
    }

    public static final Socket getSocket() {
        return socket;
    }

    public static final void setSocket(Socket socketClient) {
        socket = socketClient;
    }

    /**
     * Delegates to Anko's default logger-tag implementation.
     */
    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }
}
