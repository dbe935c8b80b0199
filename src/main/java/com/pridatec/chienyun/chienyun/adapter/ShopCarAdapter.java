/*
 * Binds shopping-cart lines to rows and turns taps into edits of the line's DataBean plus calls to
 * the SelectChangeListener given at construction. Each getView builds one click listener that the
 * checkbox, add, minus and delete controls share, telling them apart by view id. A quantity change
 * updates the bean and the row's count text at once, then reports the direction and an id through
 * changeCarNum and calls change; delete only forwards the bean.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.ShopCarInfo;

import java.util.List;

/**
 * 购物车，一行一件商品：勾选、图片、名称、价格、数量加减、删除。各操作通过SelectChangeListener通知购物车页面。
 */
public class ShopCarAdapter extends BasicAdapter<ShopCarInfo.DataBean> {
    /**
     * Must not be null: every click handler calls it without a check.
     */
    private SelectChangeListener listener;

    public ShopCarAdapter(List<ShopCarInfo.DataBean> list, Context context, SelectChangeListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so that the click listener below can reach this row's views.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_shop_car);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopCarInfo.DataBean item = list.get(position);
        // Set from the bean on every bind, because a recycled row still shows the previous line's
        // checkbox state.
        holder.cbShopSelect.setChecked(item.isSelect());
        App.setImage("http://www.shop.example" + item.getPic(), holder.ivShopPic);
        holder.tvShopTitle.setText(item.getTitle());
        holder.tvShopPrice.setText("￥" + item.getPrice());
        holder.tvShopNum.setText(item.getNum() + "");

        // A fresh listener on each bind captures this position's item and holder and replaces the
        // one left on a recycled row; otherwise taps would edit the line that the row showed
        // before.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cb_car_select:
                        // Reads the box after the click has toggled it, so the bean follows what
                        // the user sees.
                        item.setSelect(holder.cbShopSelect.isChecked());
                        listener.change();
                        break;
                    case R.id.tv_car_add:
                        item.setNum(item.getNum() + 1);
                        holder.tvShopNum.setText(item.getNum() + "");
                        listener.changeCarNum(true, item.getGid());
                        listener.change();
                        break;
                    case R.id.tv_car_minus:
                        // The count never goes below one: at 1 a minus tap changes nothing and
                        // sends nothing, and removing a line is left to delete.
                        if (item.getNum() > 1) {
                            item.setNum(item.getNum() - 1);
                            holder.tvShopNum.setText(item.getNum() + "");
                            listener.changeCarNum(false, item.getId());
                            listener.change();
                        }
                        break;
                    case R.id.tv_car_delete:
                        // The bean is handed over unchanged; taking it out of the list and
                        // refreshing are up to the listener.
                        listener.delete(item);
                        break;
                }
            }
        };
        holder.cbShopSelect.setOnClickListener(clickListener);
        holder.tvShopAdd.setOnClickListener(clickListener);
        holder.tvShopMinus.setOnClickListener(clickListener);
        holder.tvShopDelete.setOnClickListener(clickListener);
        return convertView;
    }

    static class ViewHolder {
        CheckBox cbShopSelect;
        ImageView ivShopPic;
        TextView tvShopTitle;
        TextView tvShopPrice;
        TextView tvShopMinus;
        TextView tvShopNum;
        TextView tvShopAdd;
        TextView tvShopDelete;

        ViewHolder(View view) {
            cbShopSelect = (CheckBox) view.findViewById(R.id.cb_car_select);
            ivShopPic = (ImageView) view.findViewById(R.id.iv_car_pic);
            tvShopTitle = (TextView) view.findViewById(R.id.tv_car_title);
            tvShopPrice = (TextView) view.findViewById(R.id.tv_car_price);
            tvShopMinus = (TextView) view.findViewById(R.id.tv_car_minus);
            tvShopNum = (TextView) view.findViewById(R.id.tv_car_num);
            tvShopAdd = (TextView) view.findViewById(R.id.tv_car_add);
            tvShopDelete = (TextView) view.findViewById(R.id.tv_car_delete);
        }
    }

    public interface SelectChangeListener {
        void change();

        void changeCarNum(boolean isAdd, String id);

        void delete(ShopCarInfo.DataBean item);
    }
}
