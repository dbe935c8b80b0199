/*
 * Renders each AddressBean as a list row and recycles rows through a ViewHolder tagged onto the
 * row view. Each row shows the recipient, the phone, the shaixuan value joined to the address, and
 * a checkbox for the default address. The edit button opens AddAddressActivity with the whole
 * bean. The checkbox and the delete button report only the row position to a
 * ControllAddressListener supplied through setAddressControllListener, and they do nothing while
 * no listener is set. setDefault writes one moren value into every bean in the list.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.user.AddAddressActivity;
import com.pridatec.chienyun.chienyun.basic.BasicAdapter;
import com.pridatec.chienyun.chienyun.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BasicAdapter<AddressBean> {

    /**
     * Null until setAddressControllListener runs; click handlers read it at tap time, so a
     * listener set after rows are drawn still receives taps.
     */
    private ControllAddressListener mListener;

    public AddressAdapter(List<AddressBean> list, Context context) {
        super(list, context);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // With no view to recycle, inflate a new row and keep its holder in the view's tag;
        // otherwise reuse the holder found in the tag.
        if(convertView==null){
            convertView=inflateView(context, R.layout.item_list_address);
            mHolder=new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }else{
            mHolder= (ViewHolder) convertView.getTag();
        }
        // position and obj are final so the listeners below capture this row's values; listeners
        // are replaced on every call, so a recycled view never reports its previous position.
        final AddressBean obj = getItem(position);
        // Inside this branch moren must be integer text, since Integer.valueOf throws
        // NumberFormatException for null, empty or non-numeric values.
        if(obj!=null){
            mHolder.tvIlaName.setText(obj.getShouhuoren());
            mHolder.tvIlaPhone.setText(obj.getPhone());
            // Joined with no separator, e.g. "AB" and "12 Road" display as "AB12 Road".
            mHolder.tvIlaAddress.setText(obj.getShaixuan()+obj.getAddress());
            // moren == 2 marks the default address
            if(Integer.valueOf(obj.getMoren())==2) {
                mHolder.cbIlaDefault.setText("默认地址");
                mHolder.cbIlaDefault.setChecked(true);
            }else{
                // Both branches set the label and the checked state, so a recycled row never keeps
                // the previous address's default marking.
                mHolder.cbIlaDefault.setText("设为默认");
                mHolder.cbIlaDefault.setChecked(false);
            }
            mHolder.cbIlaDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null){
                        mListener.setToDefault(position);
                    }
                }
            });
            mHolder.btnIlaEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean travels as an extra under "address", which putExtra accepts only
                    // because AddressBean is Serializable or Parcelable.
                    context.startActivity(new Intent(context, AddAddressActivity.class)
                            .putExtra("address",obj));
                }
            });
            mHolder.btnIlaDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null){
                        mListener.deleteAddress(position);
                    }
                }
            });
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_ila_name)
        TextView tvIlaName;
        @BindView(R.id.tv_ila_phone)
        TextView tvIlaPhone;
        @BindView(R.id.tv_ila_address)
        TextView tvIlaAddress;
        @BindView(R.id.cb_ila_default)
        CheckBox cbIlaDefault;
        @BindView(R.id.btn_ila_edit)
        TextView btnIlaEdit;
        @BindView(R.id.btn_ila_delete)
        TextView btnIlaDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setAddressControllListener(ControllAddressListener mListener){
        this.mListener=mListener;
    }

    /**
     * Rows read moren in getView, so the new value shows only when each row is drawn again.
     */
    public void setDefault(String sta){
        for(AddressBean bean:list){
            bean.setMoren(sta);
        }
    }

    /**
     * Both callbacks receive the adapter position, e.g. 0 for the first bean, and the implementer
     * maps it back to the list.
     */
    public interface ControllAddressListener{
        void setToDefault(int position);
        void deleteAddress(int position);
    }
}
