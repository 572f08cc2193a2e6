/*
 * Holds the app key as a compile-time constant; the class cannot be instantiated.
 */
package common.app.core.base.config;

/**
 * Umeng settings.
 */
public final class AppConfigUmeng {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    private AppConfigUmeng() {
    }
}
