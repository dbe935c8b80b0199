/*
 * Holds the root AreaModel nodes of the area tree.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 省市区列表
 */
public class AreaResponse {
    private List<AreaModel> data;

    public List<AreaModel> getData() {
        return data;
    }
}
