/*
 * Connects a ServerFragment to its layout by looking up the tab strip, refresh layout and list by
 * id and storing them in the fragment's fields. unbind clears those fields and may run only once
 * per binding.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class ServerFragment_ViewBinding implements Unbinder {
  private ServerFragment target;

  public ServerFragment_ViewBinding(ServerFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, during binding.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.refreshLayout = null;
    target.rv = null;
  }
}
