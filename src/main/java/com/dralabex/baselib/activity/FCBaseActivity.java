/*
 * Base activity that builds each screen from a shared page shell and ties its presenter,
 * navigation bar and event bus registration to the activity lifecycle. onCreate does its setup in
 * a fixed order and ends in the two abstract hooks, while onDestroy undoes the same steps in
 * roughly reverse order: event bus, presenter, commit HUD, activity stack. The FCPageHelper made
 * in onCreate is the one shared object, and basePage, baseRefreshLayout and the navigation bar all
 * come from it, so none of them may be used before onCreate runs.
 */
package com.dralabex.baselib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.empty.FCPageHelper;
import com.dralabex.baselib.widget.empty.FCPageView;
import com.dralabex.baselib.widget.empty.FCPageStateClickListener;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.EventBusManager;

import butterknife.ButterKnife;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Template of the FC screens: the base sets the page (navigation bar over requireGetLayoutId()),
 * binds the views, injects the ARouter extras and makes the presenter, then calls
 * requireSetCustomNavigationBar and requireInitUIAndData.
 */
public abstract class FCBaseActivity<P extends FCBasePresenter> extends AppCompatActivity
        implements FCPageView, FCPageStateClickListener {

    public P mPresenter;
    protected Context mContext;
    protected FCNavigationBar mNavigationBar;
    private FCPageHelper mPage;

    protected abstract int requireGetLayoutId();

    protected abstract void requireSetCustomNavigationBar(FCNavigationBar navigationBar);

    protected abstract void requireInitUIAndData(Bundle savedInstanceState);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that text views inflated through it pick up the
        // configured custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in the shared activity stack first; a duplicate add is ignored, and onDestroy
        // removes the activity again.
        UtilActivity.addActivity(this);
        // Inflates the shell with a null parent, so root is attached only by setContentView below;
        // useRefreshLayout() is read only here.
        mPage = new FCPageHelper(this, getLayoutInflater(), null, requireGetLayoutId(), useRefreshLayout(), this);
        setContentView(mPage.root);
        mNavigationBar = mPage.navigationBar;
        // Must follow setContentView, because ButterKnife looks up the bound views in the
        // activity's content.
        ButterKnife.bind(this);
        // Fills any ARouter @Autowired fields from the intent extras before the hooks read them.
        ARouter.getInstance().inject(this);
        mContext = this;
        // Created from the first type argument of the nearest generic superclass. It stays null
        // for a raw subclass, or for a presenter class without an accessible no-argument
        // constructor, so every use must be null-checked.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
        // useEventBus() is read here and again in onDestroy, and it must return the same value
        // both times so that registration and unregistration pair up.
        if (useEventBus()) {
            EventBusManager.register(this);
        }
        // Index 0 goes to the left handler, and any other index is treated as the right button.
        mNavigationBar.setGzgNavigationListener(index -> {
            if (index == 0) {
                onNavigationLeftClick();
            } else {
                onNavigationRightClick();
            }
        });
        requireSetCustomNavigationBar(mNavigationBar);
        requireInitUIAndData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusManager.unRegister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Dismisses the commit HUD before the window is torn down; FCPageHelper catches the
        // IllegalArgumentException if the window is already gone.
        mPage.hiddenCommitLoading();
        UtilActivity.removeActivity(this);
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean useRefreshLayout() {
        return false;
    }

    /**
     * The SwipeRefreshLayout around the content, or null unless useRefreshLayout() is true.
     */
    public SwipeRefreshLayout baseRefreshLayout() {
        return mPage.refreshLayout;
    }

    /**
     * Default back behaviour; override it to intercept the left button.
     */
    protected void onNavigationLeftClick() {
        finish();
    }

    protected void onNavigationRightClick() {
    }

    @Override
    public void onClickPageStateErrorView() {
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Each extra is a {key, value} pair put into the bundle as a string.
     */
    public void startActivitry(Class<?> cls, String[]... extras) {
        startActivity(intentOf(cls, extras));
    }

    /**
     * Each extra array needs at least two elements, or the lookup throws
     * ArrayIndexOutOfBoundsException. For example, {"id", "7"} makes getStringExtra("id") return
     * "7", and a later pair with the same key replaces the earlier value.
     */
    protected Intent intentOf(Class<?> cls, String[]... extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            for (String[] extra : extras) {
                intent.putExtra(extra[0], extra[1]);
            }
        }
        return intent;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public FCPageHelper basePage() {
        return mPage;
    }
}
