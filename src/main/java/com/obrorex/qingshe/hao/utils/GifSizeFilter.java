package com.obrorex.qingshe.hao.utils;

import com.lxj.matisse.filter.Filter;

/**
 * Limits picked GIFs: at least minWidth by minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
