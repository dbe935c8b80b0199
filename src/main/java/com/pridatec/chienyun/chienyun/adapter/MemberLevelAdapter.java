/*
 * Shows member levels as checkbox rows and allows at most one selection, kept as the chosen item's
 * id in the field id. A click reads the checkbox's new state. Checking a box records its id,
 * redraws the list so any other box unchecks, and reports the title to the callback. Unchecking
 * clears the selection and reports an empty string. getId exposes the current choice, which is
 * null when nothing is selected.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.MemberLevelInfo;

import java.util.List;

public class MemberLevelAdapter extends BasicAdapter<MemberLevelInfo.DataBean> {
    private SelectCallBack callBack;
    /**
     * Id of the selected level, or null for none; getView compares each row against it to set the
     * checkboxes.
     */
    private String id;
    public MemberLevelAdapter(List<MemberLevelInfo.DataBean> list, Context context) {
        super(list, context);
    }

    public String getId() {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a new view gets a holder stored as its tag, and a reused view reads
        // it back.
        if (convertView == null){
            convertView = inflateView(context,R.layout.lv_member_level);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        final MemberLevelInfo.DataBean info = list.get(position);

        // info.getId() is dereferenced, so each item needs a non-null id. A null selection matches
        // no row, so every box shows unchecked.
        if (info.getId().equals(id))
            holder.cbName.setChecked(true);
        else
            holder.cbName.setChecked(false);

        holder.cbName.setText(info.getTitle());
        holder.tvMemberPrice.setText(info.getPrice());
        // CheckBox toggles itself before the click listener runs, so isChecked here is the state
        // after the tap.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cbName.isChecked()){
                    id = info.getId();
                    // Redrawing lets every row compare against the new id, which unchecks the row
                    // chosen before.
                    notifyDataSetChanged();
                    if (callBack != null)
                        callBack.isSelectName(info.getTitle());
                }else {
                    // No redraw is needed here because the tapped box already shows unchecked and
                    // no other row matched the old id.
                    id = null;
                    if (callBack != null)
                        callBack.isSelectName("");
                }
            }
        };

        // Set on every getView so a recycled checkbox acts on the item it currently shows.
        holder.cbName.setOnClickListener(clickListener);
        return convertView;
    }

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    public  interface SelectCallBack {
        void isSelectName(String title);
    }

    /**
     * Plain holder kept in the row view's tag; its fields are filled by the ViewBinder above.
     */
    static class ViewHolder {
        @BindView(R.id.cb_name)
        CheckBox cbName;
        @BindView(R.id.tv_member_price)
        TextView tvMemberPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
