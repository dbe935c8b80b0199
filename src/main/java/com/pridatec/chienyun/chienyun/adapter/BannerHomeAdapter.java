/*
 * One page of the home-screen banner carousel. The banner library calls createView to build a
 * stretched ImageView kept in a field, then calls UpdateUI for each banner item, which needs that
 * field. UpdateUI puts the host in front of the item's picture path and loads it through
 * App.setImage.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.bean.HomePageResponse;

/**
 * 首页轮播图的一页
 */
public class BannerHomeAdapter implements Holder<HomePageResponse.BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomePageResponse.BannerBean data) {
        App.setImage("http://www.mall.example" + data.getPic(), imageView);
    }
}
