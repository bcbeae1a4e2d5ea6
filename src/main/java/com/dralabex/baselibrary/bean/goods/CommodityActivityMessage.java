/*
 * Carries the text fields that describe an activity attached to a product, each stored and
 * returned unchanged by a getter and setter. No field has an initializer, so every getter returns
 * null until its setter is called or the field is assigned from within the package.
 */
package com.dralabex.baselibrary.bean.goods;

/**
 * 商品所带的活动消息
 */
public class CommodityActivityMessage {
    /**
     * This is the only field whose accessors, getLeftTitle and setLeftTitle, are camel case
     * instead of repeating the snake_case field name.
     */
    String left_title;
    String price;
    String waiting;
    String ongoing;
    String over;
    String ongoing_gt;
    String waiting_gt;
    String type;
    /**
     * Start, end, sub_time and current_time are kept as raw text, and this class does no parsing
     * or arithmetic between them, so any countdown or interval is left to callers.
     */
    String start_at;
    String end_at;
    String sub_time;
    String current_time;
    String display;

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLeftTitle() {
        return left_title;
    }

    public void setLeftTitle(String left_title) {
        this.left_title = left_title;
    }

    public String getWaiting() {
        return waiting;
    }

    public void setWaiting(String waiting) {
        this.waiting = waiting;
    }

    public String getOngoing() {
        return ongoing;
    }

    public void setOngoing(String ongoing) {
        this.ongoing = ongoing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWaiting_gt() {
        return waiting_gt;
    }

    public void setWaiting_gt(String waiting_gt) {
        this.waiting_gt = waiting_gt;
    }

    public String getOngoing_gt() {
        return ongoing_gt;
    }

    public void setOngoing_gt(String ongoing_gt) {
        this.ongoing_gt = ongoing_gt;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Like every setter here, it stores the value without checking it, so null or an empty string
     * is kept exactly as given.
     */
    public void setDisplay(String display) {
        this.display = display;
    }
}
