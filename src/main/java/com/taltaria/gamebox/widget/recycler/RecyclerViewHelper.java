package com.taltaria.gamebox.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Setup helpers for one RecyclerView: a vertical, non-reversed LinearLayoutManager with an
 * adapter, and a fixed gap under each row.
 */
public class RecyclerViewHelper {
    private final Context context;
    private final RecyclerView rv;

    public RecyclerViewHelper(Context context, RecyclerView rv) {
        this.context = context;
        this.rv = rv;
    }

    public void setListViewForVertical(RecyclerView.Adapter<?> adapter) {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    /** A gap of 8dp below every row. */
    public void setSpaceList() {
        // 8dp is converted to pixels and truncated; for example, density 2.75 gives 22px. Each
        // call adds another decoration, and RecyclerView sums their offsets, so two calls give a
        // double gap.
        int space = (int) (8 * context.getResources().getDisplayMetrics().density);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
    }
}
