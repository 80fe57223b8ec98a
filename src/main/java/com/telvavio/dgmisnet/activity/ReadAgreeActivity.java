package com.telvavio.dgmisnet.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;

/**
 * 用户协议 / 隐私政策：在 WebView 中显示 extra "url" 的页面，标题为 extra "toolbar"。返回回到隐私提示框。
 */
public class ReadAgreeActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        webView = new WebView(this);
        setContentView(webView);
        mToolTitleText = getIntent().getStringExtra("toolbar");
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本界面打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
