/*
 * Carries a DataBean whose tab_info list holds CommentTabModel entries, which is the same shape
 * GoodsCommentBean declares; callers reach the list through getData().getTab_info().
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class CommentTabBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<CommentTabModel> tab_info;

        public List<CommentTabModel> getTab_info() { return tab_info; }
    }
}
