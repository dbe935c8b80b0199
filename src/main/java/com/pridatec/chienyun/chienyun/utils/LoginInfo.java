/*
 * Immutable pair of phone and password strings, set once in the constructor and read through
 * getters; SharedPreferencesUtils builds it with a null password when none is stored.
 */
package com.pridatec.chienyun.chienyun.utils;

public class LoginInfo {
    private final String phone;
    private final String pwd;

    public LoginInfo(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }
}
