/*
 * Lists the recommended games of one edition and links to the rankings for that same edition.
 * newInstance stores the edition in the arguments bundle, and onCreateView reads it back.
 * onCreateView then wires the rank entry and an adapter over the shared list field, and requests
 * page 1 of the recommendations. Rows appear only after the asynchronous answer replaces the list
 * contents on the main thread and notifies the adapter.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.RankActivity;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** The recommended games of one edition, each opening its game, with an entry to the rankings. */
public class GameFragment extends Fragment {
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned, so the
     * adapter always sees the same instance.
     */
    private final List<AllGameResult.ListsBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<AllGameResult.ListsBean> adapter;

    /**
     * onCreateView reads "edition" back from the arguments bundle, so create the fragment through
     * this method, which sets them.
     */
    public static GameFragment newInstance(int edition) {
        Bundle args = new Bundle();
        args.putInt("edition", edition);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        int edition = getArguments().getInt("edition");
        // The ranking screen receives the same edition number as an intent extra.
        view.findViewById(R.id.tv_rank_entry).setOnClickListener(v ->
                startActivity(new Intent(getContext(), RankActivity.class).putExtra("edition", edition)));
        // Each row binds the name, the type text, the cover image with a placeholder shown until
        // Glide finishes, and the benefit badges built from getFuli().
        adapter = new BaseRecyclerAdapter<>(getContext(), list, R.layout.item_new_game2, (holder, position, game) -> {
            ((TextView) holder.getView(R.id.tv_game_name)).setText(game.getGamename());
            ((TextView) holder.getView(R.id.game_intro)).setText(game.getTypeword());
            Glide.with(this).load(game.getPic1()).placeholder(R.drawable.ic_placeholder).into((ImageView) holder.getView(R.id.game_item_sdv));
            DataBindingHelper.setBenefit((android.widget.LinearLayout) holder.getView(R.id.ll_benefit), game.getFuli());
            // getH5() equal to 1 opens the game on its H5 path; any other value opens the regular
            // path.
            holder.getView(R.id.rv_item).setOnClickListener(v -> Util.skipGame(getContext(), game.getId(), game.getH5() == 1));
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(getContext(), view.findViewById(R.id.recycler));
        helper.setListViewForVertical(adapter);
        helper.setSpaceList();
        // Only page 1 is requested. Errors are just logged, so the list keeps what it had, which
        // is nothing on the first load.
        NetWork.getInstance().getRecommend(edition, 1, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Clearing before adding makes a response replace the earlier rows rather than
                // append to them.
                list.clear();
                list.addAll(response.getLists());
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
