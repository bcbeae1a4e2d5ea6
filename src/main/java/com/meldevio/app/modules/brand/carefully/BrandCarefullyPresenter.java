/*
 * Supplies brand list pages without a network call. requestData remembers the page and, after an
 * 800 ms delay on a Handler, passes getTestData's fixed list to the view through loadSuccess.
 */
package com.meldevio.app.modules.brand.carefully;

import android.os.Handler;

import com.dralabex.baselibrary.bean.brand.BrandCarefullyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌精选
 */
public class BrandCarefullyPresenter extends BrandCarefullyContract.Presenter {
    /**
     * The page that getTestData reads; it is set when a request is made and set again inside each
     * delayed callback.
     */
    private int page;

    @Override
    public void requestData(int page) {
        this.page = page;
        final int requestedPage = page;
        // new Handler() binds to the calling thread's Looper, so loadSuccess runs on that thread,
        // which is the UI thread when the activity makes the call; on a thread without a Looper
        // the constructor throws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each callback restores the page it was requested with, so a second request
                // inside the 800 ms window does not change what this callback reads.
                BrandCarefullyPresenter.this.page = requestedPage;
                mView.loadSuccess(getTestData());
            }
        }, 800);
    }

    private List<BrandCarefullyInfo> getTestData() {
        // Page 3 and every page above it come back empty, which is what ends paging in the
        // activity; pages 1 and 2, and any lower page, get the same four entries.
        if (page >= 3)
            return new ArrayList<>();
        List<BrandCarefullyInfo> data = new ArrayList<>();
        data.add(new BrandCarefullyInfo("", "兰蔻 Lancome", "http://image.shop.example/data/public/201909/20190924/2019092411295353130.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        data.add(new BrandCarefullyInfo("", "SK-II", "http://image.shop.example/data/public/201909/20190924/2019092411295495103.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        data.add(new BrandCarefullyInfo("", "巴黎欧莱雅L‘oreal Paris", "http://image.shop.example/data/public/201909/20190924/2019092411295474536.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        data.add(new BrandCarefullyInfo("", "SK-II SK-II", "http://image.shop.example/data/public/201909/20190924/2019092411295474536.jpg?x-oss-process=image/resize,m_fixed,w_800"));

        return data;
    }
}
