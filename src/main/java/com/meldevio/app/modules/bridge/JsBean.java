package com.meldevio.app.modules.bridge;

/**
 * Flat holder of optional string fields, on top of what it inherits from SShareData. Each getter
 * returns its field as stored, and each setter replaces it without checks, so a field that was
 * never set reads as null. Field names mix snake case and camel case, so any mapper that matches
 * by field name needs keys spelled exactly the same way.
 */
public class JsBean extends SShareData {

    /**
     * type is a free string; no code here limits which values it may take.
     */
    private String type;
    private String img;
    private String id;
    /**
     * gradeType and groupType are the only camel-case names among the snake-case ones, so a
     * name-based mapping expects keys in both styles.
     */
    private String gradeType;
    private String groupType;
    /**
     * Ids and codes such as share_ticket, room_id and customer_id are held as strings, so numeric
     * values are kept as text with no range check.
     */
    private String share_ticket;
    private String desc;
    private String title;
    private String url;
    private String room_id;
    /**
     * head_img_url, nick_name and customer_id are separate top-level fields rather than a nested
     * object, so each one is set and read on its own.
     */
    private String head_img_url;
    private String nick_name;
    private String customer_id;
    private String invite_type;
    private String jump_type;
    private String path;
    /**
     * mini_program_image and mini_program_url are independent; nothing here requires one when the
     * other is set.
     */
    private String mini_program_image;
    private String mini_program_url;
    /**
     * The eight sh_ prefixed fields form one group, three of them under sh_qr_. They are flat
     * fields like the rest, so a reader fetches each one separately and may find any of them null.
     */
    private String sh_nick_name;
    private String sh_url;
    private String sh_title;
    private String sh_sub_title;
    private String sh_icon;
    private String sh_qr_poster;
    private String sh_qr_avatar;
    private String sh_qr_url;

    public String getType() {
        return type;
    }

    /**
     * Setters accept null and empty strings alike and do not trim or validate.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getShare_ticket() {
        return share_ticket;
    }

    public void setShare_ticket(String share_ticket) {
        this.share_ticket = share_ticket;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMini_program_image() {
        return mini_program_image;
    }

    public void setMini_program_image(String mini_program_image) {
        this.mini_program_image = mini_program_image;
    }

    public String getMini_program_url() {
        return mini_program_url;
    }

    public void setMini_program_url(String mini_program_url) {
        this.mini_program_url = mini_program_url;
    }

    public String getSh_nick_name() {
        return sh_nick_name;
    }

    public void setSh_nick_name(String sh_nick_name) {
        this.sh_nick_name = sh_nick_name;
    }

    public String getSh_url() {
        return sh_url;
    }

    public void setSh_url(String sh_url) {
        this.sh_url = sh_url;
    }

    public String getSh_title() {
        return sh_title;
    }

    public void setSh_title(String sh_title) {
        this.sh_title = sh_title;
    }

    public String getSh_sub_title() {
        return sh_sub_title;
    }

    public void setSh_sub_title(String sh_sub_title) {
        this.sh_sub_title = sh_sub_title;
    }

    public String getSh_icon() {
        return sh_icon;
    }

    public void setSh_icon(String sh_icon) {
        this.sh_icon = sh_icon;
    }

    public String getSh_qr_poster() {
        return sh_qr_poster;
    }

    public void setSh_qr_poster(String sh_qr_poster) {
        this.sh_qr_poster = sh_qr_poster;
    }

    public String getSh_qr_avatar() {
        return sh_qr_avatar;
    }

    public void setSh_qr_avatar(String sh_qr_avatar) {
        this.sh_qr_avatar = sh_qr_avatar;
    }

    public String getSh_qr_url() {
        return sh_qr_url;
    }

    public void setSh_qr_url(String sh_qr_url) {
        this.sh_qr_url = sh_qr_url;
    }
}
