/*
 * Full-screen dialog with a transparent background that shows one guide image and passes taps on
 * it, together with the current step index, to a ClickImage callback. ButterKnife binds the views
 * in onCreate, after the layout is set. setNextImages later moves the dialog to step 1 by swapping
 * the image and pinning it to the bottom-left corner. Touches outside do not cancel it.
 */
package com.meldevio.app.modules.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 引导弹窗
 */
public class GuideDealerBenchDialog extends Dialog {


    @BindView(R.id.dialog_guide_dealer_bench_iv)
    ImageView dialogGuideDealerBenchIv;
    @BindView(R.id.dialog_guide_dealer_bench_root)
    View dialogGuideDealerBenchRoot;
    Activity context;
    private ClickImage clickImage;
    /**
     * Step shown. It is also the index into images and the value reported on each image tap. It
     * starts at the constructor argument and becomes 1 only in setNextImages.
     */
    int index = 0;
    int[] images = {R.mipmap.defaults, R.mipmap.defaults};


    public GuideDealerBenchDialog(@NonNull Activity context, int index, ClickImage clickImage) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.index = index;
        this.clickImage = clickImage;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //高度
        // The transparent background plus MATCH_PARENT size, reapplied on every start, let the
        // layout cover the whole screen.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_dealer_bench);
        // Must follow setContentView, since the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        ImmersionBar.with(context, this)
                .fitsSystemWindows(true)
                .init();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Needs onCreate to have run, or the image field is still null. It places the image 50 dp
     * above the bottom with left and bottom gravity, and the cast requires the image's parent to
     * be a FrameLayout.
     */
    public void setNextImages() {
        index = 1;
        dialogGuideDealerBenchIv.setImageResource(images[index]);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogGuideDealerBenchIv.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(50f));
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        dialogGuideDealerBenchIv.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.dialog_guide_dealer_bench_iv, R.id.dialog_guide_dealer_bench_root})
    public void onViewClicked(View view) {
        // The root view is bound to this handler too but has no case here, so taps outside the
        // image do nothing.
        switch (view.getId()) {
            case R.id.dialog_guide_dealer_bench_iv:
                clickImage.onClickImg(index);
                break;
        }

    }

    public interface ClickImage {
        void onClickImg(int index);
    }

}
