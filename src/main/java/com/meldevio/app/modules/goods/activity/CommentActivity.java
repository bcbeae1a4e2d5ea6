/*
 * Shows a product's reviews split into tabs. onCreate reads the product id, sets up the title bar
 * and asks the presenter for the first page of reviews using the stored customer token. When the
 * presenter calls showGoodsComment, one tab and one CommentFragment are built per tab entry in the
 * same order, and the tab strip and pager are then linked.
 */
package com.meldevio.app.modules.goods.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.goods.CommentTabModel;
import com.dralabex.baselibrary.bean.goods.GoodsCommentBean;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.firstpager.HomeFragmentPagerAdapter;
import com.meldevio.app.modules.goods.contract.AllCommentContract;
import com.meldevio.app.modules.goods.contract.AllCommentPresenter;
import com.meldevio.app.modules.goods.fragment.CommentFragment;
import com.meldevio.app.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * All reviews of the product in the "id" extra: one tab per review kind the server names (all,
 * with pictures, ...), each a CommentFragment of that kind.
 */
@Route(path = "/goods/CommentActivity")
public class CommentActivity extends BaseActivity<AllCommentPresenter> implements AllCommentContract.View {
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_comment_activity);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // May be null when the extra is absent; it is passed on unchanged to the request and to
        // every fragment.
        id = getIntent().getStringExtra("id");
        TitlebarView titleView = findViewById(R.id.title_view);
        titleView.setTitle(getString(R.string.goods_comment_title));
        titleView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The token is read from shared preferences under customer_token; page "1" of size "10" is
        // asked for, and the tabs come from its answer.
        mPresenter.getCommentList(SPUtils.getInstance().getString("customer_token"), "1", "10", id);
    }

    @Override
    public void showGoodsComment(GoodsCommentBean.DataBean dataBean) {
        List<Fragment> fragments = new ArrayList<>();
        List<CommentTabModel> tabs = dataBean.getTab_info();
        // A null tab list leaves the pager without pages; only the first tab is added as selected.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            // The label is the name plus its count, e.g. a tab named "All" with 12 reviews reads
            // "All(12)".
            tabLayout.addTab(tabs.get(i).getName() + "(" + tabs.get(i).getNum() + ")", i == 0);
            fragments.add(CommentFragment.getInstance(id, tabs.get(i).getType()));
        }
        viewPager.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping pages updates the tab strip through this listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
