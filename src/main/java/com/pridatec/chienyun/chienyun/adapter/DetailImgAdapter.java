/*
 * Lists a product's detail pictures, one per row; each row's path gets the host prefix and is
 * loaded by App.setImage.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;

import java.util.List;

/**
 * 商品详情图，一张图一行，list为图片路径
 */
public class DetailImgAdapter extends BasicAdapter<String> {

    public DetailImgAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a null convertView is inflated; the image
        // view is still looked up on every call.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_detail_img);
        }
        ImageView ivDetailImg = (ImageView) convertView.findViewById(R.id.iv_detail_img);
        App.setImage("http://shop.example" + list.get(position), ivDetailImg);
        return convertView;
    }
}
