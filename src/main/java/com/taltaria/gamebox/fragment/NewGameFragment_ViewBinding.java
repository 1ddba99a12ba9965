/*
 * Connects NewGameFragment's two view fields to views found by id in the inflated layout, failing
 * if a view is missing or of the wrong type. unbind clears those fields and drops the target
 * reference.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewGameFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
  }
}
