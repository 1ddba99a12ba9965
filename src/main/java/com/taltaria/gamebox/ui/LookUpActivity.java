/*
 * Game search screen. The typed word is trimmed and, if empty, rejected with a toast; otherwise it
 * goes to searchGame, and the results replace the list. A toast appears when nothing matched. It
 * extends BaseActivity directly, so it sets its own layout and back button instead of a Navigation
 * bar.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** Search: the games whose name holds the typed word; a row opens its game. */
public class LookUpActivity extends BaseActivity {
    /**
     * Shared with the adapter and replaced in place on each search.
     */
    private final List<AllGameResult.ListsBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<AllGameResult.ListsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_up);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.item_new_game2, (holder, position, game) -> {
            ((TextView) holder.getView(R.id.tv_game_name)).setText(game.getGamename());
            ((TextView) holder.getView(R.id.game_intro)).setText(game.getTypeword());
            Glide.with(this).load(game.getPic1()).placeholder(R.drawable.ic_placeholder).into((ImageView) holder.getView(R.id.game_item_sdv));
            // getH5() equal to 1 opens the game on its H5 path.
            holder.getView(R.id.rv_item).setOnClickListener(v -> Util.skipGame(this, game.getId(), game.getH5() == 1));
        });
        new RecyclerViewHelper(this, findViewById(R.id.rv)).setListViewForVertical(adapter);
        EditText et_search = findViewById(R.id.et_search);
        // The field is read when the button is clicked, so the latest text is searched.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(et_search.getText().toString().trim()));
    }

    private void search(String keyword) {
        // Checked after trimming, so a field of only spaces counts as empty and sends no request.
        if (keyword.isEmpty()) {
            Util.toast(this, "请输入游戏名");
            return;
        }
        NetWork.getInstance().searchGame(keyword, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged, and the previous results stay on screen.
                log(e.toString());
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Each answer replaces the earlier results. With overlapping searches, the answer
                // that arrives last is the one shown.
                list.clear();
                list.addAll(response.getLists());
                adapter.notifyDataSetChanged();
                // Checked after the refresh, so an empty result both clears the old rows and shows
                // the not-found toast.
                if (list.isEmpty()) Util.toast(LookUpActivity.this, "没有找到相关游戏");
            }
        });
    }
}
