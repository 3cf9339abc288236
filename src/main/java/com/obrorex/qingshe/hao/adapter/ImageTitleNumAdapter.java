/*
 * A banner adapter inflates banner_image_title_num for each page, loads the picture with Glide,
 * shows the page's title and puts a 1-based counter beside it, built from the position and page
 * count the banner passes in.
 */
package com.obrorex.qingshe.hao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of pictures, each with its title and its place in the row ("2/5").
 */
public class ImageTitleNumAdapter extends BannerAdapter<DataBean, ImageTitleNumAdapter.ImageTitleHolder> {

    public ImageTitleNumAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);
        // A null title shows as empty, which clears any text left over from a recycled page.
        holder.title.setText(data.title == null ? "" : data.title);
        // The position is zero-based, so the first of five pages reads "1/5" and the last reads
        // "5/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    /**
     * The views are looked up once per holder rather than on each bind.
     */
    static class ImageTitleHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView numIndicator;

        ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}
