/*
 * Comment tab of a game. getInstance puts the game id, H5 flag and name into the arguments and
 * keeps the CommentAnswer in a field. onCreateView builds the view and registers with EventBus.
 * getData fetches page 1 of comments on every onResume and on each posted ABResult, then fills the
 * score summary and the shared comments list. onDestroyView unregisters and drops mBinding, and
 * the response handler checks for that, since answers can arrive after the view is gone.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentCommentsBinding;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.post.CommentAdapter;
import com.taltaria.gamebox.ui.post.PostListResult;
import com.taltaria.gamebox.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The 评论 tab: the game's score summary and comments; its write entry runs the CommentAnswer. */
public class CommentsFragment extends Fragment {
    private GameDetailActivity.CommentAnswer answer;
    private FragmentCommentsBinding mBinding;
    private final List<PostListResult.CBean.ListsBean> comments = new ArrayList<>();
    private CommentAdapter adapter;

    public static CommentsFragment getInstance(String gid, boolean isH5, GameDetailActivity.CommentAnswer answer, String gamename) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putBoolean("isH5", isH5);
        args.putString("gamename", gamename);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        // answer lives only on this instance, not in the arguments, so only a fragment made
        // through getInstance has it for the write button.
        fragment.answer = answer;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        mBinding.gamename.setText(getArguments().getString("gamename"));
        mBinding.getRoot().findViewById(R.id.tv_write).setOnClickListener(v -> answer.jump());
        adapter = new CommentAdapter(R.layout.item_comment, comments);
        mBinding.fragmentComments.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.fragmentComments.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so returning to the tab shows fresh data.
        getData();
    }

    /** A comment was stored: show it. */
    @Subscribe
    public void onCommentSent(ABResult result) {
        // Any ABResult posted on the default bus triggers this refetch, whatever sent it.
        getData();
    }

    private void getData() {
        NetWork.getInstance().getComments(getArguments().getString("gid"), 1, new OkHttpClientManager.ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {
                // A late answer after onDestroyView finds mBinding null and is ignored.
                if (mBinding == null || response.getC() == null) return;
                GameDtailsCommentResult.CBean data = response.getC();
                mBinding.setData(data);
                mBinding.gameScore.setText(String.valueOf(data.getScoreavg()));
                // A scoreavg of 8.6 gives 4.3 on the rating bar.
                mBinding.ratingbar.setRating(data.getScoreavg() / 2);
                mBinding.scoreNumber.setText(data.getScorenumbertotal() + "评分");
                ProgressBar[] bars = {mBinding.pb1, mBinding.pb2, mBinding.pb3, mBinding.pb4, mBinding.pb5};
                // Bars pb1 to pb5 take the star shares in order; if only three values arrive, only
                // pb1 to pb3 change, and pb4 and pb5 keep their last progress.
                for (int i = 0; i < bars.length && i < data.getStar().size(); i++) {
                    bars[i].setProgress(data.getStar().get(i));
                }
                // comments is refilled in place because it is the final list handed to
                // CommentAdapter.
                comments.clear();
                comments.addAll(data.getLists());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mBinding = null;
    }
}
