/*
 * Holds one line within a Profit record: image, title, price, profit amount, a count, status texts
 * and a list of properties, each a private field behind a getter/setter pair. Values stay raw
 * strings with no parsing, so numeric ones need conversion before any arithmetic.
 */
package com.meldevio.app.modules.income.model;

import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;

import java.util.List;

public class ProfitItem {
    private String sh_double_commission_status;
    private String sh_product_type_txt;
    private String sh_profit_amount_type;
    /**
     * Held as text, such as "2", so parse it before any arithmetic with sh_price.
     */
    private String sh_num;
    private String sh_status;

    private String sh_image;
    private String sh_title;
    /**
     * Typed with PointExchange.Property from the point module, so changes to that type reach this
     * model too; it is null until set.
     */
    private List<PointExchange.Property> sh_property;
    private String sh_price;
    private String sh_profit_amount;

    public String getSh_double_commission_status() {
        return sh_double_commission_status;
    }

    public void setSh_double_commission_status(String sh_double_commission_status) {
        this.sh_double_commission_status = sh_double_commission_status;
    }

    public String getSh_image() {
        return sh_image;
    }

    public void setSh_image(String sh_image) {
        this.sh_image = sh_image;
    }

    public String getSh_title() {
        return sh_title;
    }

    public void setSh_title(String sh_title) {
        this.sh_title = sh_title;
    }

    public List<PointExchange.Property> getSh_property() {
        return sh_property;
    }

    /**
     * Stores the list reference as passed, without copying it.
     */
    public void setSh_property(List<PointExchange.Property> sh_property) {
        this.sh_property = sh_property;
    }

    public String getSh_price() {
        return sh_price;
    }

    public void setSh_price(String sh_price) {
        this.sh_price = sh_price;
    }

    public String getSh_profit_amount() {
        return sh_profit_amount;
    }

    public void setSh_profit_amount(String sh_profit_amount) {
        this.sh_profit_amount = sh_profit_amount;
    }

    public String getSh_product_type_txt() {
        return sh_product_type_txt;
    }

    public void setSh_product_type_txt(String sh_product_type_txt) {
        this.sh_product_type_txt = sh_product_type_txt;
    }

    public String getSh_profit_amount_type() {
        return sh_profit_amount_type;
    }

    public void setSh_profit_amount_type(String sh_profit_amount_type) {
        this.sh_profit_amount_type = sh_profit_amount_type;
    }

    public String getSh_num() {
        return sh_num;
    }

    public void setSh_num(String sh_num) {
        this.sh_num = sh_num;
    }

    public String getSh_status() {
        return sh_status;
    }

    public void setSh_status(String sh_status) {
        this.sh_status = sh_status;
    }


}
