package com.taltaria.gamebox.ui;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Writes a comment on the game of extra "gid", whose GameDetail comes sticky on EventBus. */
public class AnswerActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        EditText et_content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String content = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Util.toast(this, "请输入评论内容");
                return;
            }
            NetWork.getInstance().sendComment(getIntent().getStringExtra("gid"), content, new OkHttpClientManager.ResultCallback<ABResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(AnswerActivity.this, "评论失败，请稍后再试");
                }

                @Override
                public void onResponse(ABResult response) {
                    Util.toast(AnswerActivity.this, response.getB());
                    if ("1".equals(response.getA())) {
                        EventBus.getDefault().post(response);
                        finish();
                    }
                }
            });
        });
    }

    @Subscribe(sticky = true)
    public void onGame(GameDetail game) {
        ((TextView) findViewById(R.id.tv_game)).setText(game.getC().getGamename());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
