package com.obrorex.qingshe.hao.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of pictures; the banner hands the tapped DataBean to its OnBannerListener.
 */
public class ImageAdapter extends BannerImageAdapter<DataBean> {

    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);
    }
}
