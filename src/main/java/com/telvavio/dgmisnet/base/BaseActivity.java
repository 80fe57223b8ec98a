/*
 * Base for the app's activities, with a fixed order in onCreate. initContentView must set the
 * layout and may set mToolTitleText and isLandscape, because the orientation request, ButterKnife
 * binding and toolbar setup read them right afterwards; initView and loadData run last. onDestroy
 * hides the loading dialog and removes the activity from AppManager. It also offers one reusable
 * ProgressDialog, toasts, a one-button CustomDialog, and date helpers that parse through parseDate
 * and fall back to the current time.
 */
package com.telvavio.dgmisnet.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.widget.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：onCreate 依次调用 initContentView（子类在其中 setContentView）、ButterKnife.bind、
 * 标题栏设置、initView、loadData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /** 标题栏文字，子类在 initContentView 中设置 */
    protected String mToolTitleText;
    /** 为 true 时界面固定横屏，子类在 initContentView 中设置 */
    protected boolean isLandscape = false;
    /**
     * Created on first use and reused after that; each show call only replaces the message.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before ButterKnife.bind, which looks up views in the content view set here.
        initContentView(savedInstanceState);
        // Read only after initContentView, so a value the subclass sets there takes effect.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ButterKnife.bind(this);
        initToolBar();
        initView();
        loadData();
    }

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * 布局中有 R.id.toolbar 时用它作标题栏，否则用窗口自带的标题栏；标题为 mToolTitleText，左上角返回。
     */
    private void initToolBar() {
        View view = findViewById(R.id.toolbar);
        // instanceof also rejects a missing toolbar; setSupportActionBar is called only while no
        // action bar exists yet, so an action bar from the window theme is kept.
        if (view instanceof Toolbar && getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) view);
        }
        ActionBar actionBar = getSupportActionBar();
        // Without a title the action bar is left untouched, including no back arrow.
        if (actionBar != null && mToolTitleText != null) {
            actionBar.setTitle(mToolTitleText);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this activity rather than opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its window.
        hideLoadingDialog();
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    public void showLoadingDialog(String message) {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        // Calling again while the dialog is showing only updates its text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** 只有确定按钮的提示框 */
    public void showAlertDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.createAlertDialog().show();
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public String getDate() {
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 时间字符串加减天数 */
    public Date getDate(String time, int day) {
        return getDate(time, Calendar.DATE, day);
    }

    /** 时间字符串按 Calendar 字段（如 Calendar.DATE）加减 amount */
    public Date getDate(String time, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(time);
        // A null or unparseable time falls back to now; getDate("bad", 1) gives this time
        // tomorrow.
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** 解析 yyyy-MM-dd[ HH:mm[:ss]]，解析不了返回 null */
    static Date parseDate(String time) {
        // Longest pattern first: parse stops at the end of the pattern, so trying the date-only
        // pattern first would accept full timestamps and drop their time. A text with hours and
        // minutes but no seconds fails the first pattern and is read by the second, with seconds
        // set to zero.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        if (time != null) {
            for (String pattern : patterns) {
                try {
                    // Returns on the first pattern that parses. The default SimpleDateFormat is
                    // lenient, so an out-of-range field such as month 13 rolls over instead of
                    // failing.
                    return new SimpleDateFormat(pattern).parse(time.trim());
                } catch (ParseException ignored) {
                }
            }
        }
        return null;
    }
}
