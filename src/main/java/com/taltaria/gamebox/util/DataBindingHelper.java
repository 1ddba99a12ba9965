/*
 * Static setters that binding classes call with view values. They load images through Glide with
 * an optional circle or rounded-corner crop, rebuild a row of benefit labels, and show or hide a
 * VIP badge by level.
 */
package com.taltaria.gamebox.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/** What the binding classes call to show images, benefit words and the VIP level. */
public class DataBindingHelper {

    public static void setImg(ImageView iv, String url, Drawable placeholder, int radius, boolean circle) {
        // The same drawable is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // circle takes priority over radius, and radius applies only when above 0. For example,
        // circle false with radius 8 rounds the corners by 8 pixels, and radius 0 leaves the image
        // square.
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    public static void setBenefit(LinearLayout ll, List<String> words) {
        // The row is cleared first, so rebinding does not pile up old labels. A null list leaves
        // the row empty.
        ll.removeAllViews();
        if (words == null) return;
        for (int i = 0; i < words.size(); i++) {
            Util.addBenefitWord(ll.getContext(), i, words.get(i), ll);
        }
    }

    /** Level -1 (no user) hides the badge; otherwise the badge shows the level. */
    public static void setVipLevel(ImageView iv, int level) {
        iv.setVisibility(level < 0 ? View.GONE : View.VISIBLE);
        // The level is clamped to 0, so the hidden state at -1 never sets a negative image level.
        iv.setImageLevel(Math.max(level, 0));
    }
}
