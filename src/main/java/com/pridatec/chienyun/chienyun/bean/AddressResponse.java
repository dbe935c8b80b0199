/*
 * Status code sta together with the list of AddressBean entries.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressResponse {
    private int sta;
    private List<AddressBean> data;

    public int getSta() {
        return sta;
    }

    public List<AddressBean> getData() {
        return data;
    }
}
