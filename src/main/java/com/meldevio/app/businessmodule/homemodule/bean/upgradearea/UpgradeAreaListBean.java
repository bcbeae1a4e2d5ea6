/*
 * Describes one upgrade-area entry: display text, an image, background and font colours, a slot
 * number, a link target with its id and extra message, and ad and group identifiers with their
 * names. Every accessor passes its value through unchanged, so no field is validated, parsed or
 * defaulted here.
 */
package com.meldevio.app.businessmodule.homemodule.bean.upgradearea;

/*
* 升级专区实体
* */
public class UpgradeAreaListBean {
    private String title;//":"vip333专享",
    private String desc;//":"vip",
    private String image;//":"http://xxx.jpg",
    /**
     * Colours are raw Strings such as "#f00000" or the short form "#f00"; they are not parsed
     * here, so a malformed value passes through unchanged.
     */
    private String bg_color;//":"#f00000",
    private String font_color;//":"#f00",
    /**
     * position is a primitive int, so it reads 0 until setPosition runs, which is not one of the 1
     * to 4 slots listed in the trailing comment.
     */
    private int position;//":4, // 1 第一个位置  2 第一个位置  3 第3个位置  4 第4个位置
    /**
     * target, target_id and target_message are three independent Strings; nothing ties them
     * together or requires all three.
     */
    private String target;//":"flower://product_detail",
    private String target_id;//":"5530", // 链接目标id
    private String target_message;//":{        // 链接携带的参数
    /**
     * The ad and group ids and names are stored and returned as given, with no link enforced
     * between an id and its name.
     */
    private String s_ad_id;//":16317,
    private String s_group_id;//":123,
    private String s_ad_name;//":"活动名称",
    private String s_group_name;//":"小组"

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getS_ad_id() {
        return s_ad_id;
    }

    public void setS_ad_id(String s_ad_id) {
        this.s_ad_id = s_ad_id;
    }

    public String getS_ad_name() {
        return s_ad_name;
    }

    public void setS_ad_name(String s_ad_name) {
        this.s_ad_name = s_ad_name;
    }

    public String getS_group_id() {
        return s_group_id;
    }

    public void setS_group_id(String s_group_id) {
        this.s_group_id = s_group_id;
    }

    public String getS_group_name() {
        return s_group_name;
    }

    public void setS_group_name(String s_group_name) {
        this.s_group_name = s_group_name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_message() {
        return target_message;
    }

    public void setTarget_message(String target_message) {
        this.target_message = target_message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
