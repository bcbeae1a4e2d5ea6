/*
 * Holds one commodity's detail values as a mutable bean. Code outside this class fills the fields,
 * and readers get them back through get and is accessors that return exactly what was stored, with
 * no parsing, validation, copying or derived values. Prices and counts are kept as text, while
 * some flags are primitive booleans and one value is an int; these read false or 0 until set. Four
 * non-static inner classes group the live room, spell group info, spell group tip and meet-reduce
 * promotion values. Fields are independent of each other except price_tag, which two accessor
 * pairs share, and calls may come in any order.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.commonbean.product.CommodityOversea;
import com.dralabex.commonbean.product.IconInfoOtherBean;
import com.dralabex.commonbean.product.JoiningCustomerListBean;
import com.dralabex.commonbean.product.PriceTagBean;
import com.dralabex.commonbean.product.ProductMessage;
import com.dralabex.commonbean.product.ProductTag;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one gives an instance with every
 * reference field null, every boolean false and the int 0. The one exception is
 * after_coupon_price, which starts as "-1".
 */
public class CommodityDetailData {
    /**
     * Fields written without a modifier, like these, are package-private: other classes in this
     * package can read or assign them directly and skip the setters. The private ones further down
     * are reachable only through their accessors. Renaming any field also changes the name seen by
     * any binding that works on field names.
     */
    String product_id;
    String product_type;
    String status;
    String title;
    /**
     * stock, sold_num, price, line_price, commission and max_commission are all text, and no
     * method here turns them into numbers. A caller that compares or sums them must parse them
     * itself and cope with null, empty or non-numeric values.
     */
    String stock;
    String sold_num;
    String price;
    String line_price;
    String commission;
    String max_commission;
    /**
     * getImages hands back this same list object and setImages keeps the caller's list, so adding
     * to or clearing the returned list changes what this bean holds. A list never set stays null
     * rather than empty. The other list fields behave the same way.
     */
    List<String> images;
    /**
     * A primitive flag like this reads false when never assigned, so an absent value and false
     * cannot be told apart, unlike the String fields, which stay null.
     */
    boolean is_favorite;
    String video;
    CommodityActivityMessage single_promotion;
    List<ChildProductMessage> child_products;
    List<CommodityAttribute> attributes;
    List<CommodityService> services;
    CommodityComment comment;
    SellerMessage seller;
    BrandMessage brand;
    String desc_image;
    CommodityShareMessage share;
    List<CommodityDetailResource> resources;
    List<CouponMessage> coupons;
    /**
     * recommend_products and seller_recommend_products are two independent lists of the same
     * element type; nothing here merges them or removes duplicates.
     */
    List<ProductMessage> recommend_products;
    VipUpgradeBean upgrade_to_vip;
    CommodityOversea oversea;
    /**
     * product_tag (one String), tags (ProductTag objects) and product_tags (a List<String>
     * declared further down) are three separate fields with their own accessors; setting one
     * leaves the others unchanged.
     */
    String product_tag;
    String activity_type;
    String sub_title;
    List<ProductPromotionMessage> promotions;
    String introduce_image;
    String promotion_desc;
    List<ProductTag> tags;
    /**
     * integral_price is kept apart from price and vip_price; no method here derives one from
     * another.
     */
    String integral_price;
    /**
     * limit_num is a separate field from spell_group_limit_num further down; each has its own
     * accessors and neither falls back to the other.
     */
    String limit_num;
    String double_commission;
    List<ProductMessage> seller_recommend_products;
    String max_double_commission;
    private String join_membership_image;
    private String is_combination;          //是否可以组合
    boolean is_same_coupon_price;
    private String image_width;          //图片宽度类型
    private String sale_type;          //销售类型
    private boolean show_material_button;
    private boolean show_vip_price;
    private String vip_price;
    /**
     * This is the only field with an initial value: until setAfter_coupon_price is called, the
     * getter returns the text "-1" rather than null, so a null check never catches an untouched
     * bean. Passing null to the setter does replace it with null.
     */
    String after_coupon_price = "-1";
    /**
     * One field sits behind two accessor pairs, getPriceTagBean/setPriceTagBean and
     * getPrice_tag/setPrice_tag; a value stored through either pair is the one both getters
     * return.
     */
    PriceTagBean price_tag;
    private boolean product_is_agent;//有代理的供应商 是否可以加入代理的标签
    private AgentInfoBean agent_info;//代理信息
    private IconInfoOtherBean icon_info;//图标
    private String brand_intro_location_url;//品牌故事图片
    private String preference_status;//是否是精选
    private String event_map_id;//事件Id
    private boolean stock_display;
    private String spell_group_id;//拼团ID
    /**
     * Held as text, while the similarly named show_spell_group_button is an int; the two are
     * separate fields and nothing here keeps them in step.
     */
    private String show_spell_group_progress_button;
    private String spell_group_limit_num;//活动限制购买件数
    public String getSpell_group_limit_num() {
        return spell_group_limit_num;
    }

    public void setSpell_group_limit_num(String spell_group_limit_num) {
        this.spell_group_limit_num = spell_group_limit_num;
    }

    public String getSpell_group_id() {
        return spell_group_id;
    }

    public void setSpell_group_id(String spell_group_id) {
        this.spell_group_id = spell_group_id;
    }

    public String getShow_spell_group_progress_button() {
        return show_spell_group_progress_button;
    }

    public void setShow_spell_group_progress_button(String show_spell_group_progress_button) {
        this.show_spell_group_progress_button = show_spell_group_progress_button;
    }

    public boolean isStock_display() {
        return stock_display;
    }

    public void setStock_display(boolean stock_display) {
        this.stock_display = stock_display;
    }

    public String getEvent_map_id() {
        return event_map_id;
    }

    public void setEvent_map_id(String event_map_id) {
        this.event_map_id = event_map_id;
    }

    public String getPreference_status() {
        return preference_status;
    }

    public void setPreference_status(String preference_status) {
        this.preference_status = preference_status;
    }

    public String getBrand_intro_location_url() {
        return brand_intro_location_url;
    }

    public void setBrand_intro_location_url(String brand_intro_location_url) {
        this.brand_intro_location_url = brand_intro_location_url;
    }

    public IconInfoOtherBean getIcon_info() {
        return icon_info;
    }

    public void setIcon_info(IconInfoOtherBean icon_info) {
        this.icon_info = icon_info;
    }

    public AgentInfoBean getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(AgentInfoBean agent_info) {
        this.agent_info = agent_info;
    }

    public boolean isProduct_is_agent() {
        return product_is_agent;
    }

    public void setProduct_is_agent(boolean product_is_agent) {
        this.product_is_agent = product_is_agent;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getImage_width() {
        return image_width;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    //是否是代理
    private boolean is_dealer,is_agent;
    /**
     * spell_group_info and spell_group_tip hold instances of the inner classes below. Both stay
     * null until set, so readers must check them before calling their getters.
     */
    private SpellGroupInfo spell_group_info;
    private SpellGroupTip spell_group_tip;
    private boolean can_purchase;//是否可购买的

    /**
     * Being an int, this reads 0 until set, and any int value is stored as given with no range
     * check.
     */
    private int show_spell_group_button;// 拼活动按钮状态

    /**
     * cart_button_hidden is declared below this accessor; Java resolves fields regardless of
     * declaration order, so moving the declaration changes nothing.
     */
    public boolean isCart_button_hidden() {
        return cart_button_hidden;
    }

    public void setCart_button_hidden(boolean cart_button_hidden) {
        this.cart_button_hidden = cart_button_hidden;
    }

    private boolean cart_button_hidden;


    public String getIs_combination() {
        return is_combination;
    }

    public void setIs_combination(String is_combination) {
        this.is_combination = is_combination;
    }

    public String getMax_double_commission() {
        return max_double_commission;
    }

    public void setMax_double_commission(String max_double_commission) {
        this.max_double_commission = max_double_commission;
    }

    /**
     * Two more package-private flags, both false until set; like is_favorite, they cannot
     * distinguish an absent value from false.
     */
    boolean show_favorite_button;
    boolean show_material_label;

    /**
     * share_award_tip is a field of this class, separate from the title and desc text inside the
     * share object.
     */
    public String getShare_award_tip() {
        return share_award_tip;
    }

    public void setShare_award_tip(String share_award_tip) {
        this.share_award_tip = share_award_tip;
    }

    private String share_award_tip;

    /**
     * The is-prefix used for boolean getters, added to a field that already starts with is_, gives
     * this doubled name; is_favorite, is_dealer and is_agent get the same pattern.
     */
    public boolean isIs_same_coupon_price() {
        return is_same_coupon_price;
    }

    public void setIs_same_coupon_price(boolean is_same_coupon_price) {
        this.is_same_coupon_price = is_same_coupon_price;
    }

    public String getAfter_coupon_price() {
        return after_coupon_price;
    }

    public void setAfter_coupon_price(String after_coupon_price) {
        this.after_coupon_price = after_coupon_price;
    }

    //满减活动
    MeetReducePromotion meet_reduce_promotion;


    /**
     * Returns the MeetReducePromotion inner-class instance, or null when none was set. Creating
     * one from outside needs an enclosing CommodityDetailData, as in detail.new
     * MeetReducePromotion().
     */
    public MeetReducePromotion getMeet_reduce_promotion() {
        return meet_reduce_promotion;
    }

    public void setMeet_reduce_promotion(MeetReducePromotion meet_reduce_promotion) {
        this.meet_reduce_promotion = meet_reduce_promotion;
    }

    /**
     * daily_price and market_price are further text prices, independent of price, line_price and
     * vip_price.
     */
    String daily_price,market_price;

    public String getDaily_price() {
        return daily_price;
    }

    public void setDaily_price(String daily_price) {
        this.daily_price = daily_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    List<String> product_tags;

    public List<String> getProduct_tags() {
        return product_tags;
    }

    public void setProduct_tags(List<String> product_tags) {
        this.product_tags = product_tags;
    }

    //分类id和名称
    private String s_first_classify_id,s_first_classify_name;
    /**
     * Each classify level is an id and a name in separate fields. Nothing checks that a name
     * matches its id, or that a lower level is set only when the level above it is.
     */
    private String s_second_classify_id,s_second_classify_name;
    private String s_third_classify_id,s_third_classify_name;
    /**
     * integral_product_vip_exclusive is text rather than a boolean, so callers compare its string
     * value; s_product_type_desc is independent of product_type.
     */
    private String integral_product_vip_exclusive,s_product_type_desc;

    public String getS_first_classify_id() {
        return s_first_classify_id;
    }

    public void setS_first_classify_id(String s_first_classify_id) {
        this.s_first_classify_id = s_first_classify_id;
    }

    public String getS_first_classify_name() {
        return s_first_classify_name;
    }

    public void setS_first_classify_name(String s_first_classify_name) {
        this.s_first_classify_name = s_first_classify_name;
    }

    public String getS_second_classify_id() {
        return s_second_classify_id;
    }

    public void setS_second_classify_id(String s_second_classify_id) {
        this.s_second_classify_id = s_second_classify_id;
    }

    public String getS_second_classify_name() {
        return s_second_classify_name;
    }

    public void setS_second_classify_name(String s_second_classify_name) {
        this.s_second_classify_name = s_second_classify_name;
    }

    public String getS_third_classify_id() {
        return s_third_classify_id;
    }

    public void setS_third_classify_id(String s_third_classify_id) {
        this.s_third_classify_id = s_third_classify_id;
    }

    public String getS_third_classify_name() {
        return s_third_classify_name;
    }

    public void setS_third_classify_name(String s_third_classify_name) {
        this.s_third_classify_name = s_third_classify_name;
    }

    public String getIntegral_product_vip_exclusive() {
        return integral_product_vip_exclusive;
    }

    public void setIntegral_product_vip_exclusive(String integral_product_vip_exclusive) {
        this.integral_product_vip_exclusive = integral_product_vip_exclusive;
    }

    public String getS_product_type_desc() {
        return s_product_type_desc;
    }

    public void setS_product_type_desc(String s_product_type_desc) {
        this.s_product_type_desc = s_product_type_desc;
    }

    /**
     * sold_num_desc is stored as given and is not built from sold_num; changing one leaves the
     * other untouched.
     */
    String sold_num_desc,vip_level;
    String invite_code;
    ProductLive product_live;
    String cart_num;
    /**
     * save_price is not computed here from price, vip_price or after_coupon_price; it only holds
     * whatever was set.
     */
    private String save_price;

    public String getSave_price() {
        return save_price;
    }

    public void setSave_price(String save_price) {
        this.save_price = save_price;
    }

    public boolean isCan_purchase() {
        return can_purchase;
    }

    public void setCan_purchase(boolean can_purchase) {
        this.can_purchase = can_purchase;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public boolean isShow_vip_price() {
        return show_vip_price;
    }

    public void setShow_vip_price(boolean show_vip_price) {
        this.show_vip_price = show_vip_price;
    }

    /**
     * Reads the same field as getPrice_tag below, so either getter returns the same object.
     */
    public PriceTagBean getPriceTagBean() {
        return price_tag;
    }

    /**
     * Overwrites the same price_tag field as setPrice_tag, so the later of two calls wins.
     */
    public void setPriceTagBean(PriceTagBean priceTagBean) {
        this.price_tag = priceTagBean;
    }

    public PriceTagBean getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(PriceTagBean price_tag) {
        this.price_tag = price_tag;
    }

    /**
     * Returns the inner ProductLive object. Its own product_id field is separate from this class's
     * product_id and is not kept equal to it.
     */
    public ProductLive getProduct_live() {
        return product_live;
    }

    public void setProduct_live(ProductLive product_live) {
        this.product_live = product_live;
    }

    public boolean isIs_dealer() {
        return is_dealer;
    }

    public void setIs_dealer(boolean is_dealer) {
        this.is_dealer = is_dealer;
    }

    public boolean isIs_agent() {
        return is_agent;
    }

    public void setIs_agent(boolean is_agent) {
        this.is_agent = is_agent;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getSold_num_desc() {
        return sold_num_desc;
    }

    public void setSold_num_desc(String sold_num_desc) {
        this.sold_num_desc = sold_num_desc;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getMax_commission() {
        return max_commission;
    }

    public void setMax_commission(String max_commission) {
        this.max_commission = max_commission;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public CommodityActivityMessage getSingle_promotion() {
        return single_promotion;
    }

    public void setSingle_promotion(CommodityActivityMessage single_promotion) {
        this.single_promotion = single_promotion;
    }

    public List<ChildProductMessage> getChild_products() {
        return child_products;
    }

    public void setChild_products(List<ChildProductMessage> child_products) {
        this.child_products = child_products;
    }

    public List<CommodityAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<CommodityAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<CommodityService> getServices() {
        return services;
    }

    public void setServices(List<CommodityService> services) {
        this.services = services;
    }

    public CommodityComment getComment() {
        return comment;
    }

    public void setComment(CommodityComment comment) {
        this.comment = comment;
    }

    public SellerMessage getSeller() {
        return seller;
    }

    public void setSeller(SellerMessage seller) {
        this.seller = seller;
    }

    public BrandMessage getBrand() {
        return brand;
    }

    public void setBrand(BrandMessage brand) {
        this.brand = brand;
    }

    public String getDesc_image() {
        return desc_image;
    }

    public void setDesc_image(String desc_image) {
        this.desc_image = desc_image;
    }

    public CommodityShareMessage getShare() {
        return share;
    }

    public void setShare(CommodityShareMessage share) {
        this.share = share;
    }

    public List<CommodityDetailResource> getResources() {
        return resources;
    }

    public void setResources(List<CommodityDetailResource> resources) {
        this.resources = resources;
    }

    public List<CouponMessage> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponMessage> coupons) {
        this.coupons = coupons;
    }

    public List<ProductMessage> getRecommend_products() {
        return recommend_products;
    }

    public void setRecommend_products(List<ProductMessage> recommend_products) {
        this.recommend_products = recommend_products;
    }

    public VipUpgradeBean getUpgrade_to_vip() {
        return upgrade_to_vip;
    }

    public void setUpgrade_to_vip(VipUpgradeBean upgrade_to_vip) {
        this.upgrade_to_vip = upgrade_to_vip;
    }

    public CommodityOversea getOversea() {
        return oversea;
    }

    public void setOversea(CommodityOversea oversea) {
        this.oversea = oversea;
    }

    public String getProduct_tag() {
        return product_tag;
    }

    public void setProduct_tag(String product_tag) {
        this.product_tag = product_tag;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<ProductPromotionMessage> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<ProductPromotionMessage> promotions) {
        this.promotions = promotions;
    }

    public String getIntroduce_image() {
        return introduce_image;
    }

    public void setIntroduce_image(String introduce_image) {
        this.introduce_image = introduce_image;
    }

    public String getPromotion_desc() {
        return promotion_desc;
    }

    public void setPromotion_desc(String promotion_desc) {
        this.promotion_desc = promotion_desc;
    }

    public List<ProductTag> getTags() {
        return tags;
    }

    public void setTags(List<ProductTag> tags) {
        this.tags = tags;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public List<ProductMessage> getSeller_recommend_products() {
        return seller_recommend_products;
    }

    public void setSeller_recommend_products(List<ProductMessage> seller_recommend_products) {
        this.seller_recommend_products = seller_recommend_products;
    }

    public String getDouble_commission() {
        return double_commission;
    }

    public void setDouble_commission(String double_commission) {
        this.double_commission = double_commission;
    }

    public boolean isShow_favorite_button() {
        return show_favorite_button;
    }

    public void setShow_favorite_button(boolean show_favorite_button) {
        this.show_favorite_button = show_favorite_button;
    }

    public boolean isShow_material_label() {
        return show_material_label;
    }

    public void setShow_material_label(boolean show_material_label) {
        this.show_material_label = show_material_label;
    }

    public boolean isShow_material_button() {
        return show_material_button;
    }

    public void setShow_material_button(boolean show_material_button) {
        this.show_material_button = show_material_button;
    }

    public String getJoin_membership_image() {
        return join_membership_image;
    }

    public void setJoin_membership_image(String join_membership_image) {
        this.join_membership_image = join_membership_image;
    }


    /**
     * ProductLive is a non-static inner class: each instance keeps a reference to the
     * CommodityDetailData it was created with. Code outside must create it through an existing
     * instance, for example detail.new ProductLive().
     */
    public class ProductLive {
        String product_id;
        String live_room_id;
        String im_room_id;
        String pull_url;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * These accessors use camelCase names over snake_case fields, so JavaBeans introspection
         * reports a property called liveRoomId while the field is live_room_id. Tools that go by
         * field name and tools that go by accessor name therefore see different keys.
         */
        public String getLiveRoomId() {
            return live_room_id;
        }

        public void setLiveRoomId(String live_room_id) {
            this.live_room_id = live_room_id;
        }

        public String getImRoomId() {
            return im_room_id;
        }

        public void setImRoomId(String im_room_id) {
            this.im_room_id = im_room_id;
        }

        public String getPullUrl() {
            return pull_url;
        }

        public void setPullUrl(String pull_url) {
            this.pull_url = pull_url;
        }
    }

    /**
     * Reads 0 when never set, and returns the value exactly as stored, with no mapping to a named
     * state.
     */
    public int getShow_spell_group_button() {
        return show_spell_group_button;
    }

    public void setShow_spell_group_button(int show_spell_group_button) {
        this.show_spell_group_button = show_spell_group_button;
    }

    public SpellGroupInfo getSpell_group_info() {
        return spell_group_info;
    }

    public SpellGroupTip getSpell_group_tip() {
        return spell_group_tip;
    }

    public void setSpell_group_info(SpellGroupInfo spell_group_info) {
        this.spell_group_info = spell_group_info;
    }

    public void setSpell_group_tip(SpellGroupTip spell_group_tip) {
        this.spell_group_tip = spell_group_tip;
    }

    /**
     * Another non-static inner class, created through an enclosing instance like ProductLive.
     * Values such as has_joined and is_opener are text, so any check on them is a string
     * comparison and null must be handled.
     */
    public class SpellGroupInfo {
        String id; // 团ID
        String deadline_at; // 结束时间
        String member_num;		// 拼团数量
        String has_joined;// 是否已参团
        String status;// 拼团状态
        String is_opener;// 是否是团长
        String opener_nick_name;// 团长昵称
        String pre_status;  //预览状态 
        List<JoiningCustomerListBean> customer_list; 		//参团人列表

        public String getPre_status() {
            return pre_status;
        }

        public void setPre_status(String pre_status) {
            this.pre_status = pre_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_opener() {
            return is_opener;
        }

        public void setIs_opener(String is_opener) {
            this.is_opener = is_opener;
        }

        public String getOpener_nick_name() {
            return opener_nick_name;
        }

        public void setOpener_nick_name(String opener_nick_name) {
            this.opener_nick_name = opener_nick_name;
        }

        /**
         * deadline_at is kept as text and never parsed here, so any time comparison is left to the
         * caller.
         */
        public String getDeadline_at() {
            return deadline_at;
        }

        public void setDeadline_at(String deadline_at) {
            this.deadline_at = deadline_at;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up through
         * getCustomer_list.
         */
        public void setCustomer_list(List<JoiningCustomerListBean> customer_list) {
            this.customer_list = customer_list;
        }

        public List<JoiningCustomerListBean> getCustomer_list() {
            return customer_list;
        }

        public void setHas_joined(String has_joined) {
            this.has_joined = has_joined;
        }

        public String getHas_joined() {
            return has_joined;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
    
    /**
     * Holds only a title string and a content string. As an inner class, it carries a reference to
     * its enclosing instance like the others.
     */
    public class SpellGroupTip {
        String title;		// 标题
        String content;		// 内容

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Inner class for the meet-reduce promotion. start_at and end_at are text with no parsing, and
     * the end_at accessors are named getEndAt/setEndAt rather than after the field.
     */
    public class MeetReducePromotion{
        String activity_id;
        String activity_name;
        String start_at;

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        /**
         * Reads end_at, which is declared below. Bean tools see this as a property named endAt,
         * while start_at keeps its field spelling, so the two time values appear under differently
         * styled names.
         */
        public String getEndAt() {
            return end_at;
        }

        public void setEndAt(String end_at) {
            this.end_at = end_at;
        }

        String end_at;
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        /**
         * label_name, declared below, is independent of name and activity_name; all three are
         * stored and returned separately.
         */
        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        String label_name;
    }
}
