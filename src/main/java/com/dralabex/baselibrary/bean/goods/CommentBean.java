/*
 * Wraps a CommentData payload on top of CommonBaseBean and exposes it only through getData.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CommentBean extends CommonBaseBean {
    private CommentData data;

    public CommentData getData() { return data; }
}
