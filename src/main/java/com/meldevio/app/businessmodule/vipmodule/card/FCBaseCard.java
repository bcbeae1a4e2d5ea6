/*
 * Base for list cards that also act as a presenter's view. The constructor binds the item view's
 * fields, stores the context, obtains a presenter through TUtil.getT with index 0 and, when one
 * comes back, registers this card with it through setIView. Of the view callbacks, only the
 * commit-loading pair does work, showing and dismissing a non-cancellable spinner HUD. The error,
 * page-loading and page-state callbacks do nothing or return null. Subclasses supply
 * onBindViewHolder for their model type T1.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class FCBaseCard<T extends FCBasePresenter, T1> extends IBaseCard<T1> implements IFCBaseView {

    protected T mPresenter;
    protected Context mContext;
    private KProgressHUD mCommitLoading;
    /**
     * mContext is cast to Activity whenever the HUD is shown or hidden, so cards built on this
     * base need an Activity as their context.
     */
    public FCBaseCard(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
    }

    @Override
    public abstract void onBindViewHolder(T1 model, int position);

    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public void baseShowError() {
    }

    @Override
    public void baseShowError(String errorMsg) {
    }

    @Override
    public void baseShowCommitLoading(String LoadingMessage) {
        // The HUD is built lazily on the first call and reused until baseHiddenCommitLoading
        // clears it. Because the label is applied only here, a later call with a different message
        // keeps the old label while the same HUD is alive.
        if (mCommitLoading == null) {
            mCommitLoading = KProgressHUD.create(mContext);
            mCommitLoading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            mCommitLoading.setBackgroundColor(Color.parseColor("#80000000"));
            // Not cancellable, so the spinner stays until baseHiddenCommitLoading runs. Each show
            // needs a matching hide.
            mCommitLoading.setCancellable(false);
            // An empty or null message leaves the HUD without a label, showing only the spinner.
            if (LoadingMessage != null && LoadingMessage.length() > 0) {
                mCommitLoading.setLabel(LoadingMessage);
            }
            if (mContext != null) {
                Activity hostActivity = (Activity) mContext;
                if (hostActivity != null) {
                    if (!hostActivity.isFinishing()
                            && !mCommitLoading.isShowing()) {
                        mCommitLoading.show();
                    }
                }
            }
        } else {
            if (!mCommitLoading.isShowing()) {
                if (mContext != null) {
                    Activity hostActivity = (Activity) mContext;
                    if (hostActivity != null) {
                        if (!hostActivity.isFinishing() && !hostActivity.hasWindowFocus()) {
                            mCommitLoading.show();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void baseHiddenCommitLoading() {
        if (mCommitLoading != null) {
            try {
                if (mContext != null) {
                    Activity hostActivity = (Activity) mContext;
                    if (hostActivity != null) {
                        if (!hostActivity.isFinishing() || mCommitLoading.isShowing()) {
                            mCommitLoading.dismiss();
                        }
                    }
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Cleared whether or not dismiss ran, so the next show call creates a fresh HUD and
        // applies its message as the label.
        mCommitLoading = null;
    }

    @Override
    public void baseShowPageLoading(boolean showPb) {
    }

    @Override
    public void baseHiddenPageLoading() {
    }

    /**
     * These page-state overloads all return null, so callers must handle a null result.
     */
    @Override
    public FCPageStateView baseRefreshPageState(int pageState) {
        return null;
    }

    @Override
    public FCPageStateView baseRefreshPageState(int pageState,
                                                        String message) {
        return null;
    }

    @Override
    public FCPageStateView baseRefreshPageState(int pageState, int imageViewPadding,
                                                        String message) {
        return null;
    }

    @Override
    public FCPageStateView baseRefreshPageStateTopOffset(int topOffset) {
        return null;
    }

    @Override
    public FCPageStateView baseRefreshPageStateBottomOffset(int bottomOffset) {
        return null;
    }
}
