/*
 * Lists orders in a ListView row by row. Each row shows the order number, a status label with
 * action buttons chosen from the order's state string, and the order's goods in a nested list
 * driven by its own OrderCAdapter. Tapping details opens OrderDetailsActivity with the order id.
 * Pay, cancel and receipt taps pass the order id to the OrderListener given at construction. Each
 * inflated row creates its nested adapter once and then only gets new goods on every bind.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.OrderDetailsActivity;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.OrderInfo;
import com.pridatec.mclibrary.views.NestListView;

import java.util.List;

public class OrderPAdapter extends BasicAdapter<OrderInfo.DataBean> {
    /**
     * Clicks call it without a null check, so a non-null listener is a precondition whenever pay,
     * cancel or receipt can be tapped.
     */
    OrderListener listener;

    public OrderPAdapter(List<OrderInfo.DataBean> list, Context context, OrderListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflateView(context, R.layout.item_order_p);
            holder = new ViewHolder(convertView);
            // Starts with no goods; the list is supplied on each bind below.
            holder.adapter = new OrderCAdapter(null,context);
            // Attached once per inflated row, so recycling reuses the same nested adapter.
            holder.lvOrderChild.setAdapter(holder.adapter);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderInfo.DataBean info = list.get(position);
        // Sets the label and button visibility for this state before the text and goods are
        // filled.
        initView(holder,info.getSta());

        holder.tvOrderId.setText("订单编号："+info.getDingdanbianhao());

        // Replaced on every bind so a recycled row never shows the previous order's goods.
        holder.adapter.setListForAdapter(info.getGoods());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves four buttons and tells them apart by view id.
                switch (v.getId()) {
                    case R.id.tv_order_details:
                        Intent intent = new Intent(context, OrderDetailsActivity.class);
                        // The details screen receives the order id under the key "id".
                        intent.putExtra("id", info.getId());
                        context.startActivity(intent);
                        break;

                    case R.id.tv_order_pay:
                        listener.pay(info.getId());
                        break;

                    case R.id.tv_order_cancel:
                        listener.cancel(info.getId());
                        break;

                    case R.id.tv_order_receipt:
                        listener.receipt(info.getId());
                        break;

                }
            }
        };
        // Listeners are reassigned each bind so they capture the current row's order.
        holder.tvOrderCancel.setOnClickListener(clickListener);
        holder.tvOrderReceipt.setOnClickListener(clickListener);
        holder.tvOrderDetails.setOnClickListener(clickListener);
        holder.tvOrderPay.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Each known state sets the label, its colour and all four optional views, so a recycled row
     * carries nothing over. A state outside "1" to "5" leaves the previous row's settings. A null
     * state makes the String switch throw NullPointerException.
     */
    private void initView(ViewHolder holder,String state){
        switch (state) {
            // Awaiting payment: pay and cancel are shown, receipt and hint hidden.
            case "1":
                holder.tvOrderState.setText("待付款");
                holder.tvOrderState.setTextColor(Color.parseColor("#fe0000"));
                holder.tvOrderPay.setVisibility(View.VISIBLE);
                holder.tvOrderCancel.setVisibility(View.VISIBLE);
                holder.tvHint.setVisibility(View.GONE);
                holder.tvOrderReceipt.setVisibility(View.GONE);
                break;

            // In delivery: only the receipt button is shown.
            case "2":
                holder.tvOrderState.setText("配送中");
                holder.tvOrderState.setTextColor(Color.parseColor("#fe0000"));
                holder.tvOrderPay.setVisibility(View.GONE);
                holder.tvOrderCancel.setVisibility(View.GONE);
                holder.tvHint.setVisibility(View.GONE);
                holder.tvOrderReceipt.setVisibility(View.VISIBLE);
                break;

            // Signed for: no action buttons remain.
            case "3":
                holder.tvOrderState.setText("已签收");
                holder.tvOrderState.setTextColor(Color.parseColor("#fe0000"));
                holder.tvOrderPay.setVisibility(View.GONE);
                holder.tvOrderCancel.setVisibility(View.GONE);
                holder.tvHint.setVisibility(View.GONE);
                holder.tvOrderReceipt.setVisibility(View.GONE);
                break;

            // Cancelled: the label uses the grey colour instead of red, and no buttons are shown.
            case "4":
                holder.tvOrderState.setText("已取消");
                holder.tvOrderState.setTextColor(Color.parseColor("#dddddd"));
                holder.tvOrderPay.setVisibility(View.GONE);
                holder.tvOrderCancel.setVisibility(View.GONE);
                holder.tvHint.setVisibility(View.GONE);
                holder.tvOrderReceipt.setVisibility(View.GONE);

                break;

            // Awaiting delivery: cancel is still offered, but pay and receipt are hidden.
            case "5":
                holder.tvOrderState.setText("待配送");
                holder.tvOrderState.setTextColor(Color.parseColor("#fe0000"));
                holder.tvOrderPay.setVisibility(View.GONE);
                holder.tvOrderCancel.setVisibility(View.VISIBLE);
                holder.tvHint.setVisibility(View.GONE);
                holder.tvOrderReceipt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each method receives the id of the order whose button was tapped.
     */
    public interface OrderListener{
        void pay(String orderId);
        void cancel(String orderId);
        void receipt(String orderId);
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_order_receipt)
        TextView tvOrderReceipt;
        @BindView(R.id.tv_order_details)
        TextView tvOrderDetails;
        @BindView(R.id.lv_order_child)
        NestListView lvOrderChild;
        @BindView(R.id.tv_order_pay)
        TextView tvOrderPay;
        @BindView(R.id.tv_order_cancel)
        TextView tvOrderCancel;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        /**
         * Not bound by ButterKnife; getView sets it when the row is first inflated.
         */
        OrderCAdapter adapter;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
