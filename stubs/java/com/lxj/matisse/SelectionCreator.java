/* Stand-in for Matisse (com.lxj.matisse), which no registry here serves: the platform's picker (ACTION_GET_CONTENT) for result; obtain* read its reply. */
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;

import com.lxj.matisse.filter.Filter;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;

import java.util.Set;

/**
 * Builds the request. The platform's picker has no camera, theme, filters, in-picker selection or
 * "original" checkbox, so capture, theme, addFilter and the two listeners change nothing.
 */
public final class SelectionCreator {
    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private int maxSelectable = 1;
    private boolean crop;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator capture(boolean enable, CaptureMode mode) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    /** Opens the platform's picker for the chosen kinds, several items when maxSelectable > 1. */
    public void forResult(int requestCode) {
        String[] mimes = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) mimes[i++] = type.mime;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimes.length == 1 ? mimes[0] : "*/*");
        if (mimes.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        if (maxSelectable > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Matisse.context = activity.getApplicationContext();
        Matisse.crop = crop;
        Matisse.maxSelectable = maxSelectable;
        activity.startActivityForResult(intent, requestCode);
    }
}
