package app.core;

import android.content.Context;

import app.debug.DebugLog;
import org.jetbrains.anko.AnkoLogger;
import app.socket.SocketClient;
import app.socket.SocketClientFactory;

import java.net.URISyntaxException;

/**
 * The current socket lives in a static; each successful connect overwrites it.
 */
public final class SocketManager implements AnkoLogger {
    public static final SocketFactory factory = new SocketFactory();
    private static SocketClient socket;

    public static final class SocketFactory {
        private SocketFactory() {
        }

        /**
         * nameSpace goes right after the host, before the query; without a leading slash it joins
         * the host name.
         */
        public final SocketClient connectWithNamespace(String nameSpace, Context context) {
            String authToken = AppUtils.getAuthToken(context);
            String token = AppUtils.removeJwtPrefix(authToken);
            // With an empty token no socket is created and the previous value, possibly null, is
            // returned.
            if (token.length() > 0) {
                try {
                    SocketManager.setSocket(SocketClientFactory.create(ApiConfig.instance.getSocketUrl("https://live2.backend.example") + nameSpace + "?token=" + token));
                    SocketClient client = SocketManager.getSocket();
                    if (client != null) {
                        client.getConnection().setTimeout(-1L);
                        client.getConnection().setReconnection(true);
                    }
                } catch (URISyntaxException e) {
                    // On a bad URI the static is left unchanged and its older value is returned.
                    DebugLog.log("socket error = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            return SocketManager.getSocket();
        }

        /**
         * Same as connectWithNamespace but without a path, and the error is not logged.
         */
        public final SocketClient connect(Context context) {
            String authToken = AppUtils.getAuthToken(context);
            String token = AppUtils.removeJwtPrefix(authToken);
            if (token.length() > 0) {
                try {
                    SocketManager.setSocket(SocketClientFactory.create(ApiConfig.instance.getSocketUrl("https://live2.backend.example") + "?token=" + token));
                    SocketClient client = SocketManager.getSocket();
                    if (client != null) {
                        client.getConnection().setTimeout(-1L);
                        client.getConnection().setReconnection(true);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            return SocketManager.getSocket();
        }
    }

    public static final SocketClient getSocket() {
        return socket;
    }

    public static final void setSocket(SocketClient socketClient) {
        socket = socketClient;
    }

    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }
}
