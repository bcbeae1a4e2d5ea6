/*
 * Wraps the share data for a product presentation: name, path, image, head image URL, mobile,
 * market price and a list of attribute aliases. Everything is read through getters, and each
 * nested block is Serializable along with the wrapper.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class PresentationShareBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Declared before DataBean but used only as the element type of DataBean.attributes; each
     * instance holds one alias name.
     */
    public static class AttributesBean implements Serializable {
        private String alias_name;

        public String getAlias_name() { return alias_name; }
    }

    public static class DataBean implements Serializable {
        private String name;
        private String path;
        private List<AttributesBean> attributes;
        private String image;
        private String headimgurl;
        private String mobile;
        private String market_price;

        public List<AttributesBean> getAttributes() { return attributes; }
        public String getHeadimgurl() { return headimgurl; }
        public String getImage() { return image; }
        public String getMarket_price() { return market_price; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getPath() { return path; }
    }
}
