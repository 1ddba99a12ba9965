/*
 * Collects a title, description, link and picture through chainable setters that also display
 * them. The share button sends the title, description and link as one plain-text message through
 * the system chooser.
 */
package com.taltaria.gamebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.taltaria.gamebox.R;

/** Shows what is shared and hands it to the system's share sheet. */
public class ShareDialog extends Dialog {
    private String title, describe, url;

    public ShareDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            // The text is the title, description and URL on three lines, read from the fields at
            // tap time, so the setters must run before the tap.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, title + "\n" + describe + "\n" + url);
            activity.startActivity(Intent.createChooser(send, title));
            dismiss();
        });
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public ShareDialog setDescribe(String describe) {
        this.describe = describe;
        ((TextView) findViewById(R.id.tv_describe)).setText(describe);
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        // The picture is only displayed; it is not part of what gets shared.
        Glide.with(getContext()).load(imgUrl).placeholder(R.drawable.ic_placeholder).into((ImageView) findViewById(R.id.iv_img));
        return this;
    }

    public ShareDialog setUrl(String url) {
        this.url = url;
        ((TextView) findViewById(R.id.tv_url)).setText(url);
        return this;
    }
}
