/*
 * Thin wrapper over OtherGridAdapter that exposes attribute options under category names.
 * setAttrList forwards to setList, and setAllShow forwards to isShow.
 */
package com.meldevio.app.modules.category.adapter;

import android.content.Context;

import com.meldevio.app.modules.search.SearchGoodBean;
import com.meldevio.app.modules.search.adapter.OtherGridAdapter;

import java.util.List;

/**
 * 分类商品页的属性筛选，与搜索页属性筛选相同
 */
public class CategoryGridAdapter extends OtherGridAdapter {

    public CategoryGridAdapter(Context context) {
        super(context);
    }

    public void setAttrList(List<SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        setList(list);
    }

    public void setAllShow(boolean allShow) {
        isShow(allShow);
    }
}
