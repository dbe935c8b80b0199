/*
 * Shows each product from a HomePageResponse.DataBean list as a recycled row with a picture,
 * title, price and spec. The picture URL is formed by appending the item's pic value to a fixed
 * base string. Tapping the row starts CommodityDetailsActivity with the item id. Tapping the cart
 * icon passes that id to the CallBack set through setCallBack, and does nothing while no callback
 * is set.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.CommodityDetailsActivity;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.HomePageResponse;
import com.pridatec.chienyun.chienyun.app.App;

import java.util.List;

public class CommodityAdapter extends BasicAdapter<HomePageResponse.DataBean> {
    /**
     * Read at tap time, so setting it after rows are drawn still takes effect; null means cart
     * taps are ignored.
     */
    private CallBack callBack;
    public CommodityAdapter(List<HomePageResponse.DataBean> list, Context context) {
        super(list, context);
    }
    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView triggers inflation and a new tagged holder; a recycled view returns
        // its holder from the tag.
        if(convertView==null){
            convertView=inflateView(context, R.layout.item_commodity);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // final so the click listeners below capture this row's item; they are reattached on every
        // call, so a recycled row never reports an old id.
        final HomePageResponse.DataBean item = list.get(position);
        String URL="http://www.shop.example";
        // The base and pic are concatenated with no slash added, so pic must begin with the path
        // separator it needs.
        App.setImage(URL+item.getPic(),holder.ivCommodityPic);
        holder.tvCommodityName.setText(item.getTitle());

        holder.tvCommodityPrice.setText("￥"+item.getPrice());
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // instead of a blank spec.
        if(TextUtils.isEmpty(item.getDanjianrongliang())){
            holder.tvCommoditySpec.setText("暂无");
        }else {
            holder.tvCommoditySpec.setText(item.getDanjianrongliang());
        }

        holder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,
                        CommodityDetailsActivity.class).putExtra("id",item.getId()));
            }
        });
        holder.ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets only the product id, not the position or the item.
                if(callBack!=null){
                    callBack.addCar(item.getId());
                }
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_commodity_pic)
        ImageView ivCommodityPic;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_commodity_price)
        TextView tvCommodityPrice;
        @BindView(R.id.tv_commodity_spec)
        TextView tvCommoditySpec;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.iv_car)
        ImageView ivCar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface CallBack{
        void addCar(String id);
    }
}
