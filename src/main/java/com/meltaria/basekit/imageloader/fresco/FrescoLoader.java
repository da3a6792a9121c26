/*
 * Static helpers that point a Fresco SimpleDraweeView at an image from a string source, a Uri or a
 * drawable resource. String sources pass through ImageUrl.toHttpUrl and are routed by isGifUrl:
 * GIF sources get a controller that autoplays and retries on tap, others are set as a plain image
 * URI. Most paths install the shared placeholder as both loading and failure image. The circle and
 * rounded variants write RoundingParams into the view's hierarchy before loading, and the other
 * loaders do not reset them.
 */
package com.meltaria.basekit.imageloader.fresco;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.meltaria.basekit.R;
import com.meltaria.basekit.image.ImageUrl;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco的管理类和工具类
 */
public class FrescoLoader {
    public static void loadImage(final String source, SimpleDraweeView simpleDraweeView) {
        // A null or empty source returns before touching the view, so any image it already shows
        // stays.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        String httpUrl = ImageUrl.toHttpUrl(source);
        if (isGifUrl(httpUrl)) {
            loadAnimatedImage(httpUrl, simpleDraweeView);
        } else {
            loadStaticImage(httpUrl, simpleDraweeView);
        }
    }

    /**
     * 加载图片而不附带占位图
     *
     * @param source
     * @param simpleDraweeView
     */
    public static void loadImageWithoutPlaceholder(final String source, SimpleDraweeView simpleDraweeView) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        String httpUrl = ImageUrl.toHttpUrl(source);
        if (isGifUrl(httpUrl)) {
            loadAnimatedImage(httpUrl, simpleDraweeView);
        } else {
            // This path sets no placeholder, though one set earlier on the same view's hierarchy
            // is not cleared.
            loadUriDirectly(httpUrl, simpleDraweeView);
        }
    }

    /**
     * 加载GIF动画
     *
     * @param source
     * @param draweeView
     */
    private static void loadAnimatedImage(String source, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The source is converted again here after the callers already converted it, so toHttpUrl
        // must leave a converted URL usable.
        Uri uri = Uri.parse(ImageUrl.toHttpUrl(source));
        applyPlaceholders(draweeView);
        // setOldController hands Fresco the view's current controller for reuse, and tap to retry
        // restarts a failed load when the view is tapped.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载图片
     *
     * @param source
     * @param draweeView
     */
    private static void loadStaticImage(String source, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        Uri uri = Uri.parse(ImageUrl.toHttpUrl(source));
        applyPlaceholders(draweeView);
        draweeView.setImageURI(uri);
    }

    /**
     * 直接设置URI
     *
     * @param uri
     * @param draweeView
     */
    private static void loadUriDirectly(String uri, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        draweeView.setImageURI(Uri.parse(ImageUrl.toHttpUrl(uri)));
    }

    /**
     * 从资源文件中加载图片
     *
     * @param resourceId
     * @param draweeView
     */
    public static void loadResourceImage(@DrawableRes int resourceId, SimpleDraweeView draweeView) {
        draweeView.setImageResource(resourceId);
    }

    /**
     * 加载GIF动图Uri
     *
     * @param source
     * @param draweeView
     * @param topLeft
     * @param topRight
     * @param bottomRight
     * @param bottomLeft
     */
    private static void loadAnimatedUri(String source, SimpleDraweeView draweeView,
                                        float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // No empty check here; this is only reached after isGifUrl returned true, which never
        // happens for empty text.
        Uri uri = Uri.parse(ImageUrl.toHttpUrl(source));
        applyPlaceholders(draweeView);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载普通Uri
     *
     * @param uri
     * @param draweeView
     */
    private static void loadUri(Uri uri, SimpleDraweeView draweeView) {
        // The Uri is used as given, with no null check and no toHttpUrl conversion.
        applyPlaceholders(draweeView);
        draweeView.setImageURI(uri);
    }

    /**
     * 加载圆形图片
     *
     * @param source
     * @param draweeView
     * @param borderColor
     * @param borderWidth
     */
    public static void loadCircleImage(String source, SimpleDraweeView draweeView,
                                       int borderColor, float borderWidth) {
        String httpUrl = ImageUrl.toHttpUrl(source);
        // Radius 0 is overridden by setRoundAsCircle; a border is added only for a positive width.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);//默认不设置圆角
        roundingParams.setRoundAsCircle(true);//及仅支持圆形的处理
        if (borderWidth > 0) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        draweeView.getHierarchy().setRoundingParams(roundingParams);
        loadStaticImage(httpUrl, draweeView);
    }

    /**
     * 圆形图片
     *
     * @param uri
     * @param draweeView
     * @param borderColor
     * @param borderWidth
     */
    public static void loadCircleUri(Uri uri, SimpleDraweeView draweeView,
                                     int borderColor, float borderWidth) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);//默认不设置圆角
        roundingParams.setRoundAsCircle(true);//及仅支持圆形的处理
        if (borderWidth > 0) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        draweeView.getHierarchy().setRoundingParams(roundingParams);
        loadUri(uri, draweeView);
    }

    /**
     * 加载本地资源圆形图
     *
     * @param resourceId
     * @param draweeView
     * @param borderColor
     * @param borderWidth
     */
    public static void loadCircleResource(@DrawableRes int resourceId, SimpleDraweeView draweeView, int borderColor, float borderWidth) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);//默认不设置圆角
        roundingParams.setRoundAsCircle(true);//及仅支持圆形的处理
        if (borderWidth > 0) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        draweeView.getHierarchy().setRoundingParams(roundingParams);
        draweeView.setImageResource(resourceId);
    }

    /**
     * 加载圆角图片
     *
     * @param source
     * @param draweeView
     * @param radius
     */
    public static void loadRoundedImage(String source, SimpleDraweeView draweeView, float radius) {
        // The same radius goes to all four corners; the URL is converted here and again in each
        // callee.
        loadRoundedImageCorners(ImageUrl.toHttpUrl(source), draweeView, radius, radius, radius, radius);
    }

    /**
     * 加载Corners圆角图片（对应顺序为左上，右上，右下，左下）
     *
     * @param source
     * @param draweeView
     * @param topLeft
     * @param topRight
     * @param bottomRight
     * @param bottomLeft
     */
    public static void loadRoundedImageCorners(String source, SimpleDraweeView draweeView,
                                               float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // A transparent colour and width 0 mean no border is set.
        loadBorderedRoundedImage(ImageUrl.toHttpUrl(source), draweeView, topLeft, topRight, bottomRight, bottomLeft, 0x00000000, 0);
    }

    /**
     * 加载存在边框的圆角图片
     *
     * @param source
     * @param draweeView
     * @param topLeft
     * @param topRight
     * @param bottomRight
     * @param bottomLeft
     * @param borderColor
     * @param borderWidth
     */
    public static void loadBorderedRoundedImage(String source, SimpleDraweeView draweeView,
                                                float topLeft, float topRight, float bottomRight, float bottomLeft,
                                                int borderColor, float borderWidth) {
        String httpUrl = ImageUrl.toHttpUrl(source);
        // Radii start at 0 and the four given values replace them below, in order top left, top
        // right, bottom right, bottom left.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);//默认不设置圆角
        if (borderWidth > 0) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        //为圆角可以分别设置
        roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        draweeView.getHierarchy().setRoundingParams(roundingParams);

        //根据地址的不同，选择不同的加载方式
        if (isGifUrl(httpUrl)) {
            loadAnimatedUri(httpUrl, draweeView, topLeft, topRight, bottomRight, bottomLeft);
        } else {
            loadStaticImage(httpUrl, draweeView);
        }
    }


    /**
     * 是否是GIF图
     *
     * @param url
     * @return
     */
    private static boolean isGifUrl(String url) {
        // Any ".gif" anywhere in the lowercased text counts, e.g. "a.gif.png" or a query
        // containing ".gif" is routed as animated.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().contains(".gif")) {
            return false;
        }
        return true;
    }

    /**
     * 添加占位图
     *
     * @param draweeView
     */
    private static void applyPlaceholders(SimpleDraweeView draweeView) {
        // The same resource serves as loading placeholder and failure image.
        draweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_common_placeholder);
        draweeView.getHierarchy().setFailureImage(R.mipmap.ic_common_placeholder);
    }
}
