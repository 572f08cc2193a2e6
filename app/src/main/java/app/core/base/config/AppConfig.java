package app.core.base.config;

/**
 * Keys of remote settings.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static final class Keys {
        /** The MD5 tutorial: JSON with title, url and enable. */
        public static final String MD5_TUTORIAL = "md5_tutorial";
    }
}
