/*
 * Comment form for one game. The game id comes from the intent extra "gid", and the game name
 * comes from a sticky GameDetail event. Registering in initView makes EventBus hand over the
 * latest sticky GameDetail at once, and onDestroy unregisters.
 */
package com.taltaria.gamebox.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDetail;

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
        // Registering after setContentView means the sticky delivery can already find the tv_game
        // view.
        EventBus.getDefault().register(this);
        EditText et_content = findViewById(R.id.et_content);
        // The text is trimmed and read at click time, then passed to SendCommentActivity.send
        // together with the gid and this::finish.
        findViewById(R.id.btn_submit).setOnClickListener(v -> SendCommentActivity.send(this, getIntent().getStringExtra("gid"),
                et_content.getText().toString().trim(), this::finish));
    }

    /**
     * A sticky subscriber also receives a GameDetail posted before this screen existed, so the
     * name shows without a new post.
     */
    @Subscribe(sticky = true)
    public void onGame(GameDetail game) {
        ((TextView) findViewById(R.id.tv_game)).setText(game.getC().getGamename());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further GameDetail events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
