// Stands in for com.king.glide.EasyGlide (a library no registry serves): loads an image URL into an
// ImageView, handing on to Glide.
package com.king.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class EasyGlide {

    private EasyGlide() {
    }

    /**
     * A null url leaves Glide to clear the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
