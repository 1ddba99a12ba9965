/*
 * Shows one game's detail screen. It fetches the game from the server by the "gid" intent extra,
 * binds it to the layout and builds a two-page pager (introduction and comments) with custom tabs.
 * A single button covers download, H5 play and booking, and its label doubles as state:
 * updateProgress writes the label from OkDownload progress, and onClick, onClickDownload and
 * doNeedPermissionAction read it back to decide whether to start, pause, resume, install or open
 * an H5 game. Download tasks and their GameDownloadListener are keyed by the gid string, and
 * onDestroy unregisters that listener.
 */
package com.taltaria.gamebox.ui;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityGameDetailBinding;
import com.taltaria.gamebox.dialog.ShareDialog;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.ApkModel;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.domain.NewDownloadBean;
import com.taltaria.gamebox.fragment.CommentsFragment;
import com.taltaria.gamebox.fragment.GameIntroduceFragment;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MCUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class GameDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until initData receives a usable response; updateUIDownload, onClickDownload and
     * startDownload return early while it is null, so the download button does nothing before the
     * game has loaded.
     */
    private GameDetail mGameDetail;
    private String h5_url;
    private ImageView iv_picheader;

    /**
     * 返利
     */
    private LinearLayout ll_rebate;
    /**
     * 代金券
     */
    private LinearLayout ll_cash_coupon;
    /**
     * 礼包
     */
    private LinearLayout ll_gift_bag;

    private ActivityGameDetailBinding mBinding;

    /**
     * 游戏Id
     */
    private String gid;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    /**
     * Labels indexed by tab position in initTab, whose loop runs over positions 0 and 1, so this
     * array needs at least two entries.
     */
    private final String[] tabName = {"介绍", "评论"};
    /**
     * 游戏名称
     */
    private String gamename = null;

    private String video_pic;
    private String video_url;
    private AppBarLayout app_bar;
    private LinearLayout ll_download;
    private TextView tv_title;
    /**
     * Set only in onCreate when the "book" extra exists; once true, initData leaves the button
     * label alone, updateUIDownload skips progress display, and the button click goes to bookGame
     * instead of the download flow.
     */
    private boolean booking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_game_detail);


        // This is the intent's id; initData later overwrites it with the id returned by the
        // server, and every later download tag and URL uses the overwritten value.
        gid = getIntent().getStringExtra("gid");
        // An empty CBean is bound first so binding expressions have an object to read before the
        // network response replaces it with the real game.
        mBinding.setIsH5(false);
        mBinding.setGame(new GameDetail.CBean());
        LogUtils.e("康康gid:" + gid);

        immersion(R.color.transparent, false);

        iv_picheader = findViewById(R.id.iv_picheader);

        ll_download = findViewById(R.id.ll_download);

        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_download.getVisibility() == View.VISIBLE) {
                    ll_download.setVisibility(View.GONE);
                }
            }
        });

        app_bar = findViewById(R.id.app_bar);
        // verticalOffset runs from 0 down to minus the total scroll range as the bar collapses.
        // Its absolute value over the range gives a 0..1 fraction, which is eased and used to
        // blend from colour 0 (fully transparent) to the theme green. Example: offset -150 with
        // range 300 gives 0.5, the interpolator maps 0.5 to 0.5, and the bar and status bar get
        // the half-way colour, including half alpha.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < 0) {
                    verticalOffset = -verticalOffset;
                }
                // 透明渐变到主题绿色
                float fraction = new AccelerateDecelerateInterpolator().getInterpolation((float) verticalOffset / appBarLayout.getTotalScrollRange());
                int color = (Integer) new ArgbEvaluator().evaluate(fraction, 0, getResources().getColor(R.color.common_base_green));
                mBinding.bar.setBackgroundColor(color);
                getWindow().setStatusBarColor(color);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // Each of these three web entries appends gid and the user token as query parameters to
        // APPUtil.Weburl. gid is read when the entry is tapped, so after loading it is the
        // server's id.
        findViewById(R.id.ll_rebate).setOnClickListener(v -> {
            String url = APPUtil.Weburl + "gamedetails/gameDetailFanliListView?comtype=andriod&gid="
                    + gid + "&token=" + Util.getToken(this);
            Util.openWeb(this, "返利活动", url);
        });

        findViewById(R.id.ll_cash_coupon).setOnClickListener(v -> {
            String url = APPUtil.Weburl + "gamedetails/gameDetailCoupon?comtype=andriod&gid="
                    + gid + "&token=" + Util.getToken(this);
            Util.openWeb(this, "代金券", url);
        });

        findViewById(R.id.ll_gift_bag).setOnClickListener(v -> {
            String url = APPUtil.Weburl + "gamedetails/gameDetailGiftListView?comtype=andriod&gid="
                    + gid + "&token=" + Util.getToken(this);
            Util.openWeb(this, "礼包", url);
        });
        initView();

        // A "book" value of "1" shows the game as already booked; any other value shows the plain
        // booking label.
        if (getIntent().getStringExtra("book") != null) {
            booking = true;
            String book = getIntent().getStringExtra("book").equals("1") ? "已预约" : "预约";
            mBinding.tvDownload.setText(book);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the loaded detail across recreation; onRestoreInstanceState reads it back under
        // the same "GameData" key.
        outState.putSerializable("GameData", mGameDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mGameDetail = (GameDetail) savedInstanceState.getSerializable("GameData");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button from any existing download task each time the screen returns to the
        // front, so progress made while away is shown.
        updateUIDownload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag "" + gid matches the tag that GameDownloadListener instances are registered
        // with, so this removes this screen's listener from the task.
        DownloadTask task = OkDownload.getInstance().getTask("" + gid);
        if (task != null) task.unRegister("" + gid);
    }

    private void initView() {

        // A max of 10000 lets updateProgress map the fraction at hundredths of a percent: fraction
        // 0.4567 becomes 4567.
        mBinding.progressDownload.setMax(10000);
        setViewFitsSystemWindowsF(mBinding.bar);
        mBinding.vp.setCurrentItem(0);
        mBinding.vp.setOffscreenPageLimit(4);


        initData();

    }


    /**
     * Must run after the pager has its adapter, because setupWithViewPager creates tabs from the
     * adapter's pages. Each tab then gets the custom layout with a title and a count badge.
     */
    private void initTab() {
        mBinding.tab.setupWithViewPager(mBinding.vp);

        for (int i = 0; i < 2; ++i) {
            TabLayout.Tab tab = mBinding.tab.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(R.layout.game_tab_custom_view);
            TextView title = tab.getCustomView().findViewById(R.id.text);
            title.setText(tabName[i]);
            TextView number = tab.getCustomView().findViewById(R.id.number);
            // Only the comments tab shows a badge. For example, 150 comments shows "99+", 42 shows
            // "42", and 0 hides the badge; INVISIBLE keeps its space so both tabs stay aligned.
            if (i == 1 && mGameDetail.getC().getCommentsnum() != 0) {
                if (mGameDetail.getC().getCommentsnum() > 99) {
                    number.setText("99+");
                } else {
                    number.setText(String.valueOf(mGameDetail.getC().getCommentsnum()));
                }
            } else {
                number.setVisibility(View.INVISIBLE);
            }
            // The first tab starts selected, so it is bolded here; the listener below moves the
            // bold style as the selection changes.
            if (i == 0) {
                title.getPaint().setFakeBoldText(true);
            }
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.text);
                title.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.text);
                title.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {

        // Loads the game, fills the binding and title, builds the two fragments and the pager,
        // sets up the tabs, posts the detail on EventBus and then refreshes the download button.
        NetWork.getInstance().getGameDetailsUrl(false, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onResponse(GameDetail response) {
                // On an empty response mGameDetail stays null, so the download actions remain
                // inert until a later load succeeds.
                if (response == null || response.getC() == null) {
                    Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // sdk_version 3 marks a game that is played in the browser, so the label becomes
                // "去玩", which onClick checks to open the H5 game instead of downloading.
                if (!booking && response.getC().getSdk_version() == 3) {
                    mBinding.tvDownload.setText("去玩");
                } else if (!booking) {
                    mBinding.tvDownload.setText("下载");
                }
                mGameDetail = response;
                mBinding.setGame(response.getC());
                gamename = response.getC().getGamename();
                video_pic = response.getC().getVideolists().getPic();
                video_url = response.getC().getVideolists().getUrl();
                mBinding.tvTitle.setText(gamename);
                gid = response.getC().getId() + "";
                mFragments = new ArrayList<>();
                mFragments.add(GameIntroduceFragment.getInstance("" + gid, mGameDetail, false));
                // The comments page's callback posts the detail as a sticky event before starting
                // AnswerActivity, so that activity can still receive it after it registers.
                mFragments.add(CommentsFragment.getInstance("" + gid, false, () -> {
                    if (mGameDetail == null) return;
                    Intent intent = new Intent(context, AnswerActivity.class);
                    intent.putExtra("gid", gid);
                    EventBus.getDefault().postSticky(mGameDetail);
                    startActivity(intent);
                }, gamename));
                mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return mFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        LogUtils.e("实例化fragment" + position);
                        return super.instantiateItem(container, position);
                    }
                };

                mBinding.vp.setAdapter(mAdapter);
                initTab();
                // Sends the whole response to any EventBus subscribers, such as the fragments just
                // created, in addition to handing it to them through their factory methods.
                EventBus.getDefault().post(response);

                // Now that mGameDetail is set, this can show an existing task's progress; the
                // earlier call from onResume returned early because the detail was missing.
                updateUIDownload();

                if (getIntent().getBooleanExtra("isDeal", false) && mBinding.tab.getTabAt(3) != null) {
                    mBinding.tab.getTabAt(3).select();

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (mBinding.getGame() == null) return;
        switch (v.getId()) {
            case R.id.iv_share:
                if (MyApplication.isLogined) {
                    ShareDialog dialog = new ShareDialog(GameDetailActivity.this);
                    // Shares the game's name, notice and first picture, with a link built from gid
                    // and the agent id. Users who are not logged in are sent to login instead.
                    dialog.setTitle(mBinding.getGame().getGamename()) // 标题
                            .setDescribe(mBinding.getGame().getGamenotice()) // 二级标题
                            .setImgUrl(mBinding.getGame().getPic1()) // 图片地址
                            .setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" + gid + "&ag=" + APPUtil.getAgentId(context)) // 游戏地址
                            .show();
                } else {
                    Util.skip(GameDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.iv_comment:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                SendCommentActivity commentDialog = new SendCommentActivity(GameDetailActivity.this);
                commentDialog.seth5(false, gid);
                commentDialog.show();
                break;
            case R.id.tv_cloud:
                Util.toast(GameDetailActivity.this, "需要实际配置参数，请联系客服");
                break;
            // Booking takes priority. Otherwise the current label decides between the H5 play path
            // and the download state machine in onClickDownload.
            case R.id.layout_download:
                if (booking) {
                    bookGame();
                    break;
                }
                String text = mBinding.tvDownload.getText().toString();
                if (text.equals("去玩")) {
                    if (!MyApplication.isLogined) {
                        Util.skip(GameDetailActivity.this, LoginActivity.class);
                        return;
                    }
                    // The play URL is OPEN_H5_GAME followed by gid, "/pid/" and the agent id, and
                    // MCUtils obtains an auth code before opening it.
                    String url = HttpUrl.OPEN_H5_GAME + gid + "/pid/" + APPUtil.getAgentId(MyApplication.getContext());
                    MCUtils.getAuthCodePlayH5Game(GameDetailActivity.this, url);
                } else {
                    onClickDownload();
                }


                break;
            case R.id.ll_coupon:
                mBinding.vp.setCurrentItem(1, true);
                break;
            case R.id.ll_score:
                mBinding.vp.setCurrentItem(4, true);
                break;
            default:
                break;
        }
    }

    /**
     * The server message is always toasted; only an A value of "1" switches the label to the
     * booked state.
     */
    private void bookGame() {

        NetWork.getInstance().bookingGame(gid, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "预约失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) return;
                Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getA())) {
                    mBinding.tvDownload.setText("已预约");
                }
            }
        });
    }

    /**
     * When a task exists for this gid, the button mirrors its progress, but a listener is attached
     * only when the task is LOADING. Paused or finished tasks just show their label. With no task,
     * the bar is filled to 10000 so the button looks solid under the label that initData set.
     */
    private void updateUIDownload() {
        if (!booking) {
            if (mGameDetail == null) return;
            DownloadTask task = OkDownload.getInstance().getTask("" + gid);
            if (task != null) {
                updateProgress(task.progress);
                if (task.progress.status == Progress.LOADING)
                    task.register(new GameDownloadListener("" + gid));
            } else {
                mBinding.progressDownload.setProgress(10000);
            }
        }
    }

    /**
     * Tagged with the gid string so onDestroy can unregister it. It forwards progress to the
     * button and hands the finished file to the installer.
     */
    private class GameDownloadListener extends DownloadListener {

        public GameDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            if (progress.exception != null)
                progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateProgress(progress);
            // The file is rebuilt from progress.filePath, the same path that updateProgress checks
            // for the "安装" state.
            APPUtil.installApk(GameDetailActivity.this, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Turns a task's progress into the bar value and a label that the click handlers later compare
     * against. extra1 is the ApkModel that startDownload attached, and its packagename is used to
     * check installation.
     */
    private void updateProgress(Progress progress) {
        ApkModel apk = (ApkModel) progress.extra1;
        mBinding.progressDownload.setProgress((int) (progress.fraction * 10000));
        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                mBinding.tvDownload.setText("继续下载");
                break;
            case Progress.WAITING:
                mBinding.tvDownload.setText("等待");
                break;
            case Progress.LOADING:
                // Example: fraction 0.4567 gives "已下载45.67%"; onClickDownload recognises this
                // state by the "已下载" prefix.
                String format = String.format("已下载%.2f%%", progress.fraction * 100);
                mBinding.tvDownload.setText(format);
                break;
            case Progress.FINISH:
                // A finished task shows "打开" if the package is installed, "安装" if the file is
                // still on disk, and otherwise drops the task and falls back to "下载" so the next
                // tap downloads again.
                if (APPUtil.isAPPInstalled(this, apk.packagename)) {
                    mBinding.tvDownload.setText("打开");
                } else {
                    if (APPUtil.isApkFileExist(progress.filePath)) {
                        mBinding.tvDownload.setText("安装");
                    } else {
                        OkDownload.getInstance().removeTask(gid + "");
                        mBinding.tvDownload.setText("下载");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void onClickDownload() {
        if (mGameDetail == null) return;
        String text = mBinding.tvDownload.getText().toString();
        // A running or waiting label pauses the task. The text is then passed on, but
        // doNeedPermissionAction acts only on the download, resume and install labels, so a pause
        // tap stops here.
        if (text.contains("已下载") || text.equals("等待")) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            task.pause();
        } else if (text.equals("打开")) {
        }
        doNeedPermissionAction(text);
    }

    /**
     * "下载" reveals the download panel and requests a fresh package, "继续下载" re-attaches a listener
     * and restarts the existing task, and "安装" installs from the task's saved file path.
     */
    private void doNeedPermissionAction(String text) {
        if (text.equals("下载")) {
            ll_download.setVisibility(View.VISIBLE);
            startDownload();
        } else if (text.equals("继续下载")) {
            DownloadTask task = OkDownload.getInstance().getTask("" + gid).register(new GameDownloadListener("" + gid));
            task.start();
        } else if (text.equals("安装")) {
            DownloadTask task = OkDownload.getInstance().getTask("" + gid);
            APPUtil.installApk(GameDetailActivity.this, new File(task.progress.filePath));
        }
    }

    /**
     * 开始下载游戏
     */
    private void startDownload() {
        if (mGameDetail == null) return;
        // The button is disabled while the package URL is requested, to block repeated taps; both
        // callbacks enable it again.
        mBinding.layoutDownload.setClickable(false);
        mBinding.tvDownload.setText("正在分包中...");
        NetWork.getInstance().requestDownLoadUriNew(mGameDetail.getC().getId() + "", APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                LogUtils.e("---------------DownLoadError-----------------");
                Toast.makeText(context, "分包失败，请稍后再试", Toast.LENGTH_SHORT).show();
                mBinding.layoutDownload.setClickable(true);
            }

            @Override
            public void onResponse(NewDownloadBean response) {
                mBinding.layoutDownload.setClickable(true);
                if (response == null) return;
                // A negative A is an error code whose message is in B. Any other value means C
                // should hold the download URL.
                if (Integer.parseInt(response.getA()) < 0) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        final String url = response.getC();
                        // Only URLs starting with "http" are accepted; anything else is reported
                        // as a packaging failure.
                        if (response.getC() == null || !url.startsWith("http")) {
                            Toast.makeText(context, "分包失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (url != null) {
                            ApkModel data = new ApkModel();
                            data.id = mGameDetail.getC().getId() + "";
                            data.name = mGameDetail.getC().getGamename();
                            data.iconUrl = mGameDetail.getC().getPic1();
                            data.url = url;

                            // The task is keyed by gid so updateUIDownload, onDestroy and
                            // doNeedPermissionAction find it later. The ApkModel goes into extra1
                            // for updateProgress, save() records the task with OkDownload, and the
                            // listener is registered before start so the first progress update
                            // reaches the button.
                            GetRequest<File> request = OkGo.get(data.url);
                            //noinspection unchecked
                            OkDownload.request(gid, request)
                                    .priority(data.priority)
                                    .extra1(data)
                                    .save()
                                    .register(new GameDownloadListener(gid))
                                    .start();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * A one-method callback type, so it can be supplied as a lambda.
     */
    public interface CommentAnswer {
        void jump();
    }
}
