/*
 * Turns a list into the rows of a wheel picker inside a RecyclerView. Adapter positions are
 * shifted by the slot offset, so blank rows come before and after the items. When the list stops,
 * the scroll listener first snaps a row edge to the top; once nothing is left to scroll, select
 * finds the row under the marked slot, restyles the visible rows and reports it. Both select and
 * the line decoration measure with the first child's height, so all rows must share one height.
 */
package com.obrorex.qingshe.hao.library.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.hao.library.IViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over a list. The selected row is the one at selectedItemOffset rows from the top
 * of the visible window, marked by two lines. Blank rows before and after the items let every item
 * reach that place. When the wheel comes to rest on another row, the OnScrollListener gets that
 * row's view (its tag is what the IViewProvider put there); tapping a row scrolls it into the
 * selected place, tapping the selected row calls the OnClickListener.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ScrollPickerAdapterHolder> {
    private List<? extends T> mDataList = new ArrayList<>();
    private Context mContext;
    private IViewProvider mViewProvider;
    private OnScrollListener mOnScrollListener;
    private OnClickListener mOnClickListener;
    /**
     * Number of rows above the marked slot, 0 by default. It should lie from 0 to mVisibleItemNum
     * - 1, because the rows after the items number mVisibleItemNum - 1 - mSelectedItemOffset.
     */
    private int mSelectedItemOffset;
    private int mVisibleItemNum = 3;
    private int mLineColor = Color.LTGRAY;
    /** Adapter position of the row in the selected place; the first item at the start. */
    private int mSelectedPosition;
    private RecyclerView mRecyclerView;

    private ScrollPickerAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ScrollPickerAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mViewProvider.resLayout(), parent, false);
        return new ScrollPickerAdapterHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final ScrollPickerAdapterHolder holder, int position) {
        // Maps an adapter position to a list index. With offset 1, position 0 gives -1 and binds
        // null as a blank row, and position 1 binds the first item.
        int index = position - mSelectedItemOffset;
        T data = index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
        mViewProvider.onBindView(holder.itemView, data);
        mViewProvider.updateView(holder.itemView, position == mSelectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, because a holder is rebound
                // to other positions as rows recycle.
                int p = holder.getAdapterPosition();
                if (p == mSelectedPosition) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onSelectedItemClicked(v);
                    }
                } else if (p - mSelectedItemOffset >= 0 && p - mSelectedItemOffset < mDataList.size()) {
                    // Moves the tapped row's top to the slot's top. With rows 100 px high and
                    // offset 1, a row at top 300 scrolls by 200. Blank rows fail the index check
                    // and ignore taps.
                    mRecyclerView.smoothScrollBy(0, v.getTop() - mSelectedItemOffset * v.getHeight());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Items plus mVisibleItemNum - 1 blanks. For example, 10 items, 3 visible and offset 1
        // give 12 positions, with blanks at 0 and 11. An empty list shows no rows at all.
        return mDataList.isEmpty() ? 0 : mDataList.size() + mVisibleItemNum - 1;
    }

    public int getVisibleItemNumber() {
        return mVisibleItemNum;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        recyclerView.addItemDecoration(mLines);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.removeItemDecoration(mLines);
        mRecyclerView = null;
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // If snap starts a smooth scroll, select waits for the idle that follows it, when the
            // row is aligned and snap returns false.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !snap(recyclerView)) {
                select(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // A scroll made in code (or a new layout) ends without a state change.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                select(recyclerView);
            }
        }
    };

    /** Brings the nearest row edge to the top of the window; false when it is there already. */
    private boolean snap(RecyclerView recyclerView) {
        View first = recyclerView.getChildAt(0);
        if (first == null || first.getTop() == 0 || first.getHeight() == 0) {
            return false;
        }
        int top = first.getTop();
        // The first child's top is 0 or negative. With height 100, top -30 gives dy -30 to show
        // that row whole, while top -70 gives dy 30 to move the next row up. height / 2 is integer
        // division.
        int dy = -top < first.getHeight() / 2 ? top : first.getHeight() + top;
        // At either end of the list the scroll can't happen, so returning false lets select run
        // now instead of waiting for an idle that never comes.
        if (!recyclerView.canScrollVertically(dy > 0 ? 1 : -1)) {
            return false;
        }
        recyclerView.smoothScrollBy(0, dy);
        return true;
    }

    private void select(RecyclerView recyclerView) {
        View first = recyclerView.getChildAt(0);
        if (first == null) {
            return;
        }
        int height = first.getHeight();
        // Finds the view at the centre of the marked slot, measured with the first child's height:
        // offset 1 and height 100 give y 150.
        View selected = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, mSelectedItemOffset * height + height / 2f);
        if (selected == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(selected);
        // Reporting only on a change keeps repeated idle callbacks from calling the listener again
        // for the same row.
        if (position == RecyclerView.NO_POSITION || position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        // Only attached children are restyled here; rows bound later get their state in
        // onBindViewHolder from mSelectedPosition.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            mViewProvider.updateView(child, child == selected);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(selected);
        }
    }

    private final RecyclerView.ItemDecoration mLines = new RecyclerView.ItemDecoration() {
        private final Paint paint = new Paint();

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            View first = parent.getChildAt(0);
            if (first == null) {
                return;
            }
            int height = first.getHeight();
            paint.setColor(mLineColor);
            paint.setStrokeWidth(2);
            // Draws the slot's top and bottom edges: offset 1 and height 100 put lines at y 100
            // and 200, 2 px wide.
            c.drawLine(0, mSelectedItemOffset * height, parent.getWidth(), mSelectedItemOffset * height, paint);
            c.drawLine(0, (mSelectedItemOffset + 1) * height, parent.getWidth(), (mSelectedItemOffset + 1) * height, paint);
        }
    };

    static class ScrollPickerAdapterHolder extends RecyclerView.ViewHolder {
        ScrollPickerAdapterHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnScrollListener {
        void onScrolled(View currentView);
    }

    public interface OnClickListener {
        void onSelectedItemClicked(View v);
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private ScrollPickerAdapter<T> mAdapter;

        public ScrollPickerAdapterBuilder(Context context) {
            mAdapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<? extends T> list) {
            mAdapter.mDataList = list;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            mAdapter.mSelectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int num) {
            mAdapter.mVisibleItemNum = num;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            mAdapter.mLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<? extends T> viewProvider) {
            // Must be set before the adapter creates or binds a row, since both use it without a
            // null check.
            mAdapter.mViewProvider = viewProvider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            mAdapter.mOnScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(OnClickListener listener) {
            mAdapter.mOnClickListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            // Starts the selection on the first item, whose position equals the offset. Call
            // selectedItemOffset before build, or this reads the old value.
            mAdapter.mSelectedPosition = mAdapter.mSelectedItemOffset;
            return mAdapter;
        }
    }
}
