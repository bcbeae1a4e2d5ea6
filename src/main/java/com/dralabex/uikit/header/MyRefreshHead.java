/*
 * Pull-to-refresh header built on ClassicsHeader that inflates the loading_lottie layout into
 * itself. It shows either a Lottie animation or a progress view, chosen once at construction by
 * actionType. In Lottie mode a listener reloads an asset composition whenever an animation ends:
 * data333.json when type is 0, data33.json otherwise. Playback then restarts from progress 0. Only
 * the three-argument constructor sets type and actionType; the other two keep type 0 and LOTTIE.
 */
package com.dralabex.uikit.header;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.dralabex.uikit.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyRefreshHead extends ClassicsHeader {

    private LottieAnimationView lottieAnimationView;
    private View root;
    private Context mContext;
    private View viewProgress;
    private TextView tvLoadTxt;
    private int type = 0;
    public static final String LOTTIE = "LOTTIE";
    public static final String PROGRESS = "PROGRESS";
    /**
     * initView compares this with LOTTIE using equals. Any other non-null string selects the
     * progress view, and null throws NullPointerException.
     */
    private String actionType = LOTTIE;

    public MyRefreshHead(Context context) {
        super(context);
        initView(context);
    }

    public MyRefreshHead(Context context, int type, String actionType) {
        super(context);
        // Both fields are assigned before initView because initView reads actionType at once.
        this.type = type;
        this.actionType = actionType;
        initView(context);
    }

    public MyRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void changeTextColor(int color) {
    }

    public void changeBackColor(int color) {
    }

    private void initView(Context context) {
        this.mContext = context;
        // With this header passed as root, the layout is attached and the returned view is the
        // header itself, so the lookups below search the header's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_lottie, this);

        root = view.findViewById(R.id.root);
        lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie);
        viewProgress = view.findViewById(R.id.view_progress);
        tvLoadTxt = (TextView) view.findViewById(R.id.tv_load_txt);

        if (actionType.equals(LOTTIE)) {
            lottieAnimationView.setVisibility(VISIBLE);
            viewProgress.setVisibility(GONE);

            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // type is read when each animation ends, not at construction, so its value at
                    // that moment picks the next file.
                    if (MyRefreshHead.this.type == 0) {
                        showLocalLottieEffects("data333");
                    } else {
                        showLocalLottieEffects("data33");
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            lottieAnimationView.setVisibility(GONE);
            viewProgress.setVisibility(VISIBLE);
        }
    }

    private void showLocalLottieEffects(String fileName) {
        // Reads fileName plus .json from the app's assets, synchronously on the calling thread.
        final LottieComposition composition = LottieComposition.Factory.fromFileSync(mContext, fileName + ".json");
        // Cancelling and resetting progress to 0 before swapping the composition makes the new
        // file play from its start.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setProgress(0f);
        lottieAnimationView.setComposition(composition);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setVisibility(View.VISIBLE);
    }
}
