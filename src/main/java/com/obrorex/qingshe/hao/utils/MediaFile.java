package com.obrorex.qingshe.hao.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The kind of a file from its extension.
 */
public final class MediaFile {

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "m4v");

    /** 1 for a picture, 2 for a video, 0 otherwise. */
    public static int isFileType(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase();
        if (IMAGES.contains(ext)) {
            return 1;
        }
        if (VIDEOS.contains(ext)) {
            return 2;
        }
        return 0;
    }
}
