/*
 * A RecyclerView adapter that inflates the same layout for every row and hands all binding to an
 * OnBindViewListener, passing the holder, the position and the list element there. The list is
 * held by reference, so the count and data follow later changes, though nothing here notifies the
 * RecyclerView of them. ViewHolder caches child views by id for repeated binds.
 */
package com.taltaria.gamebox.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One layout per row; the listener binds each entity of the (shared) list. */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final List<T> list;
    private final int layoutId;
    private final OnBindViewListener<T> listener;

    public interface OnBindViewListener<T> {
        void bindView(ViewHolder holder, int position, T entity);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId, OnBindViewListener<T> listener) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        listener.bindView(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view = views.get(id);
            // A missing id caches null, which still reads as a miss, so it is looked up again on
            // the next call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
