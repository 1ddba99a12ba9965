package com.taltaria.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.util.LogUtils;

public class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    protected void log(String msg) {
        LogUtils.e(getClass().getSimpleName() + ": " + msg);
    }

    /** Status bar in colorRes, with dark or light icons. */
    protected void immersion(int colorRes, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(darkFont).init();
    }

    /** Keeps a title bar below the status bar when the page draws behind it. */
    protected void setViewFitsSystemWindowsF(View view) {
        ImmersionBar.setTitleBar(this, view);
    }
}
