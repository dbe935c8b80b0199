/*
 * Adds a new delivery address, or edits an existing one when an AddressBean arrives in the intent
 * extra "address". In edit mode the form and the three area ids are filled from the bean. Tapping
 * the area field loads the province/city/district list on first use, then opens a picker whose
 * selection fills the area text and the ids. Save checks the phone number, posts the form to the
 * add or edit endpoint, and closes the screen when the server answers with sta 1. Both requests
 * report back to onGetting, which tells them apart by request id: 0 for areas, 1 for save.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.AddressBean;
import com.pridatec.chienyun.chienyun.bean.AreaModel;
import com.pridatec.chienyun.chienyun.bean.AreaResponse;
import com.pridatec.chienyun.chienyun.dialog.CityChoiceDialog;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements InternetCallBack,
        CityChoiceDialog.OnAreaModelItemClickListener {

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.et_aaa_receiver)
    EditText etAaaReceiver;
    @BindView(R.id.et_aaa_phone)
    EditText etAaaPhone;
    @BindView(R.id.et_aaa_area)
    TextView etAaaArea;
    @BindView(R.id.et_aaa_address)
    EditText etAaaAddress;
    @BindView(R.id.cb_aaa_setdefault)
    CheckBox cbAaaSetdefault;
    @BindView(R.id.btn_aaa_save)
    Button btnAaaSave;

    /**
     * Non-null only in edit mode; its id is then sent with the save request.
     */
    private AddressBean addressBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        if (addressBean != null) {
            tvHeadTitle.setText(R.string.edit_address);
            putData();
        }else{
            tvHeadTitle.setText(R.string.add_address);
        }
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    private void putData(){
        etAaaReceiver.setText(addressBean.getShouhuoren());
        etAaaPhone.setText(addressBean.getRealPhone());
        etAaaArea.setText(addressBean.getShaixuan());
        etAaaAddress.setText(addressBean.getAddress());
        // Integer.valueOf throws NumberFormatException if the bean's flag is not a number, so in
        // edit mode the bean must carry a numeric flag.
        int moren = Integer.valueOf(addressBean.getMoren());
        // "2" marks the default address, matching the value sent in saveData
        if(moren == 2){
            cbAaaSetdefault.setChecked(true);
        }else{
            cbAaaSetdefault.setChecked(false);
        }
        // Seeding areaIds from the bean lets a save without reopening the picker resend the
        // address's current province, city and district ids. areaIds is already allocated here,
        // because field initializers run at construction wherever the field is declared.
        areaIds[0] = addressBean.getSheng();
        areaIds[1] = addressBean.getShi();
        areaIds[2] = addressBean.getQu();
    }

    @OnClick({R.id.et_aaa_area, R.id.btn_aaa_save, R.id.ib_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_aaa_area:
                showCityPickerDialog();
                break;
            case R.id.btn_aaa_save:
                saveData();
                break;
            case R.id.ib_head_back:
                finish();
                break;
        }
    }

    /**
     * mAreas starts empty and is filled by the area reply; the dialog is built from it on first
     * show and reused after that.
     */
    private List<AreaModel> mAreas = new ArrayList<>();
    private CityChoiceDialog mCityPickerDialog;

    private void showCityPickerDialog() {
        // Example: the first tap finds mAreas empty and calls getAreas. The reply (id 0) fills
        // mAreas and calls back here, and this time the dialog is created and shown.
        if (this.mAreas.size() > 0) {
            if (this.mCityPickerDialog == null) {
                this.mCityPickerDialog = new CityChoiceDialog(this, this.mAreas, 3, this);
            }
            this.mCityPickerDialog.show();
        } else {
            getAreas();
        }
    }

    /**
     * 获取省市区列表信息
     */
    private void getAreas() {
        RequestParams params = new RequestParams();
        String url = "https://www.shop.example/goods/city";
        InternetInterface.request(url, params, 0, this);
    }


    private void saveData() {
        // An invalid number stops here with a toast asking for a correct phone number, before any
        // loading indicator is shown or request sent.
        if (!Utils.isMobileNO(Utils.getText(etAaaPhone))) {
            toastMsg("请填写正确的手机号码");
            return;
        }
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        String url = "https://www.shop.example/user/add_address";
        // Edit mode adds the address id and switches to the edit endpoint; every other parameter
        // is the same in both modes.
        if (addressBean != null) {
            params.addBodyParameter("id", addressBean.getId());
            url = "https://www.shop.example/user/edit_address";
        }
        params.addBodyParameter("shouhuoren", Utils.getText(etAaaReceiver));
        params.addBodyParameter("phone", Utils.getText(etAaaPhone));
        // In add mode these stay null until the picker has been used.
        params.addBodyParameter("sheng", areaIds[0]);
        params.addBodyParameter("shi", areaIds[1]);
        params.addBodyParameter("qu", areaIds[2]);
        params.addBodyParameter("address", Utils.getText(etAaaAddress));
        // Checked maps to "2", the same value putData reads back as the default flag.
        params.addBodyParameter("moren", cbAaaSetdefault.isChecked() ? "2" : "1");
        InternetInterface.request(url, params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The loading indicator is dismissed on every reply, failed ones included; apart from
        // that, a failed reply is ignored.
        dismissLoading();
        if (isSuccess) {
            try {
                switch (requstId) {
                    case 0:
                        // A null response or null data leaves mAreas as it was, and no dialog
                        // opens.
                        AreaResponse areaResponse = JsonPraise.optObj(result, AreaResponse.class);
                        if (areaResponse != null && areaResponse.getData() != null) {
                            this.mAreas.clear();
                            this.mAreas.addAll(areaResponse.getData());
                            showCityPickerDialog();
                        }
                        break;
                    case 1:
                        JSONObject object = new JSONObject(result);
                        int sta = object.optInt("sta");
                        // The server's msg is shown whether or not the save succeeded; only sta 1
                        // closes the screen.
                        toastMsg(object.optString("msg"));
                        if (sta == 1) {
                            finish();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the province, city and district ids in that order, as saveData sends them.
     */
    private String[] areaIds = new String[3];

    @Override
    public void onSelected(AreaModel... citySelected) {
        StringBuilder sb_name = new StringBuilder();
        // Loops over the three slots and stops reading the selection at its length. Example: with
        // two models selected, both names are appended with no separator and areaIds[0] and [1]
        // are overwritten, while areaIds[2] keeps its previous value. A model with an empty name
        // adds no text, but its id is still stored.
        for (int i = 0; i < areaIds.length; i++) {
            if (citySelected.length > i) {
                AreaModel areaModel = citySelected[i];
                if (!TextUtils.isEmpty(areaModel.getName())) {
                    sb_name.append(areaModel.getName());
                }
                areaIds[i] = citySelected[i].getId();
            }
        }
        etAaaArea.setText(sb_name.toString());
    }
}
