package com.obrorex.qingshe.hao.manager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Grid of a feed row's pictures (spans, orientation) whose own scrolling can be turned off, so the
 * outer list scrolls instead.
 */
public class CustomLinearLayoutManager extends StaggeredGridLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
