/*
 * A CommonBaseBean whose data wraps a list of GivingItemBean entries; each entry has a title,
 * content, image, creation time and skip_url as strings.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class GivingListBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * create_at is kept as the raw string, never parsed here; each getter returns null when its
     * field was never filled.
     */
    public static class GivingItemBean implements Serializable {
        private String skip_url;
        private String image;
        private String create_at;
        private String title;
        private String content;

        public String getContent() { return content; }
        public String getCreate_at() { return create_at; }
        public String getImage() { return image; }
        public String getSkip_url() { return skip_url; }
        public String getTitle() { return title; }
    }

    public static class DataBean implements Serializable {
        private List<GivingItemBean> list;

        public List<GivingItemBean> getList() { return list; }
    }
}
