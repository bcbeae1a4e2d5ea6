/*
 * Lets the user choose and fill in invoice details for an order, then returns them to the
 * launching screen as an InvoiceBean. onCreate reads the intent extras: the allowed invoice types,
 * a previously saved bean, the shop id, position, label and help url. It locks any choice the
 * caller has fixed, restores the earlier selection from the saved bean, and builds the form. Three
 * string fields hold the current choice: fapiao_type, name_type and vat_type. Tab clicks and the
 * two type dialogs change them and call changeInvoiceTable again, which hides every form, shows
 * the one that matches, prefills it and rebinds the save button to a validator for that form. A
 * valid save sets RESULT_CODE with the bean, shop_id and position, then finishes.
 */
package com.meldevio.app.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.bean.order.InvoiceBean;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;

import java.util.List;

public class InvoiceActivity extends BaseActivity
{
    /**
     * Result code that every save handler passes to setResult; the back button calls finish()
     * without setResult, so the launching activity gets the default cancelled result and can tell
     * the two apart.
     */
    public static final int RESULT_CODE = 102;

    /**
     * Text taken from the "label" extra and shown in tvLabel; it is read once in onCreate.
     */
    private String label;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * Allowed invoice kinds sent by the caller as a serializable list; entry 0 fixes the
     * electronic/paper choice and entry 1 fixes the VAT kind of the paper company form.
     */
    List<String> invoice_type;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //发票类型
    @BindView(R.id.iv_type_arrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.rl_invoice_type)
    RelativeLayout rlInvoiceType;
    //个人抬头
    @BindView(R.id.tv_person)
    TextView tvPerson;
    //单位抬头
    @BindView(R.id.tv_company)
    TextView tvCompany;
    //电子发票个人抬头
    @BindView(R.id.et_ele_person_name)
    EditText etElePersonName;
    @BindView(R.id.et_ele_person_email)
    EditText etElePersonEmail;
    //电子发票单位公司抬头
    @BindView(R.id.et_ele_company_name)
    EditText etEleCompanyName;
    @BindView(R.id.et_ele_company_id)
    EditText etEleCompanyId;
    @BindView(R.id.et_ele_company_email)
    EditText etEleCompanyEmail;
    //纸质发票个人抬头
    @BindView(R.id.et_paper_person_name)
    EditText etPaperPersonName;
    //纸质发票增值普票单位抬头
    @BindView(R.id.et_paper_company_name)
    EditText etPaperCompanyName;
    @BindView(R.id.et_paper_company_id)
    EditText etPaperCompanyId;
    @BindView(R.id.et_paper_company_addr)
    EditText etPaperCompanyAddr;
    @BindView(R.id.et_paper_company_phone)
    EditText etPaperCompanyPhone;
    @BindView(R.id.et_paper_company_bank)
    EditText etPaperCompanyBank;
    @BindView(R.id.et_paper_company_bankid)
    EditText etPaperCompanyBankid;
    //纸质发票增值专用发票单位抬头
    @BindView(R.id.et_paper_company_name_spe)
    EditText etPaperCompanyNameSpe;
    @BindView(R.id.et_paper_company_id_spe)
    EditText etPaperCompanyIdSpe;
    @BindView(R.id.et_paper_company_addr_spe)
    EditText etPaperCompanyAddrSpe;
    @BindView(R.id.et_paper_company_phone_spe)
    EditText etPaperCompanyPhoneSpe;
    @BindView(R.id.et_paper_company_bank_spe)
    EditText etPaperCompanyBankSpe;
    @BindView(R.id.et_paper_company_bankid_spe)
    EditText etPaperCompanyBankidSpe;

    //纸质发票类型
    @BindView(R.id.tv_paper_invoice_type)
    TextView tvPaperInvoiceType;
    //增值专用发票
    @BindView(R.id.ll_special_invoice)
    LinearLayout llSpecialInvoice;
    @BindView(R.id.iv_zengzhi_arrow)
    ImageView ivZengzhiArrow;
    @BindView(R.id.ll_paper_company_special)
    LinearLayout llPaperCompanySpecial;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_paper_company)
    LinearLayout llPaperCompany;
    @BindView(R.id.ll_ele_company)
    LinearLayout llEleCompany;
    @BindView(R.id.ll_paper_person)
    LinearLayout llPaperPerson;
    @BindView(R.id.ll_ele_person)
    LinearLayout llElePerson;


    private String fapiao_type = "2";//1电子发票2纸质发票
    private String name_type = "1";//1个人姓名2公司单位
    private String vat_type = "2";//1增值税专用票2增值税普票
    /**
     * First and second entries of invoice_type; each stays null when the list is shorter, and a
     * null leaves the matching selector open for the user to change.
     */
    private String invoice_type_1, invoice_type_2;

    /**
     * Invoice saved on an earlier visit, from the "invoice" extra; it restores the selection and
     * prefills only the form whose kinds match it.
     */
    InvoiceBean mInvoiceBean;
    /**
     * shop_id and position are not used here except to be echoed back unchanged in the result
     * intent, next to the bean, so the caller can match the result to its own entry.
     */
    String shop_id;
    String position;
    /**
     * Page address from the "url" extra, opened in BridgeActivity when tv_know is tapped.
     */
    String url;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        // Binding must come before any view access below, because every @BindView field is null
        // until ButterKnife.bind runs.
        ButterKnife.bind(this);
        shop_id = getBundleString("shop_id");
        position = getBundleString("position");
        label = getBundleString("label");
        tvLabel.setText(label);
        invoice_type = (List<String>) getIntent().getSerializableExtra("invoice_type");
        if (getIntent().getExtras() != null)
        {
            mInvoiceBean = (InvoiceBean) getIntent().getExtras().getSerializable("invoice");
        }
        url = getBundleString("url");
        // Guarded reads mean an empty list sets neither field, so neither selector gets locked;
        // with ["2"] only invoice_type_1 is set.
        if (invoice_type.size() >= 1)
            invoice_type_1 = invoice_type.get(0);
        if (invoice_type.size() >= 2)
            invoice_type_2 = invoice_type.get(1);

        // A fixed invoice kind from the caller shows its name, makes rl_invoice_type unclickable
        // and hides its arrow, so the type dialog can no longer be opened.
        if ("1".equals(invoice_type_1))
        {
            tvTypeName.setText("电子发票");
            rlInvoiceType.setClickable(false);
            ivTypeArrow.setVisibility(View.GONE);
            fapiao_type = "1";
            changeInvoiceTable(name_type, fapiao_type);
        } else if ("2".equals(invoice_type_1))
        {
            tvTypeName.setText("纸质发票");
            rlInvoiceType.setClickable(false);
            ivTypeArrow.setVisibility(View.GONE);
            fapiao_type = "2";
            changeInvoiceTable("2", "1");
        }
        // The saved bean overrides name_type and fapiao_type set above; e.g. a bean with type "1"
        // and name_type "2" shows the electronic label and highlights the company tab.
        if (mInvoiceBean != null)
        {
            name_type = mInvoiceBean.getName_type();
            fapiao_type = mInvoiceBean.getType();
            if ("1".equals(fapiao_type))
            {
                tvTypeName.setText("电子发票");
            } else
            {
                tvTypeName.setText("纸质发票");
            }
            if ("1".equals(name_type))
            {
                tvPerson.setTextColor(0xffcc363c);
                tvPerson.setBackgroundResource(R.drawable.shape_line_212121);
                tvCompany.setTextColor(0xff333333);
                tvCompany.setBackgroundResource(R.drawable.fapiao_selectable);
            } else if ("2".equals(name_type))
            {
                tvCompany.setTextColor(0xffcc363c);
                tvCompany.setBackgroundResource(R.drawable.shape_line_212121);
                tvPerson.setTextColor(0xff333333);
                tvPerson.setBackgroundResource(R.drawable.fapiao_selectable);
            }
            // vat_type keeps its default of "2" when the bean has no VAT kind, which is the case
            // for beans saved from person or electronic forms since those never set it.
            if (mInvoiceBean.getVat_type() != null)
                vat_type = mInvoiceBean.getVat_type();
        }
        // Builds the form from the settled state; this call runs last, so its save listener
        // replaces any listener set by the earlier calls above.
        changeInvoiceTable(name_type, fapiao_type);
    }

    /**
     * Handles the title tabs, the two type selectors, back, and the help link; each branch only
     * updates state and defers layout to changeInvoiceTable.
     */
    @OnClick({R.id.rl_invoice_type, R.id.tv_person, R.id.tv_company,
            R.id.ll_special_invoice, R.id.rl_back, R.id.tv_know})
    void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_invoice_type:
                // The dialog receives the current fapiao_type; the listener below, not this
                // method, applies the choice.
                InvoiceTypeDialog mInvoiceTypeDialog = new InvoiceTypeDialog(mContext, fapiao_type);
                mInvoiceTypeDialog.show();
                // On confirm, only fapiao_type changes; name_type is kept, so switching from
                // electronic to paper keeps the person or company tab the user had.
                mInvoiceTypeDialog.setOnConfirmListener(new InvoiceTypeDialog.OnConfirmListener()
                {
                    @Override
                    public void onConfirm(String type)
                    {
                        fapiao_type = type;
                        if ("2".equals(fapiao_type))
                            tvTypeName.setText("纸质发票");
                        else if ("1".equals(fapiao_type))
                            tvTypeName.setText("电子发票");
                        changeInvoiceTable(name_type, fapiao_type);
                    }
                });
                break;
            case R.id.tv_person:
                // Acts only when switching away from company, so tapping the active person tab
                // does nothing; it also sets vat_type to "1" before rebuilding.
                if ("2".equals(name_type))
                {
                    tvPerson.setTextColor(0xd9000000);
                    tvPerson.setBackgroundResource(R.drawable.shape_line_212121);
                    tvCompany.setTextColor(0x4d000000);
                    tvCompany.setBackgroundResource(R.drawable.fapiao_selectable);
                    name_type = "1";
                    vat_type = "1";
                    changeInvoiceTable(name_type, fapiao_type);
                }
                break;
            case R.id.tv_company:
                // Switching to company resets vat_type to "2" and the label to the ordinary VAT
                // name, so the paper company form opens on its ordinary variant until the user
                // picks the special one.
                if ("1".equals(name_type))
                {
                    tvCompany.setTextColor(0xd9000000);
                    tvCompany.setBackgroundResource(R.drawable.shape_line_212121);
                    tvPerson.setTextColor(0x4d000000);
                    tvPerson.setBackgroundResource(R.drawable.fapiao_selectable);
                    name_type = "2";
                    vat_type = "2";
                    tvPaperInvoiceType.setText("增值税普通发票");
                    changeInvoiceTable(name_type, fapiao_type);
                }
                break;
            case R.id.ll_special_invoice:
                // Opened from the VAT row, which changeInvoiceTable shows only for paper company
                // invoices; the current vat_type is passed in.
                PaperInvoiceTypeDialog mPaperInvoiceTypeDialog = new PaperInvoiceTypeDialog(mContext, vat_type);
                mPaperInvoiceTypeDialog.show();
                mPaperInvoiceTypeDialog.setOnConfirmListener(new PaperInvoiceTypeDialog.OnConfirmListener()
                {
                    @Override
                    public void onConfirm(String type)
                    {
                        // The new VAT kind updates the label and rebuilds, which swaps between
                        // llPaperCompany and llPaperCompanySpecial.
                        vat_type = type;
                        if ("1".equals(vat_type))
                        {
                            tvPaperInvoiceType.setText("增值税专用发票");
                        } else if ("2".equals(vat_type))
                        {
                            tvPaperInvoiceType.setText("增值税普通发票");
                        }
                        changeInvoiceTable(name_type, fapiao_type);
                    }
                });
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_know:
                // Opens BridgeActivity with the help url under the "url" key; this screen stays on
                // the back stack.
                startActivitry(BridgeActivity.class, new String[][]{{"url", url}});
                break;
        }
    }

    /**
     * Shows one of five forms for the pair (title kind, invoice kind), with vat_type choosing
     * between the two paper company forms. The parameters are final so the save listeners can
     * capture them; the parameter fapiao_type hides the field of the same name. A pair outside
     * "1"/"2" leaves all forms hidden and keeps the previous save listener.
     */
    private void changeInvoiceTable(final String type_name, final String fapiao_type)
    {
        // Hiding everything first keeps exactly one form visible after a switch, since each branch
        // below only sets one container to VISIBLE.
        hideAll();
        if ("1".equals(type_name) && "1".equals(fapiao_type))
        {
            llElePerson.setVisibility(View.VISIBLE);
            // Prefill needs both kinds to match, so a bean saved as a paper personal invoice never
            // fills the electronic personal fields.
            if (mInvoiceBean != null && mInvoiceBean.getName_type().equals(type_name) && mInvoiceBean.getType().equals(fapiao_type))
            {
                etElePersonName.setText(mInvoiceBean.getName());
                etElePersonEmail.setText(mInvoiceBean.getEmail());
            }
            // setOnClickListener keeps a single listener, so each rebuild replaces the previous
            // form's validator; tvSave always saves the form now on screen.
            tvSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Trimmed input means a field holding only spaces counts as empty in the
                    // checks below.
                    String name = etElePersonName.getText().toString().trim();
                    String email = etElePersonEmail.getText().toString().trim();
                    InvoiceBean bean = new InvoiceBean();
                    bean.setName_type(type_name);
                    bean.setType(fapiao_type);

                    // Checks run in order: name, then email; the first empty field shows a toast
                    // and returns, leaving the screen open with no result set.
                    if (TextUtils.isEmpty(name))
                    {
                        showToast("请输入姓名");
                        return;
                    } else if (TextUtils.isEmpty(email))
                    {
                        showToast("请输入邮箱");
                        return;
                    }
                    bean.setName(name);
                    bean.setEmail(email);
                    Intent intent = new Intent();
                    intent.putExtra("invoice", bean);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("position", position);
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            });
        } else if ("1".equals(type_name) && "2".equals(fapiao_type))
        {
            llPaperPerson.setVisibility(View.VISIBLE);
            if (mInvoiceBean != null && mInvoiceBean.getName_type().equals(type_name) && mInvoiceBean.getType().equals(fapiao_type))
                etPaperPersonName.setText(mInvoiceBean.getName());
            tvSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The paper personal form needs only a name; the bean carries no email or VAT
                    // kind.
                    String name = etPaperPersonName.getText().toString().trim();
                    if (TextUtils.isEmpty(name))
                    {
                        showToast("请输入姓名");
                        return;
                    }
                    InvoiceBean bean = new InvoiceBean();
                    bean.setName_type(type_name);
                    bean.setType(fapiao_type);
                    bean.setName(name);
                    Intent intent = new Intent();
                    intent.putExtra("invoice", bean);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("position", position);
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            });
        } else if ("2".equals(type_name) && "1".equals(fapiao_type))
        {
            llEleCompany.setVisibility(View.VISIBLE);
            if (mInvoiceBean != null && mInvoiceBean.getName_type().equals(type_name) && mInvoiceBean.getType().equals(fapiao_type))
            {
                etEleCompanyName.setText(mInvoiceBean.getName());
                etEleCompanyEmail.setText(mInvoiceBean.getEmail());
                etEleCompanyId.setText(mInvoiceBean.getDuty_paragraph());
            }
            tvSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Taxpayer id is read and saved but not required; only name and email are
                    // checked, in that order.
                    String name = etEleCompanyName.getText().toString().trim();
                    String id = etEleCompanyId.getText().toString().trim();
                    String email = etEleCompanyEmail.getText().toString().trim();
                    if (TextUtils.isEmpty(name))
                    {
                        showToast("请输入单位名称");
                        return;
                    } else if (TextUtils.isEmpty(email))
                    {
                        showToast("请输入邮箱");
                        return;
                    }
                    InvoiceBean bean = new InvoiceBean();
                    bean.setName_type(type_name);
                    bean.setType(fapiao_type);
                    bean.setName(name);
                    bean.setDuty_paragraph(id);
                    bean.setEmail(email);
                    Intent intent = new Intent();
                    intent.putExtra("invoice", bean);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("position", position);
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            });
        } else if ("2".equals(type_name) && "2".equals(fapiao_type))
        {
            // A second list entry from the caller fixes the VAT kind each time this form is built,
            // overriding vat_type and locking the VAT row so the dialog cannot reopen.
            if ("1".equals(invoice_type_2))
            {
                vat_type = "1";
                tvPaperInvoiceType.setText("增值税专用发票");
                llSpecialInvoice.setClickable(false);
                ivZengzhiArrow.setVisibility(View.GONE);
            } else if ("2".equals(invoice_type_2))
            {
                vat_type = "2";
                tvPaperInvoiceType.setText("增值税普通发票");
                llSpecialInvoice.setClickable(false);
                ivZengzhiArrow.setVisibility(View.GONE);
            }
            // The VAT row is shown only in this branch; hideAll hides it for every other
            // combination.
            llSpecialInvoice.setVisibility(View.VISIBLE);
            if ("1".equals(vat_type))
            {
                llPaperCompanySpecial.setVisibility(View.VISIBLE);
                // Prefill here also needs the saved VAT kind to match, so a bean saved on the
                // ordinary form does not fill the special form.
                if (mInvoiceBean != null && mInvoiceBean.getName_type().equals(type_name)
                        && mInvoiceBean.getType().equals(fapiao_type)
                        && mInvoiceBean.getVat_type().equals(vat_type))
                {
                    etPaperCompanyNameSpe.setText(mInvoiceBean.getName());
                    etPaperCompanyIdSpe.setText(mInvoiceBean.getDuty_paragraph());
                    etPaperCompanyAddrSpe.setText("" + mInvoiceBean.getAddress());
                    etPaperCompanyPhoneSpe.setText("" + mInvoiceBean.getTel());
                    etPaperCompanyBankSpe.setText("" + mInvoiceBean.getBank_name());
                    etPaperCompanyBankidSpe.setText("" + mInvoiceBean.getBank_number());
                }
                tvSave.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        String name = etPaperCompanyNameSpe.getText().toString().trim();
                        String id = etPaperCompanyIdSpe.getText().toString().trim();
                        String address = etPaperCompanyAddrSpe.getText().toString().trim();
                        String phone = etPaperCompanyPhoneSpe.getText().toString().trim();
                        String bank = etPaperCompanyBankSpe.getText().toString().trim();
                        String bank_id = etPaperCompanyBankidSpe.getText().toString().trim();
                        // All six fields are required for the special VAT invoice, checked in this
                        // order: name, address, taxpayer id, phone, bank, account number; the
                        // first empty one stops the save.
                        if (TextUtils.isEmpty(name))
                        {
                            showToast("请输入单位名称");
                            return;
                        } else if (TextUtils.isEmpty(address))
                        {
                            showToast("请输入地址");
                            return;
                        } else if (TextUtils.isEmpty(id))
                        {
                            showToast("请输入纳税人识别号");
                            return;
                        } else if (TextUtils.isEmpty(phone))
                        {
                            showToast("请输入联系电话");
                            return;
                        } else if (TextUtils.isEmpty(bank))
                        {
                            showToast("请输入开户银行");
                            return;
                        } else if (TextUtils.isEmpty(bank_id))
                        {
                            showToast("请输入银行账户");
                            return;
                        }
                        InvoiceBean bean = new InvoiceBean();
                        bean.setName_type(type_name);
                        bean.setType(fapiao_type);
                        // Only the paper company forms store vat_type in the bean, which is why
                        // onCreate keeps the default when a restored bean has none.
                        bean.setVat_type(vat_type);
                        bean.setName(name);
                        bean.setDuty_paragraph(id);
                        bean.setAddress(address);
                        bean.setTel(phone);
                        bean.setBank_name(bank);
                        bean.setBank_number(bank_id);
                        Intent intent = new Intent();
                        intent.putExtra("invoice", bean);
                        intent.putExtra("shop_id", shop_id);
                        intent.putExtra("position", position);
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                });
            } else if ("2".equals(vat_type))
            {
                llPaperCompany.setVisibility(View.VISIBLE);
                if (mInvoiceBean != null && mInvoiceBean.getName_type().equals(type_name)
                        && mInvoiceBean.getType().equals(fapiao_type)
                        && mInvoiceBean.getVat_type().equals(vat_type))
                {
                    etPaperCompanyName.setText(mInvoiceBean.getName());
                    etPaperCompanyId.setText(mInvoiceBean.getDuty_paragraph());
                    etPaperCompanyAddr.setText("" + mInvoiceBean.getAddress());
                    etPaperCompanyPhone.setText("" + mInvoiceBean.getTel());
                    etPaperCompanyBank.setText("" + mInvoiceBean.getBank_name());
                    etPaperCompanyBankid.setText("" + mInvoiceBean.getBank_number());
                }
                tvSave.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        String name = etPaperCompanyName.getText().toString().trim();
                        String id = etPaperCompanyId.getText().toString().trim();
                        String address = etPaperCompanyAddr.getText().toString().trim();
                        String phone = etPaperCompanyPhone.getText().toString().trim();
                        String bank = etPaperCompanyBank.getText().toString().trim();
                        String bank_id = etPaperCompanyBankid.getText().toString().trim();
                        // The ordinary VAT form requires only name, address and taxpayer id;
                        // phone, bank and account are still copied into the bean, empty or not.
                        if (TextUtils.isEmpty(name))
                        {
                            showToast("请输入姓名");
                            return;
                        } else if (TextUtils.isEmpty(address))
                        {
                            showToast("请输入地址");
                            return;
                        } else if (TextUtils.isEmpty(id))
                        {
                            showToast("请输入纳税人识别号");
                            return;
                        }
                        InvoiceBean bean = new InvoiceBean();
                        bean.setName_type(type_name);
                        bean.setType(fapiao_type);
                        bean.setVat_type(vat_type);
                        bean.setName(name);
                        bean.setDuty_paragraph(id);
                        bean.setAddress(address);
                        bean.setTel(phone);
                        bean.setBank_name(bank);
                        bean.setBank_number(bank_id);
                        Intent intent = new Intent();
                        intent.putExtra("invoice", bean);
                        intent.putExtra("shop_id", shop_id);
                        intent.putExtra("position", position);
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                });
            }

        }
    }

    @Override
    protected void onPause()
    {
        // The email field is passed to BaseActivity's hideSoftInput before the superclass pause
        // runs.
        hideSoftInput(etEleCompanyEmail);
        super.onPause();
    }

    /**
     * Hides the five form containers and the VAT selector row; callers then turn one form back on.
     */
    private void hideAll()
    {
        llElePerson.setVisibility(View.GONE);
        llEleCompany.setVisibility(View.GONE);
        llPaperCompany.setVisibility(View.GONE);
        llPaperCompanySpecial.setVisibility(View.GONE);
        llPaperPerson.setVisibility(View.GONE);
        llSpecialInvoice.setVisibility(View.GONE);
    }
}
