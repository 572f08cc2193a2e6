package app.core.base.global;

import java.util.Random;

/**
 * Objects the whole app shares.
 */
public final class AppGlobals {
    public static final Random random = new Random();

    private AppGlobals() {
    }
}
