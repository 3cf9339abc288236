/*
 * Lays out the adapter's views left to right, wrapping onto a second line and stopping at the
 * first view that would need a third. onMeasure records each placed child's position in mLefts and
 * mTops, and the number placed in mShown. onLayout places those children and collapses the rest.
 * Each adapter change rebuilds all children.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.qingshe.hao.adapter.SearchHistoryAdapter;

/**
 * Flow of search-history words, folded to the first two lines: words that would start a third line
 * are not shown.
 */
public class TBFoldLayout extends ViewGroup {
    private static final int FOLD_LINES = 2;
    private final int mSpace;
    private SearchHistoryAdapter mAdapter;
    private int[] mLefts = new int[0];
    private int[] mTops = new int[0];
    private int mShown;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public TBFoldLayout(Context context) {
        this(context, null);
    }

    public TBFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = ViewUtil.dip2px(10);
    }

    public void setAdapter(SearchHistoryAdapter adapter) {
        // Unregistering the previous adapter stops its changes from rebuilding this layout. The
        // new adapter is registered at once, so it must not be null.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        fill();
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means no wrapping limit, so all words go on the first line.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int right = width - getPaddingRight();
        int count = getChildCount();
        mLefts = new int[count];
        mTops = new int[count];
        mShown = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        int usedWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wrapping happens only when the line already holds a word. A single word wider than
            // the line therefore still takes a line by itself.
            if (x > getPaddingLeft() && x + w > right) {
                // Reaching the second line's end stops measuring; this child and every later one
                // stay outside mShown.
                if (lines == FOLD_LINES) {
                    break;
                }
                lines++;
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            mLefts[i] = x;
            mTops[i] = y;
            mShown = i + 1;
            x += w + mSpace;
            // usedWidth ends at the right edge of the widest line. For example, words 40 and 60
            // wide with a spacing of 10 and no padding reach 110.
            usedWidth = Math.max(usedWidth, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the last line's top plus its tallest child plus the bottom padding, or the
        // padding alone when nothing is shown.
        int height = mShown == 0 ? getPaddingTop() + getPaddingBottom() : y + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i < mShown) {
                child.layout(mLefts[i], mTops[i], mLefts[i] + child.getMeasuredWidth(), mTops[i] + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
