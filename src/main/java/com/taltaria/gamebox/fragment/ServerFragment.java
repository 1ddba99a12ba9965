/*
 * Lists game server openings in pages, one row per server entry showing that entry's first game,
 * filtered by a three-tab TabLayout. init builds the adapter over the shared list, loads page 1
 * and maps the selected tab position to the keyword sent with each request. onEvent sends
 * pull-to-refresh to initData and load-more to loadMore. initData resets page to 1 and replaces
 * the list, loadMore raises page and appends, and both skip entries whose game list is empty. Each
 * request shows a new WaitDialog that its callback dismisses.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.ServiceListResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ServerFragment extends MyBaseFragment {

    /**
     * The adapter's backing list. It holds only entries with at least one game, which the row
     * binding relies on.
     */
    private List<ServiceListResult.ServerBean> list;
    private BaseRecyclerAdapter<ServiceListResult.ServerBean> adapter;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Page sent with the next request. It is 1 after initData, raised by loadMore and lowered back
     * after a load-more error.
     */
    private int page = 1;
    private WaitDialog waitDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filter value sent with each request. It starts as "3", the same value tab 0 sets.
     */
    private String keyword = "3";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server;
    }

    @Override
    protected void onEvent() {
        // A refresh reloads page 1 with the current keyword. finishRefresh is called as soon as
        // initData returns, not from the response callback.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // Only starts the request. loadMore's callbacks close the footer on both success and
        // error.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initAdapter();
        // Loads page 1 with the initial keyword before the tab listener is attached.
        initData();

        //定义tab操作
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting position 1 sets keyword "2" and reloads from page 1. Any
                // position other than 0–2 keeps the previous keyword but still reloads.
                if (tab.getPosition() == 0) {
                    keyword = "3";
                } else if (tab.getPosition() == 1) {
                    keyword = "2";
                } else if (tab.getPosition() == 2) {
                    keyword = "4";
                }
                // Reloading from page 1 replaces the list, so rows from the previous tab do not
                // remain.
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ServiceListResult.ServerBean>(activity, list,
                R.layout.item_server, new BaseRecyclerAdapter.OnBindViewListener<ServiceListResult.ServerBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position,
                                 final ServiceListResult.ServerBean entity) {

                LinearLayout ll_time = (LinearLayout) holder.getView(R.id.ll_time);
                FrameLayout fl_day = (FrameLayout) holder.getView(R.id.fl_day);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                ImageView iv_game = (ImageView) holder.getView(R.id.iv_game);
                TextView tv_game = (TextView) holder.getView(R.id.tv_game);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_server_name = (TextView) holder.getView(R.id.tv_server_name);

                // The listener is set on every bind, so it always uses the entity currently bound
                // to this holder.
                fl_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row shows only the first game of its entry. Entries with an empty
                        // game list are left out of the list.
                        Util.skipGame(getContext(), String.valueOf(entity.getGame().get(0).getGame_id()), false);
                    }
                });

                // The start time is shown as the server sends it, with no formatting.
                tv_time.setText(entity.getStart_time());

                // Image, name, type and server name all come from game 0 of the entry.
                Glide.with(activity).load(entity.getGame().get(0).getPic1()).placeholder(R.drawable.ic_placeholder).into(iv_game);
                tv_game.setText(entity.getGame().get(0).getGamename());
                tv_type.setText(entity.getGame().get(0).getTypeword());
                tv_server_name.setText(entity.getGame().get(0).getServername());
            }
        });
        // RecyclerViewHelper attaches the adapter to rv as a vertical list.
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(activity, rv);
        recyclerViewHelper.setListViewForVertical(adapter);
    }

    private void initData() {
        // Reset so that the next loadMore asks for page 2.
        page = 1;
        //进度对话框
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        // page and keyword are read at this call, which is why the tab listener sets keyword
        // before calling initData.
        NetWork.getInstance().getServiceList(page, keyword, new OkHttpClientManager.ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
                // On error the list keeps its previous contents, and the notify only redraws it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(final ServiceListResult result) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // The old rows are dropped before the new page is filtered in, so a refresh never
                // mixes pages.
                list.clear();
                // Entries with no games are left out. If the page is empty, the list stays cleared.
                for (ServiceListResult.ServerBean server : result.getServer()) {
                    if (server.getGame().size() > 0) list.add(server);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the next page. page is already incremented when the request goes out, and steps back
     * if the request fails.
     */
    private void loadMore() {
        // Example: page 1 becomes 2 for this request, and an error restores it to 1.
        page += 1;
        //进度对话框
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getServiceList(page, keyword, new OkHttpClientManager.ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
                // After an error the list is unchanged apart from the redraw.
                adapter.notifyDataSetChanged();
                page -= 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(final ServiceListResult result) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // Appended entries with no games are left out, as every row binds get(0) of its game list.
                if (result.getServer().size() > 0) {
                    // Example: a page of five entries, two of them with empty game lists, adds
                    // three rows.
                    for (ServiceListResult.ServerBean server : result.getServer()) {
                        if (server.getGame().size() > 0) list.add(server);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs after a filled page and after an empty one, closing the load-more footer in
                // both cases.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
