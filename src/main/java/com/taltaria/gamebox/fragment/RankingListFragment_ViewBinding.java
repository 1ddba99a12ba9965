/*
 * Connects a RankingListFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and routes clicks on tv_hot to onViewClicked. unbind undoes
 * this by clearing the fields and the listener, and it may run only once per binding.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class RankingListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private RankingListFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View tvHotView;

  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception raised when the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onViewClicked'");
    target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    tvHotView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every other field is looked up and cast in one step, so a missing id or a wrong view type
    // fails here, during binding.
    target.iv_game_2 = Utils.findRequiredViewAsType(source, R.id.iv_game_2, "field 'iv_game_2'", ImageView.class);
    target.tv_game_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_2, "field 'tv_game_2'", TextView.class);
    target.tv_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    target.iv_game_1 = Utils.findRequiredViewAsType(source, R.id.iv_game_1, "field 'iv_game_1'", ImageView.class);
    target.tv_game_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_1, "field 'tv_game_1'", TextView.class);
    target.tv_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    target.iv_game_3 = Utils.findRequiredViewAsType(source, R.id.iv_game_3, "field 'iv_game_3'", ImageView.class);
    target.tv_game_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_3, "field 'tv_game_3'", TextView.class);
    target.tv_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tv_type_3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hot = null;
    target.iv_game_2 = null;
    target.tv_game_2 = null;
    target.tv_type_2 = null;
    target.iv_game_1 = null;
    target.tv_game_1 = null;
    target.tv_type_1 = null;
    target.iv_game_3 = null;
    target.tv_game_3 = null;
    target.tv_type_3 = null;
    target.refreshLayout = null;
    target.rv_content = null;

    // Clearing the listener drops the view's reference to the fragment, which the anonymous
    // listener holds through target.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
