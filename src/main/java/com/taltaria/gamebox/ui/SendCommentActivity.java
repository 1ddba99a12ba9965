/*
 * A dialog with one text box for commenting on a game. The send button passes the game id set
 * through seth5 and the trimmed text to the static send, with dismiss as its completion action.
 * send is static, so other screens can post a comment with their own follow-up.
 */
package com.taltaria.gamebox.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/** Dialog for writing a comment on a game; a stored comment is posted on EventBus. */
public class SendCommentActivity extends Dialog {
    /**
     * Null until seth5 is called.
     */
    private String gid;

    public SendCommentActivity(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_send_comment);
        EditText et_content = findViewById(R.id.et_content);
        // gid is read when the button is tapped, not at construction, so seth5 only has to run
        // before the tap.
        findViewById(R.id.btn_send).setOnClickListener(v -> send(activity, gid, et_content.getText().toString().trim(), this::dismiss));
    }

    public void seth5(boolean isH5, String gid) {
        this.gid = gid;
    }

    /** Posts content as a comment on game gid; a stored comment goes on EventBus, then done runs. */
    static void send(Activity activity, String gid, String content, Runnable done) {
        // Callers pass trimmed text here, so input that is only whitespace counts as empty and
        // sends nothing.
        if (TextUtils.isEmpty(content)) {
            Util.toast(activity, "请输入评论内容");
            return;
        }
        NetWork.getInstance().sendComment(gid, content, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(activity, "评论失败，请稍后再试");
            }

            @Override
            public void onResponse(ABResult response) {
                Util.toast(activity, response.getB());
                if ("1".equals(response.getA())) {
                    // The ABResult itself is the event, so subscribers for that type receive it.
                    // done runs only on success, so after a failure the dialog stays open with the
                    // text kept.
                    EventBus.getDefault().post(response);
                    done.run();
                }
            }
        });
    }
}
