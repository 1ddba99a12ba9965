/*
 * Inflates four data-binding layouts with no activity and checks that the values set reach their
 * views. executePendingBindings follows each setter because bindings otherwise apply on a later
 * frame; the server layout gets no data, and only its tab count is checked.
 */
package com.taltaria.gamebox.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.UserInfo;
import com.taltaria.gamebox.domain.WelfareResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings no screen uses yet: inflated through DataBindingUtil, they show their data. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wraps the application in AppTheme, so any theme attributes in these layouts resolve against
     * it.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void screenlessBindingsShowTheirData() {
        ActivityGoldBinding gold = DataBindingUtil.inflate(inflater, R.layout.activity_gold, null, false);
        gold.setGold("金币：88");
        gold.executePendingBindings();
        // The gold text lands in the Navigation's more view, so it is found through the binding's
        // navigation field.
        assertEquals("金币：88", ((TextView) gold.navigation.findViewById(R.id.tv_more)).getText().toString());

        ActivityQuickLoginBinding quick = DataBindingUtil.inflate(inflater, R.layout.activity_quick_login, null, false);
        quick.setData(new Gson().fromJson("{\"nicename\":\"老玩家\",\"login\":\"player003\"}", UserInfo.UinfoBean.class));
        quick.executePendingBindings();
        android.view.ViewGroup root = (android.view.ViewGroup) quick.getRoot();
        // Children are read by index, so these checks rely on nicename staying third and login
        // fourth in the layout root.
        assertEquals("老玩家", ((TextView) root.getChildAt(2)).getText().toString());
        assertEquals("player003", ((TextView) root.getChildAt(3)).getText().toString());

        FragmentWelfareBinding welfare = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, null, false);
        welfare.setData(new WelfareResult.CBean("返利比例 10%", "每日登录送礼"));
        welfare.executePendingBindings();
        assertEquals("返利比例 10%", welfare.fanli.getText().toString());
        assertEquals("每日登录送礼", welfare.jianjieTvFuli.getText().toString());

        FragmentServerBinding server = DataBindingUtil.inflate(inflater, R.layout.fragment_server, null, false);
        // The three tabs come from inflation alone, with no data set.
        assertEquals(3, server.tab.getTabCount());
    }
}
