/*
 * Shows a paged list of either fans or followed users, chosen by the "type" intent extra, which
 * defaults to TYPE_FANS. initView builds the RecyclerView over the shared data list, then wires
 * load-more, pull-to-refresh and item taps that open PersonFastActivity, and starts the first
 * request. page always holds the next page to fetch: each call passes page++, and onError
 * decrements it so that the same page is requested again on the next load.
 */
package com.taltaria.gamebox.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseFastActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FansFastActivity extends BaseFastActivity {

    /**
     * These values are compared with the "type" extra and passed as-is to getFansList.
     */
    public static int TYPE_CARE = 666;
    public static int TYPE_FANS = 777;

    private int page = 1;
    private int type;
    private RecyclerView rv;
    private FansAdapter adapter;
    /**
     * The adapter shares this list, so responses are added here and then followed by
     * notifyDataSetChanged.
     */
    private final List<FansResult.CBean.ListsBean> data = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        rv = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refresh);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FansAdapter(R.layout.fans_item, data);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sends the current page and advances it. For example, with page at 2, this
                // requests page 2 and leaves page at 3.
                getData(type, page++);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, PersonFastActivity.class);
                // Fans are identified by user_id, while followed users are identified by
                // collect_id.
                intent.putExtra("uid", type == TYPE_FANS ? data.get(position).getUser_id() : data.get(position).getCollect_id());
                intent.putExtra("username", data.get(position).getUsername());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied on screen before the request, so stale rows do not stay
                // visible while page 1 reloads.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                getData(type, page++);
            }
        });
        // The spinner is turned on before the first request and turned off in both callbacks.
        refreshLayout.setRefreshing(true);
        // Every listener reads the type field only when it fires, so setting it after the
        // listeners are wired but before the first getData is enough.
        type = getIntent().getIntExtra("type", TYPE_FANS);
        if (type == TYPE_FANS) {
            initTitle("粉丝");
        } else {
            initTitle("关注");
        }
        adapter.setEmptyView(R.layout.layout_empty);
        getData(type, page++);
    }

    private void getData(int type, int page) {
        NetWork.getInstance().getFansList(type, page, new OkHttpClientManager.ResultCallback<FansResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // This undoes the page++ of the failed call. After a failure on page 1, for
                // example, page goes from 2 back to 1.
                FansFastActivity.this.page--;
                adapter.getLoadMoreModule().loadMoreFail();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(FansResult response) {
                refreshLayout.setRefreshing(false);
                // A null response or a null C stops only the spinner and leaves the load-more
                // state unchanged.
                if (response != null && response.getC() != null) {
                    data.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // Reaching or passing the total ends loading, so with nowpage 3 and totalpage
                    // 3 no further pages are requested.
                    if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fans_activity;
    }

    class FansAdapter extends BaseQuickAdapter<FansResult.CBean.ListsBean,BaseViewHolder> implements LoadMoreModule {
        public FansAdapter(int layoutResId, List<FansResult.CBean.ListsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FansResult.CBean.ListsBean item) {
            // The row shows username2, while a tap passes username to the profile screen.
            holder.setText(R.id.tv_username, item.getUsername2());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .circleCrop();
            // Casting mContext to Activity makes Glide tie this request to that activity's
            // lifecycle.
            Glide.with((Activity) mContext).load(item.getPic()).apply(options).into((ImageView) holder.getView(R.id.iv_user));
        }
    }
}
