/*
 * Binds the goods of an order to list rows. getView inflates a row only when none is recycled,
 * caches its four child views in a ViewHolder stored as the row's tag, and fills them from the
 * GoodsBean at that position. The picture path gets the host prefix and goes through App.setImage.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.GoodsBean;

import java.util.List;

/**
 * 订单里的商品：图片、名称、价格、数量
 */
public class OrderCAdapter extends BasicAdapter<GoodsBean> {

    public OrderCAdapter(List<GoodsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag set here is what the else branch reads back, so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_order_goods);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBean item = list.get(position);
        App.setImage("http://www.shop.example" + item.getPic(), holder.ivGoodsPic);
        holder.tvGoodsTitle.setText(item.getTitle());
        // Price and count are the server's strings with a sign in front, e.g. price "12.50" and
        // num "3" show as ￥12.50 and x3.
        holder.tvGoodsPrice.setText("￥" + item.getPrice());
        holder.tvGoodsNum.setText("x" + item.getNum());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoodsPic;
        TextView tvGoodsTitle;
        TextView tvGoodsPrice;
        TextView tvGoodsNum;

        ViewHolder(View view) {
            ivGoodsPic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tvGoodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
        }
    }
}
