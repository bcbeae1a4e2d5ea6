/*
 * Holds invoice details: type and name type, VAT type, name, email, duty paragraph, address,
 * telephone, and bank name and number. All are mutable strings with one getter and one setter
 * each. Because every field is settable, an instance can be filled one field at a time and then
 * attached to ConfirmOrderOrder.SellerBean through setInvoiceBean.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class InvoiceBean implements Serializable {
    /**
     * name_type, vat_type and type are free strings. No value is validated or restricted here, so
     * any code that maps them must handle unexpected entries.
     */
    private String name_type;
    private String vat_type;
    private String type;
    private String name;
    private String email;
    private String duty_paragraph;
    private String address;
    private String tel;
    private String bank_name;
    private String bank_number;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getBank_name() { return bank_name; }
    public void setBank_name(String bank_name) { this.bank_name = bank_name; }
    public String getBank_number() { return bank_number; }
    public void setBank_number(String bank_number) { this.bank_number = bank_number; }
    public String getDuty_paragraph() { return duty_paragraph; }
    public void setDuty_paragraph(String duty_paragraph) { this.duty_paragraph = duty_paragraph; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getName_type() { return name_type; }
    public void setName_type(String name_type) { this.name_type = name_type; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getVat_type() { return vat_type; }
    public void setVat_type(String vat_type) { this.vat_type = vat_type; }
}
