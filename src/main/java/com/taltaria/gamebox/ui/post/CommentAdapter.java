/*
 * Binds comment items from a PostListResult into a row layout for a load-more capable
 * BaseQuickAdapter. Each row shows the author name, like count, content and time, plus a
 * circle-cropped avatar loaded by Glide. Tapping the avatar opens that user's PersonFastActivity
 * when logged in, and otherwise opens the login screen.
 */
package com.taltaria.gamebox.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public CommentAdapter(int layoutResId, List<PostListResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostListResult.CBean.ListsBean item) {
        holder.setText(R.id.tv_username, item.getUser_nicename())
                .setText(R.id.tv_set_good, item.getGood())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime());
        // ic_user serves as both the placeholder and the error image, so rows with a missing or
        // failing avatar URL still show an icon.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop();
        Glide.with(getContext()).load(item.getAvatar()).apply(options).into((ImageView) holder.getView(R.id.iv_user));
        // The like view is selected only when is_good is exactly "1". Any other value, including
        // null, leaves it unselected.
        holder.getView(R.id.tv_set_good).setSelected("1".equals(item.getIs_good()));
        holder.getView(R.id.iv_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read when the avatar is tapped, not when the row is bound, so
                // logging in later takes effect without a rebind.
                if (MyApplication.isLogined) {
                    Intent intent = new Intent(getContext(), PersonFastActivity.class);
                    // The username extra is the full name, not the nickname shown in the row.
                    intent.putExtra("username", item.getFull_name());
                    intent.putExtra("uid", item.getUid());
                    getContext().startActivity(intent);
                } else {
                    Util.skip(getContext(), LoginActivity.class);
                }
            }
        });
    }
}
