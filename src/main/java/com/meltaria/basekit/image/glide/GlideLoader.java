/*
 * Loads images into an ImageView through Glide. Each public method first turns the address into a
 * loadable form with ImageUrl, either adding http to protocol-relative addresses or also appending
 * the CDN size suffix, then applies the shared placeholder options, optionally with a rounding or
 * circle transform. All state is per call; the class keeps no fields.
 */
package com.meltaria.basekit.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meltaria.basekit.R;
import com.meltaria.basekit.image.ImageUrl;

/**
 * Image loading with Glide: plain, with the CDN size suffix, rounded (radius in dp) and circular,
 * with the common placeholder while loading and on failure.
 */
public class GlideLoader {

    /**
     * A fresh options object is built on every call, so chaining a transform onto it in rounded or
     * loadCircle does not change the options of other loads.
     */
    private static RequestOptions placeholder() {
        return new RequestOptions().placeholder(R.mipmap.ic_common_placeholder).error(R.mipmap.ic_common_placeholder);
    }

    private static RequestOptions rounded(Context context, int radiusDp) {
        // Converts dp to px, for example 8 dp at density 2.75 gives 22 px; Math.max keeps at least
        // 1 px, so a radius of 0 dp still gives a valid RoundedCorners.
        int px = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        // CenterCrop runs first, so the corners are rounded on the cropped image that fills the
        // view, not on the source bitmap.
        return placeholder().transform(new CenterCrop(), new RoundedCorners(px));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(ImageUrl.toHttpUrl(url)).apply(placeholder()).into(imageView);
    }

    public static void loadWithSuffix(Context context, String url, String suffix, ImageView imageView) {
        Glide.with(context).load(ImageUrl.withSuffix(url, suffix)).apply(placeholder()).into(imageView);
    }

    public static void loadWithSuffixRounded(Context context, String url, String suffix, ImageView imageView, int radius) {
        Glide.with(context).load(ImageUrl.withSuffix(url, suffix)).apply(rounded(context, radius)).into(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(ImageUrl.toHttpUrl(url)).apply(rounded(context, radius)).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(ImageUrl.toHttpUrl(url)).apply(placeholder().circleCrop()).into(imageView);
    }

    /**
     * Applies none of the placeholder options, and the resource id goes straight to Glide, not
     * through ImageUrl.
     */
    public static void loadResourceId(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
