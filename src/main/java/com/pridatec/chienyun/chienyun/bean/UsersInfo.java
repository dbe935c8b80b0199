/*
 * Read-only reply carrying an integer status and seven string labels, one to seven, exposed only
 * through getters, so any label may be null.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 个人中心菜单名称 one..seven
 */
public class UsersInfo {
    /**
     * Status of the reply; stays 0 unless a value is written in.
     */
    private int sta;
    private String one;
    private String two;
    /**
     * The field and its getter both use the spelling thiree.
     */
    private String thiree;
    private String four;
    private String five;
    private String six;
    private String seven;

    public int getSta() {
        return sta;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThiree() {
        return thiree;
    }

    public String getFour() {
        return four;
    }

    public String getFive() {
        return five;
    }

    public String getSix() {
        return six;
    }

    public String getSeven() {
        return seven;
    }
}
