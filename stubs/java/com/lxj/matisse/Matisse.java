/* Stand-in for Matisse (com.lxj.matisse), which no registry here serves: the platform's picker (ACTION_GET_CONTENT) for result; obtain* read its reply. */
package com.lxj.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    /** the last request's settings: one picker runs at a time */
    static Context context;
    static boolean crop;
    static int maxSelectable = 1;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    /** The picked image as a file of its own, when the request asked for a crop and one item came back. */
    public static String obtainCropResult(Intent data) {
        List<Uri> picked = obtainSelectUriResult(data);
        return crop && picked != null && picked.size() == 1 ? copyToFile(picked.get(0)) : null;
    }

    /** The items the picker handed back, the first maxSelectable of them: its clip data, else its data; null when there are none. */
    public static List<Uri> obtainSelectUriResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && i < maxSelectable; i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        return picked.isEmpty() ? null : picked;
    }

    /** The platform's picker takes no photo, so there is no captured image. */
    public static String obtainCaptureImageResult(Intent data) {
        return null;
    }

    /** The platform's picker records no video, so there is no captured video. */
    public static String obtainCaptureVideoResult(Intent data) {
        return null;
    }

    /** A file:// item is its own path; content is copied through the ContentResolver into the cache dir. */
    private static String copyToFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
