package app.core;

public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    /**
     * Ends with a slash, so relative paths join without adding one.
     */
    private static String baseUrl = "https://prod.backend.example/api/v3/";

    private ApiConfig() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
