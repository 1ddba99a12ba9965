/*
 * Shows newly listed games in a vertical list that grows page by page from the server. init builds
 * the adapter and then loads page 1. onEvent hooks pull-down to reload page 1 through initData and
 * pull-up to append the next page through loadMore. Both requests share the page counter and the
 * list field. Their callbacks write into list and then call notifyDataSetChanged.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NewGameFragment extends MyBaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Page number of the latest request; initData resets it to 1 and loadMore moves it forward one
     * page at a time.
     */
    private int page = 1;
    private BaseRecyclerAdapter<NewGameResult.CBean.GameBean> adapter;
    /**
     * Handed to the adapter when it is built; initData replaces its contents and loadMore appends
     * to it.
     */
    private List<NewGameResult.CBean.GameBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_game;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter has to exist before initData runs, because the response callback uses both
        // list and adapter.
        initAdapter();

        //请求数据
        initData();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(
                activity, list, R.layout.item_new_game2,
                new BaseRecyclerAdapter.OnBindViewListener<NewGameResult.CBean.GameBean>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, NewGameResult.CBean.GameBean entity) {
                        // Each bind looks up its views by id and casts them, so the item_new_game2
                        // layout must contain all five ids with these view types.
                        RelativeLayout rvItem = (RelativeLayout) holder.getView(R.id.rv_item);
                        ImageView icon = (ImageView) holder.getView(R.id.game_item_sdv);
                        TextView name = (TextView) holder.getView(R.id.tv_game_name);
                        TextView game_intro = (TextView) holder.getView(R.id.game_intro);
                        LinearLayout ll_benefit = (LinearLayout) holder.getView(R.id.ll_benefit);

                        rvItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The numeric id is turned into a string by appending an empty
                                // string. RankFragment passes its H5 test as the third argument,
                                // so games from this list are always passed as not H5.
                                Util.skipGame(getContext(), entity.getId()+"", false);
                            }
                        });

                        Glide.with(activity).load(entity.getIcon())
                                .placeholder(R.drawable.ic_placeholder)
                                .into(icon);

                        name.setText(entity.getGame_names());
                        // Joins the type name, a bar and the play count with the 人在玩 suffix, so a
                        // game of type RPG with 120 plays reads RPG|120人在玩.
                        game_intro.setText(entity.getGame_type_name() + "|" + entity.getDow_num() + "人在玩");

                        DataBindingHelper.setBenefit(ll_benefit, entity.getTag_name());

                    }
                }
        );

        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(activity, recycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList();

    }


    private void initData() {
        // A reload always starts over at the first page, so the next loadMore asks for page 2.
        page = 1;
        NetWork.getInstance()
                .getNewGame(page, new OkHttpClientManager.ResultCallback<NewGameResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        log(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(NewGameResult response) {
                        // A null response leaves the current rows on screen; otherwise the whole
                        // list is swapped for page 1's games.
                        if (response != null){
                            list.clear();
                            list.addAll(response.getC().getGame());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    private void loadMore() {
        // The page advances before the request is sent and steps back if the request fails.
        page ++;

        NetWork.getInstance()
                .getNewGame(page, new OkHttpClientManager.ResultCallback<NewGameResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        log(e.getLocalizedMessage());
                        page --;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(NewGameResult response) {
                        // An empty page adds nothing but keeps page advanced: if page 3 comes back
                        // empty, the next load asks for page 4.
                        if (response.getC().getGame().size() > 0){
                            list.addAll(response.getC().getGame());
                            adapter.notifyDataSetChanged();
                        }

                        // Called on success here and on error above, so the footer leaves its
                        // loading state either way.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();

            }
        });
    }
}
