package app.core;

public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    /**
     * Ends with a slash, so relative paths join without adding one.
     */
    private static String baseUrl = System.getProperty("tordevik.backend", "https://prod.backend.example") + "/api/v3/";

    private ApiConfig() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The socket.io host: the stand-in backend when the tordevik.backend setting names one,
     * otherwise the given host.
     */
    public final String getSocketUrl(String givenHost) {
        return System.getProperty("tordevik.backend", givenHost);
    }
}
