/*
 * Connects WelfareFragment to its inflated layout. The constructor looks up four display views and
 * stores them in the fragment's fields. It then finds twelve clickable views, keeps each in its
 * own field, and gives each a listener that forwards the tap to onViewClicked. unbind reverses
 * this by clearing the fragment's fields and every listener, and it may run only once. The
 * per-view fields exist so that unbind can reach the same views again without another lookup.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.gamebox.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and unbind, and unbind uses null here to detect a second
   * call.
   */
  private WelfareFragment target;

  /**
   * These are held only so that unbind can detach their listeners and drop the references.
   */
  private View llUser;
  private View llTask;
  private View llIntegral;
  private View ivInvitation;
  private View ivSignIn;
  private View ivSaveMoney;
  private View ivDemo;
  private View ivRecovery;
  private View ivIntegral;
  private View ivLargeAmount;
  private View ivGoodGift;
  private View ivGameZone;

  /**
   * source is the root view to search. Every lookup throws if its id is absent, and the typed ones
   * also throw if the view has the wrong class. A layout missing any of these ids therefore fails
   * when binding, not later when a view is tapped.
   */
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    // This variable is reused for each lookup and then copied into the matching field.
    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUser = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable runs on the main
    // thread, so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation, "method 'onViewClicked'");
    ivInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    ivSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_money, "method 'onViewClicked'");
    ivSaveMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_demo, "method 'onViewClicked'");
    ivDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recovery, "method 'onViewClicked'");
    ivRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_integral gets the same forwarding as ll_integral, and both land in the shop case.
    view = Utils.findRequiredView(source, R.id.iv_integral, "method 'onViewClicked'");
    ivIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_large_amount, "method 'onViewClicked'");
    ivLargeAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_gift, "method 'onViewClicked'");
    ivGoodGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_zone, "method 'onViewClicked'");
    ivGameZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared below.
    WelfareFragment target = this.target;
    // A second unbind throws IllegalStateException here instead of failing on the already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from keeping references to views of a discarded layout.
    target.iv_back = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_nickname = null;

    // Removing each listener drops the anonymous class's reference to target. Each field is nulled
    // only after its listener is cleared, since the call needs the field.
    llUser.setOnClickListener(null);
    llUser = null;
    llTask.setOnClickListener(null);
    llTask = null;
    llIntegral.setOnClickListener(null);
    llIntegral = null;
    ivInvitation.setOnClickListener(null);
    ivInvitation = null;
    ivSignIn.setOnClickListener(null);
    ivSignIn = null;
    ivSaveMoney.setOnClickListener(null);
    ivSaveMoney = null;
    ivDemo.setOnClickListener(null);
    ivDemo = null;
    ivRecovery.setOnClickListener(null);
    ivRecovery = null;
    ivIntegral.setOnClickListener(null);
    ivIntegral = null;
    ivLargeAmount.setOnClickListener(null);
    ivLargeAmount = null;
    ivGoodGift.setOnClickListener(null);
    ivGoodGift = null;
    ivGameZone.setOnClickListener(null);
    ivGameZone = null;
  }
}
