/*
 * Dialog for real-name verification. The constructor wires a submit button that trims and checks
 * both fields, closes the dialog and hands the name and number to the Listener. setIdentified
 * swaps the form for a line showing the verified name and ID number, and both setters return the
 * dialog for chaining.
 */
package com.taltaria.gamebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.Util;

/** Real-name check: a form for name and ID number, or the verified state. */
public class IdentifyDialog extends Dialog {
    private final EditText et_name, et_number;
    private final TextView tv_state, btn_submit;
    private Listener listener;

    public interface Listener {
        void onSubmit(String name, String number);
    }

    public IdentifyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_identify);
        et_name = findViewById(R.id.et_name);
        et_number = findViewById(R.id.et_number);
        tv_state = findViewById(R.id.tv_state);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> {
            String name = et_name.getText().toString().trim();
            String number = et_number.getText().toString().trim();
            // If either field is blank after trimming, the dialog stays open with a toast and the
            // listener is skipped.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                Util.toast(getContext(), "请填写姓名和身份证号");
                return;
            }
            dismiss();
            // With no listener set, the dialog still closes and the input is dropped.
            if (listener != null) listener.onSubmit(name, number);
        });
    }

    /** Shows the user's verified name and ID number instead of the form. */
    public IdentifyDialog setIdentified(boolean identified, MyResult result) {
        // When identified is false nothing changes and the form stays; when it is true, result and
        // its C must be non-null.
        if (identified) {
            et_name.setVisibility(View.GONE);
            et_number.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            tv_state.setText("已实名认证：" + result.getC().getReal_name() + " " + result.getC().getId_card());
        }
        return this;
    }

    public IdentifyDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }
}
