/*
 * Builds the home screen: a two-page pager of game lists with a tab strip, header shortcuts that
 * open other screens, and a promotional banner fetched from the network. onCreateView inflates the
 * layout, wires the banner's close button, registers for EventBus, and then calls initView, which
 * builds the pager, the tabs and their listeners. The banner request runs only while the stored
 * first-install marker is empty, and a banner response that carries data saves a marker so later
 * view creations skip it. Sticky MessageReadBean events set the message icon's selected state, and
 * a LiveEventBus channel recolours the toolbar.
 */
package com.taltaria.gamebox.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.VopenDataResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.CouponPreActivity;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LookUpActivity;
import com.taltaria.gamebox.ui.MessageActivity;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab with two pages, Recommend and New Games. It also holds the header shortcuts and a
 * banner that is shown once after install. It is registered on the default EventBus while the view
 * is built and unregistered when the view is destroyed.
 */
public class TabFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView tab_down, tab_message;
    private ImageView iv_close, iv_logo;
    private ImageView iv_new_game;
    private LinearLayout ll_download;
    private LinearLayout ll_title;
    /**
     * Kept as a field because initView reads its title array after building it, to style the tabs.
     */
    private FragmentAdapter adapter;
    private TextView tv_recommend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so container plays no part in the root's layout params;
        // fragment_view must be set before initView, which finds every other view through it.
        fragment_view = inflater.inflate(R.layout.fragment_tab, null);
        ll_download = fragment_view.findViewById(R.id.ll_download);
        iv_close = fragment_view.findViewById(R.id.iv_close);
        iv_logo = fragment_view.findViewById(R.id.iv_logo);
        // Closing only hides the banner for this view; the marker was already saved when the
        // banner was shown, so it does not come back on later creations.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_download.setVisibility(View.GONE);
            }
        });
        // Registration comes before initView, so a sticky MessageReadBean can be delivered while
        // tab_message is still unassigned; getMessage's null check covers that case.
        EventBus.getDefault().register(this);
        initView();

        //每次安装判断是否显示为初次安装,为初次安装展示vopen弹窗
        String first = Util.getFirst(getContext());
        // Only an empty stored marker triggers the request; once a banner with data has been
        // shown, "1" is stored and this branch is skipped.
        if (first.equals("")) {
            initVopen();
        }
        return fragment_view;
    }

    /**
     * The banner appears, and the marker is saved, only when the response carries non-null data,
     * so an error or an empty payload leaves the request to run again on the next view creation.
     */
    private void initVopen() {
        NetWork.getInstance().requestVopen(new OkHttpClientManager.ResultCallback<VopenDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged; the banner container keeps its layout visibility.
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VopenDataResult response) {
                if (response.getC().getData() != null) {
                    ll_download.setVisibility(View.VISIBLE);
                    // getData() is handed to Glide as the image source for the banner logo.
                    Glide.with(getContext()).load(response.getC().getData()).into(iv_logo);
                    Util.saveFirst(getContext(), "1");
                    iv_logo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The game id is turned into a String before being passed to
                            // Util.skipGame.
                            Util.skipGame(getContext(), String.valueOf(response.getC().getGame_id()), false);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        tab_down = fragment_view.findViewById(R.id.tab_down);
        tab_down.setOnClickListener(view -> Util.skip(mContext, GameDownloadActivity.class));
        tab_message = fragment_view.findViewById(R.id.tab_message);
        tab_message.setOnClickListener(view -> {
            // The sticky event is a String, not a MessageReadBean, so getMessage in this class
            // does not receive it.
            EventBus.getDefault().postSticky("0");
            Util.skipWithLogin(mContext, MessageActivity.class);
        });
        fragment_view.findViewById(R.id.tv_search).setOnClickListener(view -> Util.skip(mContext, LookUpActivity.class));
        ll_title = fragment_view.findViewById(R.id.ll_title);
        // The toolbar colour follows whatever Integer is posted on the "title" channel, for as
        // long as this view is alive.
        LiveEventBus.get().with("title", Integer.class).observe(getViewLifecycleOwner(), toolbarBg -> ll_title.setBackgroundColor(toolbarBg));

        viewPager = fragment_view.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = fragment_view.findViewById(R.id.fragment_tab_tablayout);

        // List order fixes the page indexes: 0 is GameFragment.newInstance(0) and 1 is
        // NewGameFragment, matching the adapter's title array and the tv_recommend and iv_new_game
        // handlers, which jump to 0 and 1.
        List<Fragment> fragmentLists = new ArrayList<>();
        fragmentLists.add(GameFragment.newInstance(0));
        fragmentLists.add(new NewGameFragment());
        // The child fragment manager ties both pages to this fragment, so they are torn down with
        // it rather than with the activity.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragmentLists);
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's getPageTitle, so one tab exists per page.
        tabLayout.setupWithViewPager(viewPager);
        // Restyles the tabs from the adapter's own titles, so the list always has the same two
        // entries as the tabs.
        Util.initMyWancmsTab(tabLayout, Arrays.asList(adapter.title), 18, 15, "find");

        fragment_view.findViewById(R.id.iv_coupon_pre).setOnClickListener(view -> Util.skipWithLogin(mContext, CouponPreActivity.class));
        fragment_view.findViewById(R.id.iv_search).setOnClickListener(view -> Util.skip(mContext, LookUpActivity.class));
        tv_recommend = fragment_view.findViewById(R.id.tv_recommend);
        iv_new_game = fragment_view.findViewById(R.id.iv_new_game);
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        iv_new_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // Only onPageScrolled reacts; the other two callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so while dragging from page 0 toward page
                // 1 it stays 0 and the label stays at 20sp bold; it drops to 18sp only once page 1
                // is fully in view, e.g. position 1 with offset 0.
                if (position == 0) {
                    tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Delivered on the main thread; the icon is marked selected exactly when isRead() is false, so
     * an unread bean gives selected true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean bean) {
        if (tab_message != null) {
            tab_message.setSelected(!bean.isRead());
        }
    }

    /**
     * Inner rather than static so the title array can call the enclosing fragment's getString.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList;
        /**
         * Must have one entry per page, because getPageTitle indexes it with the same position as
         * fragmentList.
         */
        private final String[] title = {getString(R.string.edition_0), "新游"};

        public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            // With this behaviour only the visible page reaches RESUMED; the other page is held at
            // STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for that position is already
            // in the manager, so the list instances are handed over once and then reused.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it the next onCreateView would
        // register the same instance again, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);

    }
}
