/*
 * Binds LoginActivity's views with ButterKnife: the constructor looks up each view by id, assigns
 * it to a field of the activity and wires five clickable views to the activity's onViewClicked.
 * Each lookup is required, so a missing view or one of the wrong type fails binding at once, with
 * the quoted field name in the error. The clickable views are also kept here so unbind can detach
 * their listeners, and unbind clears every bound field; it can run only once per binding.
 */
package com.taltaria.gamebox.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private LoginActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view7f08059e;
    private View view7f080090;
    private View view7f080553;
    private View view7f080593;
    private View view7f080241;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast for its field, kept for unbind, then
        // given a listener.
        View view;
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.ll_verification_login = Utils.findRequiredViewAsType(source, R.id.ll_verification_login, "field 'll_verification_login'", LinearLayout.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        view7f08059e = view;
        // DebouncingOnClickListener drops rapid repeat clicks; all five clickable views share
        // target.onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_username = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'll_username'", LinearLayout.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
        target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.rb_agreement = Utils.findRequiredViewAsType(source, R.id.rb_agreement, "field 'rb_agreement'", RadioButton.class);
        target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.b_login, "field 'b_login' and method 'onViewClicked'");
        target.b_login = Utils.castView(view, R.id.b_login, "field 'b_login'", Button.class);
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
        target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
        view7f080553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        view7f080593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon gets a listener but no field, so it is reachable only through the view
        // kept here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local and then cleared, so the null check makes a second call fail instead
        // of clearing twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.ll_phone_number = null;
        target.et_phone_number = null;
        target.ll_verification_login = null;
        target.et_verification_code = null;
        target.tv_send_code = null;
        target.ll_username = null;
        target.et_username = null;
        target.ll_password = null;
        target.et_password = null;
        target.tv_explain = null;
        target.rb_agreement = null;
        target.tv_user_agreement = null;
        target.tv_privacy_policy = null;
        target.b_login = null;
        target.tv_forget_password = null;
        target.tv_register = null;

        // Removing the listeners keeps these views from still holding the anonymous listeners that
        // reference the activity.
        view7f08059e.setOnClickListener(null);
        view7f08059e = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f080553.setOnClickListener(null);
        view7f080553 = null;
        view7f080593.setOnClickListener(null);
        view7f080593 = null;
        view7f080241.setOnClickListener(null);
        view7f080241 = null;
    }
}
