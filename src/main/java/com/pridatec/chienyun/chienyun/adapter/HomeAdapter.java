/*
 * Binds HomePageResponse.DataBean commodity items into a RecyclerView whose header and bottom
 * rows, inflater, header count and item list come from HeadFooterAdapter. Each content row shows
 * picture, name, price and spec. Taps on the row or its cart icon pass the item id to a CallBack.
 * setCallBack may be called at any time, and taps are ignored while no callback is set.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.HeadFooterAdapter;
import com.pridatec.chienyun.chienyun.bean.HomePageResponse;

import java.util.List;

public class HomeAdapter extends HeadFooterAdapter<HomePageResponse.DataBean> {
    /**
     * May be null; both click handlers check it before calling.
     */
    private CallBack callBack;
    private Context context;

    public HomeAdapter(Context context, List<HomePageResponse.DataBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked in order: type 0 gives the header holder, a type equal to mHeaderCount gives a
        // freshly inflated commodity row, and type 2 gives the bottom holder. Any other type
        // returns null.
        return viewType == 0 ? new HeaderViewHolder(headView) : viewType == mHeaderCount ?
                new ContentViewHolder(mLayoutInflater.inflate(R.layout.item_commodity, parent, false)) :
                viewType == 2 ? new BottomViewHolder(bottomView) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and bottom holders get no per-position data here.
        if(holder instanceof ContentViewHolder){
            // final so the anonymous click listeners below can capture the holder and the item.
            final ContentViewHolder myHolder = (ContentViewHolder) holder;
            // Positions are offset by the header count: with mHeaderCount 1, position 1 reads list
            // index 0. Bottom rows come after the list, so they shift nothing.
            final HomePageResponse.DataBean item = list.get(position - mHeaderCount);

            // The item's pic value is a path appended to a fixed host, so a pic of "/a.jpg" loads
            // host + "/a.jpg".
            App.setImage("http://www.mall.example"+item.getPic(),myHolder.ivCommodityPic);
            myHolder.tvCommodityName.setText(item.getTitle());
            // Price is shown with a yuan sign in front, for example 12.5 becomes ￥12.5.
            myHolder.tvCommodityPrice.setText("￥"+item.getPrice());
            // Null or empty spec text falls back to a placeholder, so a recycled row never keeps
            // the previous item's spec.
            if (TextUtils.isEmpty(item.getDanjianrongliang())){
                myHolder.tvCommoditySpec.setText("暂无");
            }else {
                myHolder.tvCommoditySpec.setText(item.getDanjianrongliang());
            }

            // Listeners are replaced on every bind, so a recycled holder reports the id of the
            // item it now shows.
            myHolder.llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.goosDes(item.getId());
                }
            });
            myHolder.ivCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.addCar(item.getId());
                }
            });
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * goosDes receives the item id when a row is tapped, and addCar receives it when the cart icon
     * is tapped.
     */
    public interface CallBack{
        void goosDes(String gid);
        void addCar(String gid);
    }

    /**
     * Its fields are filled in the constructor by the matching ViewBinder above.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodity_pic)
        ImageView ivCommodityPic;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_commodity_price)
        TextView tvCommodityPrice;
        @BindView(R.id.tv_commodity_spec)
        TextView tvCommoditySpec;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
