/*
 * A title bar that inflates its own layout into itself, takes its title from the android:text
 * attribute, lets a caller tie the back arrow to an activity, and shows the right-hand text only
 * while it has content.
 */
package com.taltaria.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaria.gamebox.R;

/** Title bar: back arrow, title (android:text) and an optional "more" text on the right. */
public class Navigation extends RelativeLayout {
    private final TextView title;
    private final TextView more;

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_navigation, this, true);
        title = findViewById(R.id.navigation_title);
        more = findViewById(R.id.tv_more);
        if (attrs != null) {
            // A reference such as @string/name gives a nonzero id, which is then resolved; a
            // literal gives 0, so the raw attribute text is used instead.
            int text = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            title.setText(text != 0 ? context.getString(text) : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The back arrow finishes activity. */
    public void setFinish(Activity activity) {
        findViewById(R.id.iv_back).setOnClickListener(v -> activity.finish());
    }

    public void setMoreText(String text) {
        more.setText(text);
        // Null or empty text sets GONE, so the view takes no room.
        more.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public TextView getMoreView() {
        return more;
    }
}
