/* Stand-in for Matisse (com.lxj.matisse), which no registry here serves: the platform's picker (ACTION_GET_CONTENT) for result; obtain* read its reply. */
package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of media the platform's picker is asked for. */
public enum MimeType {
    IMAGE("image/*"), VIDEO("video/*");

    final String mime;

    MimeType(String mime) {
        this.mime = mime;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }

    /** the fork's image set; its callers use it as ofImage() */
    public static Set<MimeType> ofImageQs() {
        return ofImage();
    }

    /** the fork's video set; its callers use it as ofVideo() */
    public static Set<MimeType> ofVideoQs() {
        return ofVideo();
    }
}
