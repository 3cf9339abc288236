/*
 * Reads a whole asset file into a string.
 */
package com.obrorex.qingshe.hao.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON file from the app's assets.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding after all the bytes are gathered keeps intact a multi-byte character that
            // spans two 8192-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable file gives an empty string, the same as an empty file.
            return "";
        }
    }
}
