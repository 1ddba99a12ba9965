/*
 * Lists coupon offers: each row shows the game name and the offer title, and a tap opens the game.
 * initView builds the adapter over the list field and attaches it to the RecyclerView. It then
 * requests the offers once, and the callback fills the list and refreshes.
 */
package com.taltaria.gamebox.ui;

import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CouponResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** The server's coupon offers; a row opens its game. */
public class CouponPreActivity extends BaseFastActivity {
    /**
     * Shared with the adapter and filled only in the response callback.
     */
    private final List<CouponResult.CouponBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        initTitle("领券中心");
        BaseRecyclerAdapter<CouponResult.CouponBean> adapter = new BaseRecyclerAdapter<>(this, list, R.layout.item_text, (holder, position, coupon) -> {
            ((TextView) holder.getView(R.id.tv_title)).setText(coupon.getGamename());
            ((TextView) holder.getView(R.id.tv_content)).setText(coupon.getTitle());
            // getGid is converted to a string for skipGame, and this call opens the game on its
            // non-H5 path.
            holder.itemView.setOnClickListener(v -> Util.skipGame(this, String.valueOf(coupon.getGid()), false));
        });
        new RecyclerViewHelper(this, findViewById(R.id.rv)).setListViewForVertical(adapter);
        NetWork.getInstance().getCouponOffers(new OkHttpClientManager.ResultCallback<CouponResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged, so the list stays empty.
                log(e.toString());
            }

            @Override
            public void onResponse(CouponResult response) {
                // addAll appends, and the request runs once per initView, so the list is still
                // empty when the answer arrives.
                list.addAll(response.getC());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
