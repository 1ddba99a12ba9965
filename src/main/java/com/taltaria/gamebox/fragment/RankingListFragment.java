/*
 * Shows a paged ranking of games. The first three entries of page 1 fill a header of three image
 * and name slots, and the remaining entries appear in a RecyclerView whose rows hide positions
 * 0–2. init builds the adapter over the shared list field, loads page 1 and wires the header taps.
 * onEvent sends pull-to-refresh to initData and load-more to loadMore. initData resets page to 1
 * and replaces the list, while loadMore raises page and appends to it. Both send the current
 * keyword, which a tv_hot tap toggles between "hot" and "new" before reloading, and each request
 * shows a new WaitDialog that its callback dismisses.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.RankingListResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RankingListFragment extends MyBaseFragment {

    /**
     * Ids of the three header games, copied from entries 0–2 of the latest page-1 response. They
     * stay 0 until a response arrives, and the header image taps pass them to Util.skipGame as
     * strings.
     */
    private int game_1_id, game_2_id, game_3_id;
    /**
     * Backing list of the adapter. initData clears and refills it and loadMore appends to it, so a
     * row's position plus one is its rank.
     */
    private List<RankingListResult.ListsBean> list;
    private BaseRecyclerAdapter<RankingListResult.ListsBean> adapter;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    /**
     * Page number sent with the next request. initData resets it to 1, and loadMore raises it
     * before sending.
     */
    private int page = 1;
    /**
     * Dialog of the most recent request. Each load creates a new one, and the callbacks dismiss
     * whichever dialog is held here when they run.
     */
    private WaitDialog waitDialog;
    /**
     * Ranking type sent with every request. onViewClicked switches it between "hot" and "new".
     */
    private String keyword = "hot";
    /**
     * True while the "new" list is shown, so the next tv_hot tap switches back to "hot".
     */
    private boolean showingNew;
    @BindView(R.id.iv_game_1)
    ImageView iv_game_1;
    @BindView(R.id.iv_game_2)
    ImageView iv_game_2;
    @BindView(R.id.iv_game_3)
    ImageView iv_game_3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_game_1)
    TextView tv_game_1;
    @BindView(R.id.tv_game_2)
    TextView tv_game_2;
    @BindView(R.id.tv_game_3)
    TextView tv_game_3;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.tv_type_2)
    TextView tv_type_2;
    @BindView(R.id.tv_type_3)
    TextView tv_type_3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void onEvent() {
        // A pull-to-refresh reloads page 1. finishRefresh is called as soon as initData returns,
        // not from the response callback.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // Load-more only starts the request. loadMore's callbacks call finishLoadMore on both
        // success and error.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter must exist before initData, because the response callback clears list and
        // notifies adapter.
        initAdapter();
        initData();

        // Header images open the game whose id the last page-1 response stored. Before any
        // response, that id is 0.
        iv_game_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.skipGame(getContext(), String.valueOf(game_1_id), false);
            }
        });

        iv_game_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.skipGame(getContext(), String.valueOf(game_2_id), false);
            }
        });

        iv_game_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.skipGame(getContext(), String.valueOf(game_3_id), false);
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Rows bind from list by position, so the header entries stay in the list and are hidden
        // at bind time.
        adapter = new BaseRecyclerAdapter<RankingListResult.ListsBean>(activity, list,
                R.layout.item_ranking_list, new BaseRecyclerAdapter.OnBindViewListener<RankingListResult.ListsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position,
                                 final RankingListResult.ListsBean entity) {

                CardView cv_item = (CardView) holder.getView(R.id.cv_item);
                TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
                ImageView iv_game = (ImageView) holder.getView(R.id.iv_game);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                LinearLayout ll_benefit = (LinearLayout) holder.getView(R.id.ll_benefit);

                // The listener is set on every bind and replaces the one from the holder's
                // previous entry, so a tap opens the entity now shown.
                cv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.skipGame(getContext(), String.valueOf(entity.getId()), false);
                    }
                });

                // the first three entries are shown in the header instead
                if (position > 2) {
                    // Example: position 3 is the fourth entry and is shown with rank "4", the
                    // first rank visible in the list.
                    cv_item.setVisibility(View.VISIBLE);
                    tv_rank.setText(String.valueOf(position + 1));

                    Glide.with(activity).load(entity.getPic1()).placeholder(R.drawable.ic_placeholder).into(iv_game);
                    tv_name.setText(entity.getGamename());
                    // The subtitle joins a fixed label, the game size and the download count with
                    // two spaces.
                    tv_type.setText("精选" + "  " + entity.getGamesize() + "  " + entity.getDownloadnum() + "人在玩");

                    // The game's tags fill ll_benefit through DataBindingHelper.
                    DataBindingHelper.setBenefit(ll_benefit, entity.getGame_tag());
                }else {
                    // GONE rather than INVISIBLE, so the three hidden rows take no space and the
                    // list starts at rank 4.
                    cv_item.setVisibility(View.GONE);
                }
            }
        });
        // RecyclerViewHelper attaches the adapter to rv_content as a vertical list.
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(activity, rv_content);
        recyclerViewHelper.setListViewForVertical(adapter);
    }

    private void initData() {
        // Reset to 1 so that a later loadMore asks for page 2.
        page = 1;
        //进度对话框
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();

        // page and keyword are read at this call, so a keyword change must happen before initData
        // runs.
        NetWork.getInstance().getRankingList(page, keyword, new OkHttpClientManager.ResultCallback<RankingListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(final RankingListResult response) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // The header reads entries 0, 1 and 2 of page 1 and keeps their ids for the image
                // taps.
                Glide.with(activity).load(response.getLists().get(0).getPic1()).into(iv_game_1);
                tv_game_1.setText(response.getLists().get(0).getGamename());
                game_1_id = response.getLists().get(0).getId();

                Glide.with(activity).load(response.getLists().get(1).getPic1()).into(iv_game_2);
                tv_game_2.setText(response.getLists().get(1).getGamename());
                game_2_id = response.getLists().get(1).getId();
                // The name under the second slot also opens its game, using the id from this
                // response.
                tv_game_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.skipGame(getContext(), String.valueOf(response.getLists().get(1).getId()), false);
                    }
                });

                Glide.with(activity).load(response.getLists().get(2).getPic1()).into(iv_game_3);
                tv_game_3.setText(response.getLists().get(2).getGamename());
                game_3_id = response.getLists().get(2).getId();

                // The whole page is stored, header entries included, so positions 0–2 stay in the
                // list but are hidden by the row binding.
                list.clear();
                list.addAll(response.getLists());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the next page. page is already incremented when the request goes out, and steps back
     * if the request fails.
     */
    private void loadMore() {
        // Example: after initData page is 1, so this request asks for page 2. An error sets page
        // back to 1, so the next attempt asks for page 2 again.
        page += 1;
        //进度对话框
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();

        NetWork.getInstance().getRankingList(page, keyword, new OkHttpClientManager.ResultCallback<RankingListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
                page -= 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(final RankingListResult result) {
                //隐藏进度条
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // An empty page appends nothing. finishLoadMore still runs either way, so the
                // footer closes.
                if (result.getLists().size() > 0) {
                    list.addAll(result.getLists());
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.tv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hot:
                if (showingNew) {
                    tv_hot.setText("排行榜");
                    keyword = "hot";
                }else {
                    tv_hot.setText("新游榜");
                    keyword = "new";
                }
                // initData reads keyword, so keyword must be set first. showingNew flips only after
                // the request starts.
                initData();
                showingNew = !showingNew;
                break;
            default:
                break;
        }
    }
}
