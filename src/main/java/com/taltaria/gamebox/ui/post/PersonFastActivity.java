/*
 * Shows one user's posts a page at a time, with a follow toggle in the navigation bar. initView
 * reads uid, sets up the list with an empty view and load-more, wires the toggle and requests the
 * first page. Each reply appends the entries, refreshes the follow label from is_care, advances
 * page and tells the load-more module whether the last page was reached. The toggle sends setCare
 * for uid and flips the label on success.
 */
package com.taltaria.gamebox.ui.post;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseFastActivity;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** A user (extras "uid", "username"): the user's posts, and following or unfollowing the user. */
public class PersonFastActivity extends BaseFastActivity {
    /**
     * The adapter holds this list, so pages are appended in place.
     */
    private final List<PostListResult.CBean.ListsBean> data = new ArrayList<>();
    private CommentAdapter adapter;
    private String uid;
    /**
     * The next page to request, starting at 1. It grows only after a reply with a body, so after a
     * failed load the same page is requested again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");
        initTitle(getIntent().getStringExtra("username"));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(R.layout.item_comment, data);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Reaching the end of the list calls getData with the current page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        TextView more = ((Navigation) findViewById(R.id.navigation)).getMoreView();
        more.setOnClickListener(v -> NetWork.getInstance().setCare(uid, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(PersonFastActivity.this, "操作失败，请稍后再试");
            }

            @Override
            public void onResponse(ABResult response) {
                Util.toast(PersonFastActivity.this, response.getB());
                if ("1".equals(response.getA())) {
                    // The new state is the opposite of what the label shows now. If it holds the
                    // text setCare(true) writes, it switches to the unfollowed text, and any other
                    // text switches to followed.
                    setCare(!"已关注".equals(more.getText().toString()));
                }
            }
        }));
        getData();
    }

    /**
     * true shows the followed label and false shows the follow label. The same label is read back
     * by the toggle.
     */
    private void setCare(boolean care) {
        ((Navigation) findViewById(R.id.navigation)).setMoreText(care ? "已关注" : "关注");
    }

    private void getData() {
        NetWork.getInstance().getUserPosts(uid, page, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PostListResult response) {
                // A reply without a body is dropped, and page is not advanced.
                if (response == null || response.getC() == null) return;
                // Every page resets the label from the server's is_care, where 1 means followed.
                setCare(response.getC().getIs_care() == 1);
                data.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                page++;
                // For example, now_page 3 of total_page 3 ends loading, while 2 of 3 allows
                // another load. A total_page of 0 also ends it.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
