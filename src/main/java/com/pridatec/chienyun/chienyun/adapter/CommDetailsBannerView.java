/*
 * One page of the product-detail image carousel. createView builds a full-stretch ImageView kept
 * in a field, and UpdateUI, called after it, puts the host in front of the path and hands it to
 * App.setImage.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.chienyun.chienyun.app.App;

/**
 * 商品详情轮播图的一页，data为图片路径
 */
public class CommDetailsBannerView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        App.setImage("http://shop.example" + data, imageView);
    }
}
