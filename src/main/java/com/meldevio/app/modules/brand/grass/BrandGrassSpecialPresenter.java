/*
 * Answers requestData after an 800 ms delay with a list built from fixed entries. Pages 1 and 2
 * get five items each, and page 3 onward gets an empty list, which the view treats as the end of
 * the data.
 */
package com.meldevio.app.modules.brand.grass;

import android.os.Handler;

import com.dralabex.baselibrary.bean.brand.BrandGrassSpecInfo;

import java.util.ArrayList;
import java.util.List;

public class BrandGrassSpecialPresenter extends BrandGrassSpecialContract.Presenter {

    /**
     * Page number of the most recent request. getTestData reads it to choose between five items
     * and none.
     */
    private int page;

    @Override
    public void requestData(final int page) {
        this.page = page;
        // A Handler created without a Looper argument posts to the calling thread's looper, so
        // loadSuccess runs on the thread that called requestData, which is the activity's UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BrandGrassSpecialPresenter.this.page = page;
                mView.loadSuccess(getTestData());
            }
        }, 800);
    }

    private List<BrandGrassSpecInfo> getTestData() {
        // Example: requestData(3) sets page to 3, so this returns an empty list and the view stops
        // paging.
        if (page >= 3) {
            return new ArrayList<>();
        }
        List<BrandGrassSpecInfo> list = new ArrayList<>();
        list.add(new BrandGrassSpecInfo("", "明星同款 兰蔻全新美丽人生香水", "http://image.shop.example/data/public/201909/20190924/2019092411295353130.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        list.add(new BrandGrassSpecInfo("", "明星同款 兰蔻全新美丽人生香水", "http://image.shop.example/data/public/201909/20190924/2019092411295495103.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        list.add(new BrandGrassSpecInfo("", "明星同款 兰蔻全新美丽人生香水", "http://image.shop.example/data/public/201909/20190924/2019092411295474536.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        list.add(new BrandGrassSpecInfo("", "明星同款 兰蔻全新美丽人生香水", "http://image.shop.example/data/public/201909/20190924/2019092411295474536.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        list.add(new BrandGrassSpecInfo("", "明星同款 兰蔻全新美丽人生香水", "http://image.shop.example/data/public/201909/20190924/2019092411295474536.jpg?x-oss-process=image/resize,m_fixed,w_800"));
        return list;
    }
}
