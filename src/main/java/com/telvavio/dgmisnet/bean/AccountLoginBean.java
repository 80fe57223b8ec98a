package com.telvavio.dgmisnet.bean;

/**
 * 登录过的账号（账号+密码），存在 Prefs 的 account 中；同一账号视为同一条。
 */
public class AccountLoginBean {
    private String account;
    private String password;

    public AccountLoginBean(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountLoginBean)) {
            return false;
        }
        String other = ((AccountLoginBean) o).account;
        return account == null ? other == null : account.equals(other);
    }

    @Override
    public int hashCode() {
        return account == null ? 0 : account.hashCode();
    }
}
