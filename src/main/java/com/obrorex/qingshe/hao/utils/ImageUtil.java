package com.obrorex.qingshe.hao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;

import java.io.File;

/**
 * Loads pictures into image views: server pictures by their address (a relative one is on
 * Config.IMAGE_URL), local pictures by their path; the logo stands in while loading or on error.
 */
public final class ImageUtil {

    private static RequestOptions options() {
        return new RequestOptions()
                .placeholder(R.mipmap.ic_logo)
                .fallback(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo);
    }

    /** The full address of a server picture or video. */
    public static String setImgUrls(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return Config.IMAGE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** A picture shown whole, such as an avatar. */
    public static void setIMG(Context context, String url, ImageView imageView) {
        Glide.with(context).load(setImgUrls(url)).apply(options()).into(imageView);
    }

    /** A cover picture, cropped to fill its view. */
    public static void setIMGKT(Context context, String url, ImageView imageView) {
        Glide.with(context).load(setImgUrls(url)).apply(options().centerCrop()).into(imageView);
    }

    /** A picture of a good, cropped to fill its view. */
    public static void setIMGKTSHOP(Context context, String url, ImageView imageView) {
        setIMGKT(context, url, imageView);
    }

    /** A picture on this device, by its path. */
    public static void setBDIMG(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).apply(options().centerCrop()).into(imageView);
    }
}
