/*
 * Nodes nest into a tree, so two steps down child from a province reach its districts.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 省、市、区，child 为下一级
 */
public class AreaModel {
    private String id;
    private String name;
    private List<AreaModel> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaModel> getChild() {
        return child;
    }
}
