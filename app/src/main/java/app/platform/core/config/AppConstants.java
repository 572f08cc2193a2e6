package app.platform.core.config;

/**
 * Fixed settings: document links, analytics keys and ad placements.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /**
     * The user agreement and the privacy policy.
     */
    public static final class Links {
        public static final String firstDocUrl = "http://home.example/docs/app_100.html";
        public static final String secondDocUrl = "http://home.example/docs/app_101.html";
    }

    /**
     * Remote property choosing the splash ad source by weight (source 1 Pangle, 2 GDT), and its
     * default: always Pangle.
     */
    public static final class StatParams {
        public static final String splashWeightsKey = "splash_weights";
        public static final String splashWeightsDefault = "[{\"source\":1,\"weight\":100}]";
    }

    /**
     * Splash ad placements.
     */
    public static final class AdIds {
        public static final String ttSplashId = "YOUR_TT_SPLASH_ID";
        public static final String gdtSplashId = "YOUR_GDT_SPLASH_ID";
    }
}
