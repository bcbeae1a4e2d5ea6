/*
 * Shows a blurred background image and a status text, both taken from the fragment's arguments,
 * and hides the navigation bar that the base fragment supplies. getInstance packs the image source
 * and the tip into a Bundle. requireInitUIAndData reads them back under the same keys once the
 * views are bound. The exit view posts the login-success event through EventBusManager and then
 * finishes the hosting activity.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.R;

public class AnchorLeftFragment extends FCBaseFragment{

    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;

    private Context context;
    /**
     * The keys "image_bg" and "tip" must match the ones read back in requireInitUIAndData.
     */
    public static AnchorLeftFragment getInstance(String imageBg, String tip){
        AnchorLeftFragment anchorLeftFragment = new AnchorLeftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_bg",imageBg);
        bundle.putString("tip",tip);
        anchorLeftFragment.setArguments(bundle);
        return anchorLeftFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onClick can cast it to Activity and finish it; the cast assumes the host is an
        // Activity.
        this.context = context;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_anchor_left;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String imageBg = bundle.getString("image_bg");
        String tip = bundle.getString("tip");
        // A null or empty value skips that step, so the layout's default image or text stays in
        // place.
        if (!TextUtils.isEmpty(imageBg)){
            GlideUtil.displayBlurImage(getActivity(),imageBg,coverImage);
        }
        if (!TextUtils.isEmpty(tip)){
           tvLiveStatus.setText(tip);
        }

    }
    @OnClick(R.id.tv_exit)
    void onClick(View view) {
        if (view.getId()==R.id.tv_exit){
            // Posts the event first, then finishes the activity saved in onAttach;
            // FinishDetailDialogFragment's cancel button takes the same two steps.
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            ((Activity)context).finish();
        }
    }
}
