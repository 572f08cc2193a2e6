package lib.feature.main.storage;

import android.os.Environment;

import com.ipm.nowm.base.BaseApp;

import java.io.File;

/**
 * Where the app saves files.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The app's pictures folder, ending with a separator so a file name can be appended.
     */
    public static String getSaveDir() {
        File dir = BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir.getAbsolutePath() + File.separator;
    }
}
