/*
 * Shows the user's profile and account shortcuts through data binding and sends every tap through
 * one click handler. The binding is given a data object before use: onStart supplies an empty
 * MyResult.CBean when none is set, and onResume either refreshes from the server when logged in or
 * resets to an empty bean when not. getData fetches the user record on a background thread, stores
 * it app-wide, binds it, and fills the money, gold, follow and fan labels directly. The settings
 * icon works in any state; any other tap sends a logged-out user to login and a logged-in user to
 * a native screen or to a web page carrying the current token.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentUserBinding;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.MessageActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.SettingActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.ui.post.FansFastActivity;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding, MainActivity> implements View.OnClickListener {

    @Override
    public void onStart() {
        super.onStart();
        // An empty bean keeps binding expressions from reading null data before the first fetch
        // completes.
        if (mBinding.getData() == null) {
            mBinding.setData(new MyResult.CBean());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static login flag is read on every resume, so coming back from the login screen
        // triggers a fetch, and a logout clears the shown data at the next resume.
        if (MyApplication.isLogined) {
            getData();
        } else {
            mBinding.setData(new MyResult.CBean());
        }
    }

    @Override
    protected void init() {
        setViewFitsSystemWindowsC(mBinding.ivSetting);
        // Registers for the sticky MessageReadBean events handled by getMessage below.
        EventBus.getDefault().register(this);
        // Makes this fragment the layout's click listener, so every bound click lands in onClick.
        mBinding.setListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean bean) {
        mBinding.getData();
    }

    private void getData() {
        // Returns without a request when logged out, so no record is fetched for an empty session.
        if (!MyApplication.isLogined) {
            return;
        }
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the
        // binding and views are touched only in onPostExecute.
        new AsyncTask<Void, Void, MyResult>() {

            @Override
            protected MyResult doInBackground(Void... params) {
                // The request is keyed by the static username and the agent id of this context.
                return GetDataImpl.getInstance(getContext()).requestUserUrl(MyApplication.username, APPUtil.getAgentId
                        (getContext()));
            }

            @Override
            protected void onPostExecute(MyResult result) {
                super.onPostExecute(result);
                // A null result leaves whatever data was bound before on screen.
                if (result == null) {
                    return;
                }
                if (result.getC() != null) {
                    // The record is cached app-wide before it is bound, so other screens reading
                    // it see the same values.
                    MyApplication.setUserData(result);
                    mBinding.setData(result.getC());
                    // Money and gold are written straight into their TextViews after setData.
                    TextView tv_user_money = (TextView) findViewById(R.id.tv_money);
                    TextView tv_user_gold = (TextView) findViewById(R.id.tv_gold);
                    tv_user_money.setText(result.getC().getMoney());
                    // String.valueOf turns the gold value into text, so it is not passed to
                    // setText(int), which would look it up as a resource id.
                    tv_user_gold.setText(String.valueOf(result.getC().getGold()));
                    TextView tv_care = (TextView) findViewById(R.id.tv_care);
                    TextView tv_fans = (TextView) findViewById(R.id.tv_fans);
                    // Each label changes only for a non-null, non-empty value; for example a
                    // collect of "" leaves the previous follow text in place, while "12" gives the
                    // follow prefix followed by 12.
                    if (result.getC().getCollect() != null && !result.getC().getCollect().equals("")) {
                        tv_care.setText("关注" + result.getC().getCollect());
                    }
                    if (result.getC().getFans() != null && !result.getC().getFans().equals("")) {
                        tv_fans.setText("粉丝" + result.getC().getFans());
                    }
                }
            }

        }.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Order matters: settings is checked before the login gate, so it opens even when logged out,
     * and the switch below is reached only for a logged-in user.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_setting) {
            Util.skip(view.getContext(), SettingActivity.class);
        } else if (!MyApplication.isLogined) {
            Util.skip(view.getContext(), LoginActivity.class);
        } else {
            switch (view.getId()) {
                // Both ids fall through to the same security screen.
                case R.id.cv_user:
                case R.id.btn_safety:
                    Util.skip(view.getContext(), SafeActivity.class);
                    break;
                case R.id.ll_rebate:
                    // Each web entry builds its URL the same way: APPUtil.Weburl, then a page
                    // path, then comtype and the token read fresh at tap time, with a title for
                    // the page.
                    Util.openWeb(view.getContext(), "申请返利",
                            APPUtil.Weburl + "personal-page/rebate?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.iv_message:
                    // A sticky String "0" is posted before the message screen opens, as the home
                    // tab does for its message icon.
                    EventBus.getDefault().postSticky("0");
                    Util.skip(view.getContext(), MessageActivity.class);
                    break;
                case R.id.iv_vip:
                    // Unlike the other web entries, this one goes through skipWebWithLogin with
                    // WebActivity, and reads the token from getActivity().
                    Util.skipWebWithLogin(getAttachActivity(), WebActivity.class, "省钱卡", APPUtil.Weburl +
                            "personal-page/vip?comtype=andriod&token=" + Util.getToken(getActivity()));
                    break;
                case R.id.ll_task:
                    Util.openWeb(view.getContext(), "赚金任务",
                            APPUtil.Weburl + "personal-page/task?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.cl_ptb:
                    Util.openWeb(view.getContext(), "平台币兑换",
                            APPUtil.Weburl + "personal-page/recharge?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.cl_gold:
                    Util.openWeb(view.getContext(), "金币兑换",
                            APPUtil.Weburl + "personal-page/goldexchange?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_transfer:
                    Util.openWeb(view.getContext(), "充值转移",
                            APPUtil.Weburl + "personal-page/migrate?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_task_try:
                    Util.openWeb(view.getContext(), "试玩任务",
                            APPUtil.Weburl + "personal-page/trygame?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.ll_game:
                    Util.openWeb(view.getContext(), "我的游戏",
                            APPUtil.Weburl + "personal-page/mygame?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_mall:
                    Util.openWeb(view.getContext(), "金币商城",
                            APPUtil.Weburl + "personal-page/shop?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;

                case R.id.btn_activity:
                    Util.openWeb(view.getContext(), "精彩活动",
                            APPUtil.Weburl + "personal-page/newspage/news?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.btn_coupon:
                    Util.openWeb(view.getContext(), "抵扣劵",
                            APPUtil.Weburl + "coupon/mycoupon/notexpired?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.btn_service:
                    Util.openWeb(view.getContext(), "我的客服",
                            APPUtil.Weburl + "service?comtype=andriod&token=" + Util.getToken(getContext()));
                    break;
                case R.id.btn_bills:
                    Util.openWeb(view.getContext(), "货币明细",
                            APPUtil.Weburl + "personal-page/record/recharge?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;

                case R.id.btn_download:
                    Util.skip(view.getContext(), GameDownloadActivity.class);
                    break;
                case R.id.btn_problem:
                    Util.openWeb(view.getContext(), "问题反馈",
                            APPUtil.Weburl + "personal-page/feedback?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_gift:
                    Util.openWeb(view.getContext(), "我的礼包",
                            APPUtil.Weburl + "personal-page/mygift?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_recovery:
                    Util.openWeb(view.getContext(), "小号回收",
                            APPUtil.Weburl + "personal-page/recycle?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.btn_rule:
                    Util.openWeb(view.getContext(), "平台规则",
                            APPUtil.Weburl + "personal-page/ptrule?comtype=andriod&token=" + Util.getToken
                                    (getContext()));
                    break;
                case R.id.tv_care:
                    // Follows open FansFastActivity with the TYPE_CARE extra; the fans entry below
                    // opens the same activity with no type extra.
                    Intent intent = new Intent(view.getContext(), FansFastActivity.class);
                    intent.putExtra("type", FansFastActivity.TYPE_CARE);
                    view.getContext().startActivity(intent);
                    break;
                case R.id.tv_fans:
                    // Ids not listed in this switch do nothing.
                    Util.skip(view.getContext(), FansFastActivity.class);
                    break;

            }
        }
    }
}
