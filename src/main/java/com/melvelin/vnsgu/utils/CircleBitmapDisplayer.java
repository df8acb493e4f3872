/*
 * Implements the image loader's BitmapDisplayer hook. Each loaded bitmap is wrapped in a circular
 * RoundedBitmapDrawable built with the wrapped view's resources, and then in an InsetDrawable that
 * is set on the target.
 */
package com.melvelin.vnsgu.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.InsetDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the loaded bitmap cropped to a circle, inset from the view's edges by the padding.
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    private final float padding;

    public CircleBitmapDisplayer(float padding) {
        this.padding = padding;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(
                imageAware.getWrappedView().getResources(), bitmap);
        circle.setCircular(true);
        // The float padding is truncated to whole pixels, so 4.7 becomes an inset of 4 on all four
        // sides.
        imageAware.setImageDrawable(new InsetDrawable(circle, (int) padding));
    }
}
