/*
 * Shows diary beans in cells whose image height follows each picture's aspect ratio, with an
 * optional single empty-state row. On construction and on every bind, setImageScale asks Glide for
 * the first image of each bean without a scale, stores width divided by height on the bean and
 * refreshes the whole list. onBindViewHolder then sizes the mImage view to half the screen width
 * minus 12dp, derives its height from that ratio and passes the holder to the subclass's convert.
 * When a MultiTypeSupport is given, it picks both the view type and the layout to inflate.
 */
package com.obrorex.qingshe.hao.adapter.ad1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.onlyloveyd.slidetoggleview.ext.DisplayUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.adapter.MultiTypeSupport;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.zhuangxiuriji;

import java.util.List;

public abstract class CommonRecyclerImageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Held by reference; setImageScale writes the measured ratios back into these beans.
     */
    protected List<zhuangxiuriji.Bean> mData;
    protected Context mContext;
    /**
     * Set to -1 when built with MultiTypeSupport. onCreateViewHolder then replaces it with the
     * view type, which is a layout id in that mode.
     */
    private int mLayoutId;
    private MultiTypeSupport mMultiTypeSupport;

    protected LayoutInflater mInflater;

    private boolean showEmptyView = false;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;

    public CommonRecyclerImageAdapter(Context context, List<zhuangxiuriji.Bean> data, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = data;
        mLayoutId = layoutId;
        setImageScale();
    }

    public CommonRecyclerImageAdapter(Context context, List<zhuangxiuriji.Bean> data, MultiTypeSupport<T> multiTypeSupport) {
        // The delegated constructor already runs setImageScale, which loops over the list, so a
        // non-null list is required here too.
        this(context, data, -1);
        mMultiTypeSupport = multiTypeSupport;

    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first, so mData.get is never reached for the empty row.
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }

        if (mMultiTypeSupport != null) {
            // The returned value is inflated as a layout in onCreateViewHolder, so it must differ
            // from TYPE_EMPTY or the row would get the empty view.
            return mMultiTypeSupport.getLayoutId(mData.get(position), position);
        }

        return super.getItemViewType(position);
    }

    /**
     * 判断空页面位置
     *
     * @param position
     * @return
     */
    public boolean isEmptyPosition(int position) {
        int myItems = mData != null ? mData.size() : 0;
        // Only position 0 can be the empty row, and only while the flag is on and the list has no
        // items. For example, with 3 items and the flag on, no position counts as empty.
        return (position == 0) && isShowEmptyView() && myItems == 0;
    }

    /**
     * 设置是否展示空页面
     *
     * @param isShowEmptyView
     */
    public void showEmptyView(boolean isShowEmptyView) {
        // Refreshing only on a real change avoids redundant full rebinds.
        if (isShowEmptyView != showEmptyView) {
            showEmptyView = isShowEmptyView;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取是否展示空页面
     *
     * @return true:展示，false:不展示
     */
    public boolean isShowEmptyView() {
        return showEmptyView;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            return new ViewHolder(getEmptyView(parent));
        }

        if (mMultiTypeSupport != null) {
            // In multi-type mode the view type is itself a layout id, so it is inflated directly.
            mLayoutId = viewType;
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);

        return new ViewHolder(itemView);
    }

    /*设置空页面*/
    private View getEmptyView(ViewGroup parent) {
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, parent, false);

        return itemview;
    }

    public abstract void convert(ViewHolder holder, zhuangxiuriji.Bean t, int index);

    private void setImageScale() {

        for (zhuangxiuriji.Bean girlBean : mData) {
            // A scale of 0 means the ratio is not measured yet. For a comma-separated value such
            // as "a.jpg,b.jpg", only "a.jpg" is loaded. Beans that already have a scale are left
            // as they are: a refresh here, during a bind, would rebind without end.
            if (girlBean.getScale() == 0.0f) {
                if (girlBean.getImg_video() != null) {
                    String girlImageUrl = girlBean.getImg_video();
                    if (girlImageUrl.contains(",")) {
                        girlImageUrl = girlImageUrl.split(",")[0];
                    }

                    Glide.with(mContext)
                            .load(girlImageUrl)
                            /*使用into方法，以拿到Drawable对象*/
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    //获取图片被Glide加载后的宽高比
                                    float scale = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                    // For example, an 800x1200 picture gives 800 / 1200 = 0.667.
                                    girlBean.setScale(scale);
                                    notifyDataSetChanged();
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (!isEmptyPosition(position)) {
            setImageScale();
            zhuangxiuriji.Bean girlBean = mData.get(position);
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.mImage).getLayoutParams();
            // For example, on a 1080px-wide screen at density 3 the width is 540 - 36 = 504px, and
            // a ratio of 0.75 gives a height of 672px.
            layoutParams.width = DisplayUtils.getScreenWidth(mContext) / 2 - DisplayUtils.dp2px(mContext, 12.0f);
            // While the ratio is unmeasured, the height keeps whatever the layout or an earlier
            // bind set.
            if (girlBean.getScale() != 0) {
                layoutParams.height = (int) (layoutParams.width / girlBean.getScale());
            }
            holder.getView(R.id.mImage).setLayoutParams(layoutParams);


            convert(holder, mData.get(position), position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the position captured at bind time, not a live adapter position.
                        listener.onClick(position);
                    }
                }
            });
        }

    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    //    点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int itemCount = mData != null ? mData.size() : 0;
        // With no items the count is 1 only when the empty row is enabled, which gives the single
        // position that isEmptyPosition accepts.
        return itemCount > 0 ? itemCount : isShowEmptyView() ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    getItemViewType(position);
                    return 3;
                }
            });
        }
    }
}
