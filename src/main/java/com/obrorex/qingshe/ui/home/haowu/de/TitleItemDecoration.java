/*
 * Draws section headers for a grid of ChildBeans grouped by first-level category. getItemOffsets
 * leaves a title-high gap above each cell of a group's first row, onDraw paints the group name
 * into the gap above the group's first item, and onDrawOver paints the first visible item's group
 * name at the list top as a pinned header. Groups are found only by comparing the category_one_id
 * of neighbouring items, so each group must be contiguous in mDatas. mTopGroup remembers the
 * pinned group so the "huadong" event is posted once per change rather than on every frame.
 */
package com.obrorex.qingshe.ui.home.haowu.de;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.hao.http.api.haowu.haowufenlei;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Section titles of the category grid: the first-level category's name above the first row of its
 * children, and the name of the section at the top kept pinned there. When another section
 * reaches the top, it posts "huadong" + the grid position, so the screen selects that category.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Positions from the RecyclerView index this list directly, so it must follow the adapter's
     * order and size.
     */
    private List<haowufenlei.Bean.ChildBean> mDatas;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mPadding;
    private String mTopGroup;

    public TitleItemDecoration(Context context, List<haowufenlei.Bean.ChildBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 3 the title band is 90 px high and the text inset is
        // 30 px.
        mTitleHeight = (int) (30 * density);
        mPadding = (int) (10 * density);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isGroupStart(int position) {
        // Position 0 always starts a group; otherwise a group starts where the id differs from the
        // previous item's, and two null ids count as equal.
        return position == 0 || !TextUtils.equals(mDatas.get(position).getCategory_one_id(), mDatas.get(position - 1).getCategory_one_id());
    }

    /** True for the cells of a section's first row, which make room for the title. */
    private boolean isInFirstRow(RecyclerView parent, int position) {
        // Any non-grid layout counts as one column, so there only the group's first item gets the
        // gap.
        int span = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Looks back at most span-1 items for a group start: with span 3 and a group starting at
        // 3, positions 3, 4 and 5 find it, but 6 checks 6, 5 and 4 and returns false.
        for (int i = position; i > position - span && i >= 0; i--) {
            if (isGroupStart(i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter position is -1 for a view being removed, and the bounds check also covers a
        // list that is shorter than the adapter.
        if (position >= 0 && position < mDatas.size() && isInFirstRow(parent, position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < mDatas.size() && isGroupStart(position)) {
                // The title goes into the gap that getItemOffsets reserved above this child, so
                // its top is the child's top minus the title height.
                drawTitle(c, parent, child.getTop() - mTitleHeight, mDatas.get(position).getCategory_one_name());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        // onDrawOver runs after the children are drawn, so this band covers whatever content is
        // scrolled under the top padding.
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(position).getCategory_one_name());
        String group = mDatas.get(position).getCategory_one_id();
        // mTopGroup starts as null, so the first frame also posts whenever the first group's id is
        // non-null.
        if (!TextUtils.equals(group, mTopGroup)) {
            mTopGroup = group;
            // The suffix is the adapter position of the first visible item, not a group index,
            // e.g. "huadong12".
            EventBus.getDefault().post("huadong" + position);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        // The background and the text share one Paint, so the colour must be set before each draw.
        mPaint.setColor(Color.parseColor("#F5F5F5"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        // Centres the text vertically: for a 90 px band and 30 px text bounds, the baseline is top
        // + 45 + 15 = top + 60.
        c.drawText(title, parent.getPaddingLeft() + mPadding, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
