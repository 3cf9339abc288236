package com.obrorex.qingshe.hao.utils;

import android.graphics.Bitmap;

import com.obrorex.qingshe.CoreApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures saved as files for upload.
 */
public final class FileUtil {

    /** Saves the picture as a JPEG file of that name in the cache folder; null if it can't. */
    public static File bitmapToFile(Bitmap bitmap, String name) {
        File file = new File(CoreApp.getCoreApp().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
