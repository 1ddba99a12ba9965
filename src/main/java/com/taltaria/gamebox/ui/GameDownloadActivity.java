/*
 * Shows each OkDownload task with its game name and status text, and a tap opens the game. The
 * list is rebuilt from the download manager's task map in every onResume, so returning to the
 * screen picks up changes made elsewhere. Rows refresh only on resume.
 */
package com.taltaria.gamebox.ui;

import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ApkModel;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/** The download tasks with their state; a row opens its game. */
public class GameDownloadActivity extends BaseFastActivity {
    private final List<DownloadTask> tasks = new ArrayList<>();
    private BaseRecyclerAdapter<DownloadTask> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        initTitle("下载管理");
        adapter = new BaseRecyclerAdapter<>(this, tasks, R.layout.item_text, (holder, position, task) -> {
            // Each task must carry an ApkModel in progress.extra1, because it supplies both the
            // row name and the game id.
            ApkModel apk = (ApkModel) task.progress.extra1;
            ((TextView) holder.getView(R.id.tv_title)).setText(apk.name);
            ((TextView) holder.getView(R.id.tv_content)).setText(state(task.progress));
            // This call opens the game on its non-H5 path.
            holder.itemView.setOnClickListener(v -> Util.skipGame(this, apk.id, false));
        });
        new RecyclerViewHelper(this, findViewById(R.id.rv)).setListViewForVertical(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first makes each resume replace the rows instead of duplicating them. The order
        // follows the map's value iteration.
        tasks.clear();
        tasks.addAll(OkDownload.getInstance().getTaskMap().values());
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a download status to display text. LOADING shows fraction as a percentage with two
     * decimals, so 0.4567 shows 45.67 followed by a literal percent sign from %%. Any status other
     * than FINISH, LOADING or WAITING gets the last, default text.
     */
    static String state(Progress progress) {
        switch (progress.status) {
            case Progress.FINISH:
                return "下载完成";
            case Progress.LOADING:
                return String.format("已下载%.2f%%", progress.fraction * 100);
            case Progress.WAITING:
                return "等待";
            default:
                return "已暂停";
        }
    }
}
