package pelledor

/**
 * The app-wide configuration object, one instance in the Koin graph; the home screen fetches it
 * when it starts.
 */
class AppConfig
