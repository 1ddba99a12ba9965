/*
 * Shows the user's news in a vertical list and marks each unread item read on the server once the
 * list arrives. initView builds the adapter over the shared list field and then requests the news.
 * The reply replaces the list contents and refreshes the adapter. It then fires one markRead
 * request for each item whose read flag is 0, and posts a sticky MessageReadBean(true) on
 * EventBus.
 */
package com.taltaria.gamebox.ui;

import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.NewsResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/** The user's news: shown, marked read on the server, and the read state posted sticky. */
public class MessageActivity extends BaseFastActivity {
    /**
     * The adapter holds this same list, so it is filled in place and never reassigned, and
     * notifyDataSetChanged sees the new items.
     */
    private final List<NewsResult.NewsBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<NewsResult.NewsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        initTitle("消息");
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.item_text, (holder, position, entity) -> {
            ((TextView) holder.getView(R.id.tv_title)).setText(entity.getTitle());
            ((TextView) holder.getView(R.id.tv_content)).setText(entity.getContent());
        });
        new RecyclerViewHelper(this, findViewById(R.id.rv)).setListViewForVertical(adapter);
        // A failed request is only logged, so the list stays as it was, empty on first load.
        NetWork.getInstance().getNews(new OkHttpClientManager.ResultCallback<NewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.toString());
            }

            @Override
            public void onResponse(NewsResult response) {
                // The list is cleared before adding, so a second reply replaces the items instead
                // of appending to them.
                list.clear();
                list.addAll(response.getC());
                adapter.notifyDataSetChanged();
                for (NewsResult.NewsBean news : response.getC()) {
                    // Only items with read == 0 get a request. The sticky event below is posted
                    // right after these requests are sent, without waiting for their replies.
                    if (news.getRead() == 0) markRead(news.getId());
                }
                // The event is posted sticky, so a subscriber that registers after this point
                // still receives the latest value.
                EventBus.getDefault().postSticky(new MessageReadBean(true));
            }
        });
    }

    /**
     * The server is asked to mark one news id read. Both outcomes are only logged, and the local
     * list and adapter are not touched.
     */
    private void markRead(int id) {
        NetWork.getInstance().setNewsRead(id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.toString());
            }

            @Override
            public void onResponse(ABResult response) {
                log(response.getB());
            }
        });
    }
}
