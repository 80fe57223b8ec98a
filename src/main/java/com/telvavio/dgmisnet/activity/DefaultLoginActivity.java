package com.telvavio.dgmisnet.activity;

/**
 * 默认登录界面：与 LoginActivity 相同（APIUtils 图片加载出错后打开）。
 */
public class DefaultLoginActivity extends LoginActivity {
}
