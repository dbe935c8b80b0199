/*
 * Shipping address record with read-only fields apart from moren. It implements Serializable, so a
 * whole address can be put in an Intent or Bundle extra and passed between screens.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.io.Serializable;

/**
 * 收货地址：phone 用于列表显示，realPhone 为完整号码；moren "2" 默认，"1" 非默认；sheng、shi、qu 为地区 id
 */
public class AddressBean implements Serializable {
    private String id;
    private String shouhuoren;
    private String phone;
    private String realPhone;
    private String shaixuan;
    private String address;
    private String moren;
    private String sheng;
    private String shi;
    private String qu;

    public String getId() {
        return id;
    }

    public String getShouhuoren() {
        return shouhuoren;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public String getShaixuan() {
        return shaixuan;
    }

    public String getAddress() {
        return address;
    }

    public String getMoren() {
        return moren;
    }

    /**
     * The only setter: marking an address default or not changes just this field in the local
     * copy.
     */
    public void setMoren(String moren) {
        this.moren = moren;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }
}
