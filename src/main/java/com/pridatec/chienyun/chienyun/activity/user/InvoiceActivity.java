/*
 * Lets the user choose invoice details and returns them to the caller as one comma-joined string.
 * setListener wires two radio groups, for the invoice kind and the holder type, whose handlers
 * show or hide the form sections that fit each pair of choices. It then checks default buttons so
 * that those handlers lay out the starting form. When Save is tapped, save() checks that the
 * fields the chosen combination needs are filled and builds the string. onViewClicked then returns
 * that string under the "invoice" extra with a fixed result code, or shows a toast when save()
 * yields an empty string.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.Utils;

public class InvoiceActivity extends BaseActivity {

    /**
     * The fields are package-private because the binder in this package assigns them directly;
     * making them private would break binding.
     */
    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.rb_invoice1)
    RadioButton rbInvoice1;
    @BindView(R.id.rb_invoice2)
    RadioButton rbInvoice2;
    @BindView(R.id.rb_invoice3)
    RadioButton rbInvoice3;
    @BindView(R.id.rg_group1)
    RadioGroup rgGroup1;
    @BindView(R.id.rb_invoice_type1)
    RadioButton rbInvoiceType1;
    @BindView(R.id.rb_invoice_type2)
    RadioButton rbInvoiceType2;
    @BindView(R.id.rg_group_type)
    RadioGroup rgGroupType;
    @BindView(R.id.et_gstt1)
    EditText etGstt1;
    @BindView(R.id.et_gstt2)
    EditText etGstt2;
    @BindView(R.id.ll_taitou)
    LinearLayout llTaiTou;
    @BindView(R.id.et_invoice_phone)
    EditText etInvoicePhone;
    @BindView(R.id.et_invoice_mail)
    EditText etInvoiceMail;
    @BindView(R.id.ll_invoice_info)
    LinearLayout llInvoiceInfo;
    @BindView(R.id.rb_class1)
    RadioButton rbClass1;
    @BindView(R.id.rb_class2)
    RadioButton rbClass2;
    @BindView(R.id.rb_class3)
    RadioButton rbClass3;
    @BindView(R.id.rb_class4)
    RadioButton rbClass4;
    @BindView(R.id.rg_group_class)
    RadioGroup rgGroupClass;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_invoice1)
    LinearLayout ll_invoice1;
    @BindView(R.id.ll_invoice3)
    LinearLayout ll_invoice3;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    @Override
    public void initView() {
        // This layout must contain every id bound in this class, since the binder's lookups are
        // required and throw when one is missing.
        setContentView(R.layout.activity_invoice);
    }

    @Override
    public void setListener() {
        // Handles the invoice kind choice. For the first two kinds it reads rbInvoiceType1 to
        // decide whether llInvoiceInfo, llTaiTou and view2 show. For example, with the first kind
        // and the first holder type, all three are hidden, while the second holder type shows
        // llTaiTou and view2.
        rgGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invoice1:
                        ll_invoice1.setVisibility(View.VISIBLE);
                        ll_invoice3.setVisibility(View.GONE);
                        if(rbInvoiceType1.isChecked()){
                            llInvoiceInfo.setVisibility(View.GONE);
                            llTaiTou.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                        }else{
                            llInvoiceInfo.setVisibility(View.GONE);
                            llTaiTou.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_invoice2:
                        ll_invoice1.setVisibility(View.VISIBLE);
                        ll_invoice3.setVisibility(View.GONE);
                        if(rbInvoiceType1.isChecked()){
                            llInvoiceInfo.setVisibility(View.VISIBLE);
                            llTaiTou.setVisibility(View.GONE);
                        }else{
                            llInvoiceInfo.setVisibility(View.VISIBLE);
                            llTaiTou.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The third kind swaps ll_invoice1 for ll_invoice3 and leaves llInvoiceInfo
                    // and llTaiTou as they were; save() does not read their fields for this kind.
                    case R.id.rb_invoice3:
                        ll_invoice1.setVisibility(View.GONE);
                        ll_invoice3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Handles the holder type choice, which acts only when the first or second invoice kind is
        // checked; with the third kind, neither branch matches and nothing changes.
        rgGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invoice_type1:
                        if(rbInvoice1.isChecked()){
                            llInvoiceInfo.setVisibility(View.GONE);
                            llTaiTou.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                        }else if(rbInvoice2.isChecked()){
                            llInvoiceInfo.setVisibility(View.VISIBLE);
                            llTaiTou.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_invoice_type2:
                        if(rbInvoice1.isChecked()){
                            llInvoiceInfo.setVisibility(View.GONE);
                            llTaiTou.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        }else if(rbInvoice2.isChecked()){
                            llInvoiceInfo.setVisibility(View.VISIBLE);
                            llTaiTou.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        // The listeners are registered first so that these programmatic checks trigger them.
        // rbInvoice1 is checked last, when rbInvoiceType1 is already checked, so the kind listener
        // hides llInvoiceInfo, llTaiTou and view2 and the screen starts in the first-kind,
        // first-type layout.
        rbInvoiceType1.setChecked(true);
        rbClass1.setChecked(true);
        rbClass3.setChecked(true);
        rbInvoice1.setChecked(true);
    }

    @Override
    public void setOthers() {
        // Shows the shared header's back button; its clicks reach onViewClicked through the
        // binder.
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(R.string.address_manage);
        tvHeadTitle.setText("发票信息");
    }

    @Override
    protected void addActivity() {
        // Registers this instance with the shared AppManager.
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Receives both bound clicks and tells them apart by id. An empty result from save() means a
     * field required by the chosen combination is blank, so the screen stays open and shows a
     * toast. Otherwise the string goes back under the "invoice" extra and the activity finishes.
     * Back finishes without calling setResult.
     */
    @OnClick({R.id.btn_save, R.id.ib_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                String invoice = save();
                if(TextUtils.isEmpty(invoice)){
                    toastMsg("请完善信息");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("invoice",invoice);
                    setResult(INVOICE_RESULT_CODE,intent);
                    finish();
                }
                break;
            case R.id.ib_head_back:
                finish();
                break;
        }
    }

    /**
     * The result code the caller receives with the "invoice" extra, so the caller has to compare
     * against this same value.
     */
    private static final int INVOICE_RESULT_CODE = 10002;

    /**
     * Builds a comma-separated string: the kind label, then holder and input parts, then a class
     * label. It returns "" as soon as a field the chosen path needs is blank. For example, with
     * the first kind, the company holder, etGstt1 "A", etGstt2 "B" and rbClass1 checked, the
     * result is "普通发票,企业,A,B,商品明细".
     */
    private String save() {
        StringBuffer sb = new StringBuffer();
        if (rbInvoice1.isChecked()) {
            sb.append("普通发票");
            // For the first kind, the personal holder needs no input, while the company holder
            // requires both etGstt1 and etGstt2.
            if (rbInvoiceType1.isChecked()) {//个人
                sb.append(",个人");
                // The class label depends only on rbClass1: any other choice, including none
                // checked, yields the second label.
                return rbClass1.isChecked() ? sb.append(",商品明细").toString() : sb.append(",商品类别").toString();
            } else if (rbInvoiceType2.isChecked()) {//公司
                if (!TextUtils.isEmpty(Utils.getText(etGstt1)) &&
                        !TextUtils.isEmpty(Utils.getText(etGstt2))) {
                    sb.append(",企业");
                    sb.append("," + Utils.getText(etGstt1));
                    sb.append("," + Utils.getText(etGstt2));
                    return rbClass1.isChecked() ? sb.append(",商品明细").toString() : sb.append(",商品类别").toString();
                } else {
                    return "";
                }
            }
        } else if (rbInvoice2.isChecked()) {
            // The electronic kind requires phone and mail for either holder; the company holder
            // also needs both etGstt fields, appended before phone and mail.
            sb.append("电子发票");
            if (rbInvoiceType1.isChecked()) {//个人
                sb.append(",个人");
                if (!TextUtils.isEmpty(Utils.getText(etInvoicePhone)) &&
                        !TextUtils.isEmpty(Utils.getText(etInvoiceMail))) {
                    sb.append("," + Utils.getText(etInvoicePhone));
                    sb.append("," + Utils.getText(etInvoiceMail));
                    return rbClass1.isChecked() ? sb.append(",商品明细").toString() : sb.append(",商品类别").toString();
                } else {
                    return "";
                }
            } else if (rbInvoiceType2.isChecked()) {//公司
                // The holder label is appended before validation here; this does no harm, because
                // a failed check returns "" and discards the buffer.
                sb.append(",企业");
                if (!TextUtils.isEmpty(Utils.getText(etInvoicePhone)) &&
                        !TextUtils.isEmpty(Utils.getText(etInvoiceMail)) &&
                        !TextUtils.isEmpty(Utils.getText(etGstt1)) &&
                        !TextUtils.isEmpty(Utils.getText(etGstt2))) {
                    sb.append("," + Utils.getText(etGstt1));
                    sb.append("," + Utils.getText(etGstt2));
                    sb.append("," + Utils.getText(etInvoicePhone));
                    sb.append("," + Utils.getText(etInvoiceMail));
                    return rbClass1.isChecked() ? sb.append(",商品明细").toString() : sb.append(",商品类别").toString();
                } else {
                    return "";
                }
            }

        } else if (rbInvoice3.isChecked()) {
            // The third kind puts the class label right after the kind label and reads rbClass3
            // and rbClass4 rather than rbClass1; if neither is checked, no class label is added.
            sb.append("增值税发票");
            if(rbClass3.isChecked()){
                sb.append(",商品明细");
            }else if(rbClass4.isChecked()){
                sb.append(",商品类别");
            }


            // All ten fields are required and are appended in numeric order; a single blank one
            // makes the method return "".
            if (!TextUtils.isEmpty(Utils.getText(etInvoice31)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice32)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice33)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice34)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice35)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice36)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice37)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice38)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice39)) &&
                    !TextUtils.isEmpty(Utils.getText(etInvoice310))) {
                sb.append("," + Utils.getText(etInvoice31));
                sb.append("," + Utils.getText(etInvoice32));
                sb.append("," + Utils.getText(etInvoice33));
                sb.append("," + Utils.getText(etInvoice34));
                sb.append("," + Utils.getText(etInvoice35));
                sb.append("," + Utils.getText(etInvoice36));
                sb.append("," + Utils.getText(etInvoice37));
                sb.append("," + Utils.getText(etInvoice38));
                sb.append("," + Utils.getText(etInvoice39));
                return sb.append("," + Utils.getText(etInvoice310)).toString();
            } else {
                return "";
            }
        }
        // This is reached when the first or second kind is checked with no holder type checked,
        // which returns the kind label alone, or when no kind is checked, which returns "".
        return sb.toString();
    }

    /**
     * save() reads all ten of these fields, in this order, only for the third invoice kind.
     */
    @BindView(R.id.et_invoice3_1)
    EditText etInvoice31;
    @BindView(R.id.et_invoice3_2)
    EditText etInvoice32;
    @BindView(R.id.et_invoice3_3)
    EditText etInvoice33;
    @BindView(R.id.et_invoice3_4)
    EditText etInvoice34;
    @BindView(R.id.et_invoice3_5)
    EditText etInvoice35;
    @BindView(R.id.et_invoice3_6)
    EditText etInvoice36;
    @BindView(R.id.et_invoice3_7)
    EditText etInvoice37;
    @BindView(R.id.et_invoice3_8)
    EditText etInvoice38;
    @BindView(R.id.et_invoice3_9)
    EditText etInvoice39;
    @BindView(R.id.et_invoice3_10)
    EditText etInvoice310;

}
