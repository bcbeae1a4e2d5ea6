/*
 * Describes one order group on the confirmation screen: its num count, freight, seller, payable
 * price and product list of OrderProductMessage entries. The freight, price and seller blocks are
 * nested Serializable classes, so the whole group can be serialized together. The outer class has
 * only getters. The nested blocks add setters for freight price and tip, pay price, invoice and
 * remark, so only these values can be changed after loading.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderOrder implements Serializable {
    private String num;
    private FreightBean freight;
    private SellerBean seller;
    private PricesBean prices;
    private List<OrderProductMessage> products;

    public FreightBean getFreight() { return freight; }
    public String getNum() { return num; }
    public PricesBean getPrices() { return prices; }
    public List<OrderProductMessage> getProducts() { return products; }
    public SellerBean getSeller() { return seller; }

    /**
     * Freight price and tip strings; the setters let either one be replaced on a loaded instance.
     */
    public static class FreightBean implements Serializable {
        private String price;
        private String tip;

        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getTip() { return tip; }
        public void setTip(String tip) { this.tip = tip; }
    }

    /**
     * Holds only the payable price string, which can be overwritten through its setter.
     */
    public static class PricesBean implements Serializable {
        private String pay_price;

        public String getPay_price() { return pay_price; }
        public void setPay_price(String pay_price) { this.pay_price = pay_price; }
    }

    /**
     * Seller section of the group. invoiceBean and remark are the only fields with setters, so an
     * invoice and a remark can be stored for each seller on an existing instance.
     */
    public static class SellerBean implements Serializable {
        private String seller_type;
        private String store_name;
        private com.dralabex.baselibrary.bean.order.InvoiceBean invoiceBean;
        private List<String> invoice_type; // "1" electronic, "2" paper: InvoiceActivity reads them as strings
        private String seller_id;
        private String remark;

        public com.dralabex.baselibrary.bean.order.InvoiceBean getInvoiceBean() { return invoiceBean; }
        public void setInvoiceBean(com.dralabex.baselibrary.bean.order.InvoiceBean invoiceBean) { this.invoiceBean = invoiceBean; }
        public List<String> getInvoice_type() { return invoice_type; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getSeller_id() { return seller_id; }
        public String getSeller_type() { return seller_type; }
        public String getStore_name() { return store_name; }
    }
}
