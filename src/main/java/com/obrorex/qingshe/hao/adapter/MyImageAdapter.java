/*
 * A PagerAdapter builds one full-size ImageView per page and loads the resolved path with Glide.
 * The view itself is the page's key, so isViewFromObject compares identities and destroyItem
 * removes that same view.
 */
package com.obrorex.qingshe.hao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;

import java.util.List;

/**
 * Full-screen pages of the preview: one picture per PicVidBean, its path resolved as the preview's
 * save does it.
 */
public class MyImageAdapter extends PagerAdapter {
    private List<PicVidBean> imageUrls;
    private Context context;

    public MyImageAdapter(List<PicVidBean> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is made for every page that is instantiated; views are not reused between
        // pages.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(ImageUtil.setImgUrls(imageUrls.get(position).getPath())).into(imageView);
        // Each page fills the whole pager in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
