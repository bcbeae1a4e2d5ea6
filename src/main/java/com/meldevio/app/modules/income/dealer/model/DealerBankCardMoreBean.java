/*
 * Holds the account holder's name and ID number together with the list of banks offered for
 * binding, each mapped from JSON by Gson. Each BankBean implements IPickerViewData and returns its
 * short name as the picker text, so the bank list can feed a picker view directly.
 */
package com.meldevio.app.modules.income.dealer.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取银行支持列表
 */
public class DealerBankCardMoreBean implements Serializable {
    @SerializedName("real_name")
    public String realName;
    @SerializedName("id_no")
    public String idNo;
    @SerializedName("bank_list")
    public List<BankBean> bankList;

    public class BankBean implements Serializable, IPickerViewData {
        @SerializedName("bankcard_cert_id")
        public String bankcardCertId;
        @SerializedName("cardbg")
        public String cardBg;
        @SerializedName("short_name")
        public String shortName;
        @SerializedName("full_name")
        public String fullName;

        @Override
        public String getPickerViewText() {
            return shortName;
        }
    }
}
