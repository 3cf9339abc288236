/*
 * Binds a list of category child entries to cells that each show a name and an optional image, and
 * calls ErjiActivity.open with the entry's category ids when a cell is tapped. The list is held by
 * reference. onBindViewHolder reads the entry at the given position, and getItemCount reports 0
 * for a null list. Each cell's views are looked up once in ViewHolder and reused across binds.
 */
package com.obrorex.qingshe.hao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.http.api.haowu.haowufenlei;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.ui.home.haowu.ErjiActivity;

import java.util.List;

public class ZhidingAdapter extends RecyclerView.Adapter<ZhidingAdapter.ViewHolder> {
    private Context mContext;
    private List<haowufenlei.Bean.ChildBean> mDatas;
    private LayoutInflater mInflater;

    public ZhidingAdapter(Context context, List<haowufenlei.Bean.ChildBean> list) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_fenleidetail22, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        haowufenlei.Bean.ChildBean cityBean = mDatas.get(position);
        holder.mTitle.setText(cityBean.getName());
        // INVISIBLE rather than GONE keeps the cell's space, so a blank entry still holds its
        // slot. Both branches set visibility because a recycled holder keeps whatever state its
        // last bind left.
        if (TextUtils.isEmpty(cityBean.getImage()) && TextUtils.isEmpty(cityBean.getCategory_two_id()) &&
                TextUtils.isEmpty(cityBean.getName())) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // Without an image the picture is not drawn but keeps its space, so the title stays in
        // place.
        if (TextUtils.isEmpty(cityBean.getImage())) {
            holder.mPic.setVisibility(View.INVISIBLE);
        } else {
            holder.mPic.setVisibility(View.VISIBLE);
            ImageUtil.setIMG(mContext, cityBean.getImage(), holder.mPic);
        }

        // The listener captures the bean bound at this moment, and every rebind replaces it, so a
        // tap uses the entry currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErjiActivity.open(cityBean.getCategory_one_id(),cityBean.getCategory_one_name(), cityBean.getCategory_two_id()+"");
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        RadiuImageView mPic;
        LinearLayout mBack;


        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.mTitle);
            mPic = itemView.findViewById(R.id.mPic);
            mBack = itemView.findViewById(R.id.mBack);

        }

    }
}
