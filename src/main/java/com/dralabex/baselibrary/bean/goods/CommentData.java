/*
 * Holds a list of CommentMessage entries and a has_more flag, which stays false when the input
 * omits it.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class CommentData implements Serializable {
    private boolean has_more;
    private List<CommentMessage> review_list;

    public boolean isHas_more() { return has_more; }
    public List<CommentMessage> getReview_list() { return review_list; }
}
