/*
 * Shows the welfare screen: it sets the header title, hides the back arrow, reloads the avatar and
 * name from MyApplication each time it resumes, and sends taps on its entry views either to
 * SafeActivity or to a web page. Each web entry builds its address from APPUtil.Weburl plus a page
 * path, a fixed comtype query value and the current token from Util.getToken. It then hands that
 * address and a Chinese page title to Util.openWeb. WelfareFragment_ViewBinding assigns the view
 * fields below and attaches onViewClicked to every listed view.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

public class WelfareFragment extends MyBaseFragment {


    /**
     * Each of these ids must exist in fragment_welfare2 with the matching view class, because the
     * binding lookup throws otherwise.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @Override
    protected void init(Bundle savedInstanceState) {
        // onEvent also writes tv_title, so whichever of the two runs last decides the title shown.
        tv_title.setText("福利中心");
    }

    @Override
    protected void onEvent() {
        // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the title does not
        // shift into it.
        iv_back.setVisibility(View.INVISIBLE);
        tv_title.setText("福利");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running this in onResume picks up an avatar that changed while another screen was open.
        // A null or empty URL skips the load and leaves whatever image iv_photo already shows.
        if (MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {
            // CircleCrop trims the loaded picture to a circle before it is set on iv_photo.
            Glide.with(getContext()).load(MyApplication.headimgurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
        }
        // TextView treats a null role as empty text.
        tv_nickname.setText(MyApplication.role);
    }


    /**
     * There is one handler for all twelve ids, and ll_integral and iv_integral fall through to the
     * same shop page. For example, tapping iv_sign_in opens Weburl +
     * "personal-page/task/signin?comtype=andriod&token=" followed by the token.
     */
    @OnClick({R.id.ll_user, R.id.ll_task, R.id.iv_invitation, R.id.iv_sign_in, R.id.iv_save_money, R.id.ll_integral, R.id.iv_demo, R.id.iv_recovery, R.id.iv_large_amount, R.id.iv_good_gift, R.id.iv_game_zone, R.id.iv_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user:      //用户中心
                // This is the only entry that opens a native screen rather than a web page.
                Util.skip(view.getContext(), SafeActivity.class);
                break;
            case R.id.ll_task:      //任务大厅
                // The token is read on each tap, so the URL carries whatever value Util.getToken
                // returns at that moment.
                Util.openWeb(view.getContext(), "任务大厅", APPUtil.Weburl + "personal-page/task?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_invitation:    //邀请好友
                Util.openWeb(view.getContext(), "邀请好友", APPUtil.Weburl + "personal-page/invite?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_sign_in:       //签到好礼
                Util.openWeb(view.getContext(), "签到好礼", APPUtil.Weburl + "personal-page/task/signin?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_save_money:    //福利月卡
                Util.openWeb(view.getContext(), "福利月卡", APPUtil.Weburl + "personal-page/vip?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.ll_integral:      //积币商城
            case R.id.iv_integral:
                Util.openWeb(view.getContext(), "积币商城", APPUtil.Weburl + "personal-page/shop?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_demo:      //试玩任务
                Util.openWeb(view.getContext(), "试玩任务", APPUtil.Weburl + "personal-page/trygame?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_recovery:      //小号回收
                Util.openWeb(view.getContext(), "小号回收", APPUtil.Weburl + "personal-page/recycle?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_large_amount:  //大额好劵
                // Unlike the personal-page entries, this path and the next two sit directly under
                // Weburl.
                Util.openWeb(view.getContext(), "大额好劵", APPUtil.Weburl + "coupon?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_good_gift:     //尊享好礼
                Util.openWeb(view.getContext(), "尊享好礼", APPUtil.Weburl + "lingquanCenter-page?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_game_zone:     //游戏专区
                Util.openWeb(view.getContext(), "游戏专区", APPUtil.Weburl + "gameCenter-page?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above.
        return R.layout.fragment_welfare2;
    }
}
