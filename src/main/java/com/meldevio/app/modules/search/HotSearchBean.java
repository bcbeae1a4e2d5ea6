package com.meldevio.app.modules.search;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Hot words of the search page and the default word of its input.
 */
public class HotSearchBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sh_search_keyword;
        private List<ShHotKeywordBean> sh_hot_keyword;

        public String getSh_search_keyword() {
            return sh_search_keyword;
        }

        public List<ShHotKeywordBean> getSh_hot_keyword() {
            return sh_hot_keyword;
        }

        /**
         * A word with a target opens that target instead of searching; sh_is_hot 1 marks a
         * recommended word.
         */
        public static class ShHotKeywordBean {
            private String sh_keyword;
            private String sh_target;
            private String sh_target_id;
            private int sh_is_hot;

            public String getSh_keyword() {
                return sh_keyword;
            }

            public String getSh_target() {
                return sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }

            public int getSh_is_hot() {
                return sh_is_hot;
            }
        }
    }
}
