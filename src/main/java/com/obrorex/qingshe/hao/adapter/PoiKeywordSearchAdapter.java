/*
 * Search results of type PoiAddressBean are bound into item_poi_keyword_search rows. Each row
 * shows the place's title and an address joined from its parts, with null parts read as empty. A
 * tap calls setDetailAddress on the XuanzedizhiActivity the adapter was built with, which is why
 * the adapter takes that activity's type rather than a plain Context.
 */
package com.obrorex.qingshe.hao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.PoiAddressBean;
import com.obrorex.qingshe.ui.mainFragment.fabu.XuanzedizhiActivity;

import java.util.List;

/**
 * Places found by the location search: name and full address. Tapping one hands its name and
 * coordinates back to the location screen, which returns them to the publish screen.
 */
public class PoiKeywordSearchAdapter extends RecyclerView.Adapter<PoiKeywordSearchAdapter.ViewHolder> {
    private XuanzedizhiActivity mContext;
    private List<PoiAddressBean> mList;

    public PoiKeywordSearchAdapter(XuanzedizhiActivity context, List<PoiAddressBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // without adding it; RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PoiAddressBean bean = mList.get(position);
        holder.title.setText(bean.getTitle());
        // The parts are joined without separators, so province "广东省", a null city, AdName "南山区"
        // and snippet "科技园" read as "广东省南山区科技园".
        holder.detail.setText(text(bean.getProvinceName()) + text(bean.getCityName()) + text(bean.getAdName()) + text(bean.getSnippet()));
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows, not the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.setDetailAddress(bean.getTitle(), bean.getLat(), bean.getLon());
            }
        });
    }

    private static String text(String s) {
        // Without this, string concatenation would print a null part as "null".
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        // A null list shows no results.
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            detail = view.findViewById(R.id.tv_detail);
        }
    }
}
