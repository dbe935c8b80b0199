/*
 * Displays CouponInfo.DataBean items as recycled coupon rows, with the listener fixed when the
 * adapter is constructed. Each row shows the reduction amount, the minimum-spend text and the
 * title. initCoupon then styles the row from the item's sta value. When sta is "1" the row gets
 * the active background and a red "use now" label, and the outdated marker is hidden. Any other
 * sta value gives the row the grey used look with the marker visible. A tap on the use label
 * always passes the row's item to the listener, whatever its state.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.CouponInfo;

import java.util.List;

public class CouponAdapter extends BasicAdapter<CouponInfo.DataBean> {
    /**
     * Set only through the constructor and called on each tap without a check, so it must be
     * non-null.
     */
    CouponListener listener;

    public CouponAdapter(List<CouponInfo.DataBean> list, Context context,
                         CouponListener listener) {
        super(list, context);
        this.listener=listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and tag a new holder when nothing is recycled; otherwise reuse the holder kept
        // in the tag.
        if(convertView==null){
            convertView=inflateView(context, R.layout.item_coupon);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        final CouponInfo.DataBean item = list.get(position);
        // Styling runs before the texts are set and sets every styled property in both branches,
        // so a recycled row never keeps the previous coupon's look.
        initCoupon(holder,item.getSta());
        holder.tvPriceReduce.setText(item.getJian_price());
        // Wraps the threshold in the minimum-spend phrase, e.g. man_price "100" shows as 满100可用.
        holder.tvPriceAchieve.setText("满"+item.getMan_price()+"可用");
        holder.tvCopponName.setText(item.getTitle());
        holder.tvCopponUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full item, not its position, and fires for used coupons too; the
                // listener decides what to do with it.
                listener.use(item);
            }
        });
        return convertView;
    }

    private void initCoupon(ViewHolder holder, String sta) {
        // sta must be non-null, since equals is called on it; only the exact text "1" counts as
        // usable, and every other value, including " 1", takes the used style.
        if(sta.equals("1")){
            holder.llPriceView.setBackgroundResource(R.mipmap.z_p41);
            holder.ivCopponOutdate.setVisibility(View.GONE);
            holder.tvCopponUse.setText("立即使用");
            holder.tvCopponUse.setTextColor(Color.parseColor("#fe0000"));
        }else{
            holder.llPriceView.setBackgroundResource(R.mipmap.z_p40);
            holder.ivCopponOutdate.setVisibility(View.VISIBLE);
            holder.tvCopponUse.setText("已使用");
            holder.tvCopponUse.setTextColor(Color.parseColor("#a7a7a7"));
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_price_reduce)
        TextView tvPriceReduce;
        @BindView(R.id.tv_price_achieve)
        TextView tvPriceAchieve;
        @BindView(R.id.tv_coppon_name)
        TextView tvCopponName;
        @BindView(R.id.tv_coppon_date)
        TextView tvCopponDate;
        @BindView(R.id.tv_coppon_use)
        TextView tvCopponUse;
        @BindView(R.id.iv_coppon_outdate)
        ImageView ivCopponOutdate;
        @BindView(R.id.ll_price_view)
        LinearLayout llPriceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface CouponListener{
        public void use(CouponInfo.DataBean item);
    }
}
