/*
 * Ranks the games of one edition tab in either the hot list or the other list, which the switch
 * toggles. The top three games go in a header, and the rest go in a paged list. Tab changes, the
 * switch and pull-to-refresh reset page to 1 and call getData. getData sends the selected tab's
 * code, the isHot flag and the page. Its callback marks each game as H5 or not, fills the header
 * and list on page 1 or appends to the list later, advances page, and tells the load-more module
 * whether pages remain.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentRankBinding;
import com.taltaria.gamebox.databinding.LayoutRankTopBinding;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.RankActivity;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class RankFragment extends BaseDataBindingFragment<FragmentRankBinding, RankActivity> {
    /** The server's edition code of each edition tab; 3 marks H5. */
    private final int[] editionCode = {0, 1, 3};
    /**
     * Next page to request; reset to 1 before any fresh load and advanced by one after each
     * non-null response.
     */
    private int page = 1;
    private RankAdapter gameAdapter;
    /**
     * Header binding for the top games; created once in initRv and reattached on every page 1
     * response.
     */
    private LayoutRankTopBinding topBinding;

    /**
     * edition is a tab index, not a server code; editionCode maps it, so index 2 sends 3.
     */
    public static RankFragment newInstance(boolean isHot, int index) {
        Bundle args = new Bundle();
        args.putBoolean("isHot", isHot);
        args.putInt("edition", index);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(getAttachActivity());
        mBinding.setIsHot(getArguments().getBoolean("isHot", true));
        // initTab runs before initRv and getData because both read the selected tab position to
        // pick the edition code.
        initTab();
        initRv();
        getData();

        mBinding.tvSwitch.setOnClickListener(view -> {
            mBinding.setIsHot(!mBinding.getIsHot());
            page = 1;
            // Empties the list before the reload, so rows of the other list type are not shown
            // while the request runs.
            gameAdapter.setNewInstance(null);
            getData();
        });
    }

    private void initTab() {
        // The starting tab is selected before the listener is added, so this selection does not
        // fire onTabSelected. That handler uses gameAdapter, which initRv has not yet created, and
        // init's own getData call loads the first page.
        mBinding.tab.getTabAt(getArguments().getInt("edition", 0)).select();
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                gameAdapter.setNewInstance(null);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initRv() {
        // Inflated against the list's parent without attaching it, so it gets that parent's layout
        // params while the adapter places it as a header.
        topBinding = DataBindingUtil.bind(getLayoutInflater()
                .inflate(R.layout.layout_rank_top, (ViewGroup) mBinding.rv.getParent(), false));
        topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        gameAdapter = new RankAdapter();
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("load more");
            getData();
        });
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last argument is true only on the H5 tab, whose code is 3.
            Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        });
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            // Load-more is switched off during a refresh so scrolling cannot request another page
            // meanwhile; both getData callbacks switch it back on.
            gameAdapter.getLoadMoreModule().setEnableLoadMore(false);
            getData();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(gameAdapter);
    }

    private void getData() {
        // Tab, list type and page are read when the request is sent, so it matches the current tab
        // and switch.
        NetWork.getInstance().getRankData(editionCode[mBinding.tab.getSelectedTabPosition()], mBinding.getIsHot(), page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                // Page is left unchanged on failure, so a retry from the load-more footer asks for
                // the same page again.
                gameAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onResponse(AllGameResult response) {
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mBinding.refresh.setRefreshing(false);
                if (response == null) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                for (AllGameResult.ListsBean list :
                        response.getLists()) {
                    // Stamped from the tab at response time; RankAdapter reads this flag to choose
                    // the row label.
                    list.setH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3 ? 1 : 0);
                }
                if (page == 1) {
                    topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
                    // the first three games go to the header, the rest to the list
                    if (response.getLists().size() > 3) {
                        topBinding.setGameList(response.getLists());
                        // With ten games, the header binding receives all ten and the list
                        // receives the seven from index 3 on.
                        gameAdapter.setNewInstance(response.getLists().subList(3, response.getLists().size()));
                    } else {
                        // Pads the list to three entries with empty beans, so a single game gets
                        // two blank entries for the header and the list stays empty.
                        for (int i = response.getLists().size(); i < 3; i++) {
                            response.getLists().add(new AllGameResult.ListsBean());
                        }
                        topBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(null);
                    }
                    gameAdapter.setHeaderView(topBinding.getRoot());
                } else {
                    if (response.getLists() != null && response.getLists().size() != 0) {
                        gameAdapter.addData(response.getLists());
                    }
                }
                page++;
                // The module shows its end state once the current page reaches the server's page
                // total, e.g. now_page 5 of total_page 5.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });
    }

    /**
     * Binds one ranked game per row below the header and also supplies the load-more module that
     * getData drives.
     */
    class RankAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public RankAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder holder, AllGameResult.ListsBean listsBean) {
            holder.setText(R.id.tv_game_name, listsBean.getGamename())
                    .setText(R.id.tv_rank, String.valueOf(holder.getAdapterPosition() + 3));
            ImageView iconView = holder.getView(R.id.game_item_sdv);
            RequestOptions options = new RequestOptions()
                    .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                    .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
            Glide.with(getContext()).load(listsBean.getPic1()).apply(options).into(iconView);
            String discount=listsBean.getBox_discount();
            if (discount == null || "".equals(listsBean.getBox_discount()))
                holder.setGone(R.id.game_item_discount, true);
            else {
                holder.setText(R.id.game_item_discount, listsBean.getBox_discount()).setGone(R.id.game_item_discount, false);
            }
            if (listsBean.getTypeword() != null) {
                holder.setText(R.id.game_intro, listsBean.getTypeword());
            } else {
                holder.setText(R.id.game_intro, "");
            }
            // H5 rows get the start label and reuse the discount view for the game tag, hiding it
            // when the tag is empty; other rows get the download label.
            if (listsBean.getH5()==1) {
                holder.setText(R.id.tv_download,"开始");
                holder.setGone(R.id.game_item_discount,TextUtils.isEmpty(listsBean.getGame_tag()))
                    .setText(R.id.game_item_discount,listsBean.getGame_tag());
            }else {
                holder.setText(R.id.tv_download,"下载");
            }
            LinearLayout llBenefit = holder.getView(R.id.ll_benefit);
            // Rows are recycled, so clearing first keeps benefit words added for a row's previous
            // game from remaining.
            llBenefit.removeAllViews();
            if (listsBean.getFuli() != null && listsBean.getFuli().size() > 0) {
                for (int i = 0; i < listsBean.getFuli().size(); i++) {
                    Util.addBenefitWord(getContext(), i, listsBean.getFuli().get(i), llBenefit);
                }
            }
        }
    }

}
