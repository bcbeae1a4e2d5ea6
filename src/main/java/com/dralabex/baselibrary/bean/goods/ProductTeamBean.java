/*
 * Holds ShTeamListBean records nested under a DataBean that has no fields. Each record is a
 * read-only team entry with an avatar, a nickname, a join count, an end time, a self flag and an
 * id, all kept as strings.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class ProductTeamBean extends CommonBaseBean {


    public static class DataBean implements Serializable {


        public static class ShTeamListBean implements Serializable {
            private String sh_headimgurl;
            private String sh_nick_name;
            private String sh_poor_join_num;
            private String sh_end_at;
            /**
             * sh_is_myself is a string, not a boolean, so callers must compare its text; sh_end_at
             * is likewise unparsed text.
             */
            private String sh_is_myself;
            private String sh_id;

            public String getSh_end_at() { return sh_end_at; }
            public String getSh_headimgurl() { return sh_headimgurl; }
            public String getSh_id() { return sh_id; }
            public String getSh_is_myself() { return sh_is_myself; }
            public String getSh_nick_name() { return sh_nick_name; }
            public String getSh_poor_join_num() { return sh_poor_join_num; }
        }
    }
}
