package app.shared.tools.stats;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ipm.nowm.api.bean.WeightBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Event tracking plus the small file helpers the screens share: weighted pick of the splash ad
 * source, saving a bitmap, a file's MD5.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final Random RANDOM = new Random();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private AnalyticsTracker() {
    }

    /**
     * Records a named user event.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    /**
     * Picks one entry at random, each with a chance of its weight over the sum of all weights, and
     * returns its source. Throws IllegalArgumentException when the weights sum to 0 or less.
     */
    public static int pickByWeight(List<WeightBean> beans) {
        int total = 0;
        for (WeightBean bean : beans) {
            total += bean.weight;
        }
        if (total <= 0) {
            throw new IllegalArgumentException("no positive weight in " + beans.size() + " entries");
        }
        int point = RANDOM.nextInt(total);
        for (WeightBean bean : beans) {
            point -= bean.weight;
            if (point < 0) {
                return bean.source;
            }
        }
        return beans.get(beans.size() - 1).source;
    }

    /**
     * Writes the bitmap to {@code path}, as PNG when the name ends in .png and as JPEG otherwise,
     * making the folders it needs. A failed write is logged.
     */
    public static void saveBitmap(Context context, String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap failed: " + path, e);
        }
    }

    /**
     * The MD5 of the file's bytes as 32 lower-case hex digits; null when the file cannot be read.
     */
    public static String getFileMd5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "getFileMd5 failed: " + file, e);
            return null;
        }
        byte[] md5 = digest.digest();
        char[] hex = new char[md5.length * 2];
        for (int i = 0; i < md5.length; i++) {
            hex[i * 2] = HEX[(md5[i] >> 4) & 0xf];
            hex[i * 2 + 1] = HEX[md5[i] & 0xf];
        }
        return new String(hex);
    }
}
