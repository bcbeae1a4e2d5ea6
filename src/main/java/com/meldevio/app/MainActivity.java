/*
 * Hosts the four tab fragments in one container and switches between them by hiding and showing,
 * so each tab keeps its state. A check change on the radio group drives switchContent.
 * handleIntent chooses the tab from the extras on first creation and on every new intent. After a
 * restore, tabs are found again by their "tab"+index tags and the saved curPosition. In onResume
 * the presenter fetches the cart badge count. Home refresh events and scanner results are passed
 * on to the home tab.
 */
package com.meldevio.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.managerlibrary.router.AroutePath;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.commonbean.config.SystemTabBean;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.HomeRefreshEvent;
import com.meldevio.app.businessmodule.homemodule.fragment.HomePageNewFragment;
import com.meldevio.app.businessmodule.minemodule.index.PersonalFragment;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.modules.main.MainContract;
import com.meldevio.app.modules.main.MainPresenter;
import com.meldevio.app.modules.main.beans.MessageNumberBean;
import com.meldevio.app.utils.CommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: bottom tabs home (0), VIP center (1), cart (2) and mine (3). Route /index/MainActivity.
 * Extras: position (tab), target/target_id (a push or splash-ad jump), code "1101" (the session was found invalid).
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Defaults to 0, so without a "position" extra the home tab opens first.
     */
    public int curPosition;
    public Fragment currentFragment;
    /**
     * One slot per tab, filled lazily by newTab; the index is also the radio child index and the
     * "tab"+index fragment tag.
     */
    private final Fragment[] fragments = new Fragment[4];
    private RadioGroup rgMain;
    private TextView tvCartNumber;
    private RxBus rxBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rgMain = findViewById(R.id.rg_main);
        tvCartNumber = findViewById(R.id.tv_cart_number);
        setTabTitles();
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            // The position is the child index of the checked button, so button order in the layout
            // must match the tab indices.
            int position = group.indexOfChild(group.findViewById(checkedId));
            // Skips re-committing when the current tab is checked again; a null currentFragment
            // forces the first display.
            if (position != curPosition || currentFragment == null) {
                switchContent(position);
            }
        });
        EventBusManager.register(this);
        rxBus = RxBus.$();
        // PaySuccessActivity posts "switch"/"go_recomment" before opening this screen on the home tab.
        rxBus.OnEvent(rxBus.register("switch"), o -> setRadioChecked(0));
        // Tab fragments outlive the recreation inside the FragmentManager, so they are reused by
        // tag instead of added a second time.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            curPosition = savedInstanceState.getInt("curPosition");
            currentFragment = fragments[curPosition];
            setRadioChecked(curPosition);
            if (currentFragment == null) {
                // Covers a saved tab whose fragment was not found again, e.g. one never added
                // before the save.
                switchContent(curPosition);
            }
        } else {
            handleIntent();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate to pick the same tab again.
        outState.putInt("curPosition", curPosition);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getBundleString in handleIntent read the new extras instead of the first intent's.
        setIntent(intent);
        handleIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserDataManager.getInstance().isSystemLogin()) {
            mPresenter.getMessageNumber();
        } else {
            // When not logged in the badge is hidden; otherwise getMessageNumber sets it from the
            // presenter's reply.
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
        rxBus.unregister("switch");
    }

    private void handleIntent() {
        String position = getBundleString("position");
        // "position" must be a decimal tab index 0–3: "2" opens the cart, and an empty value keeps
        // the current tab.
        int tab = TextUtils.isEmpty(position) ? curPosition : Integer.parseInt(position);
        setRadioChecked(tab);
        // If the button was already checked, no change event fires, so this call shows the tab. If
        // the listener already switched, curPosition equals tab and this is skipped.
        if (currentFragment == null || curPosition != tab) {
            switchContent(tab);
        }
        if ("1101".equals(getBundleString("code"))) {
            showToast(getString(R.string.main_login_invalid));
        }
        String target = getBundleString("target");
        if (!TextUtils.isEmpty(target)) {
            // Hands the jump target and its id on, with the remaining arguments empty.
            CommonUtil.goAnyWhere(this, target, getBundleString("target_id"), "", "", "");
        }
    }

    /** Titles of the bottom tabs from the system config's index_footer_tab, when the server sent them. */
    private void setTabTitles() {
        SystemTabBean tabBean = SystemConfigStorage.getInstance().getMainBottomTab();
        if (tabBean == null || tabBean.getList() == null) {
            return;
        }
        // Bounded by both the list and the buttons: extra server entries are ignored, missing ones
        // keep the layout titles.
        for (int i = 0; i < tabBean.getList().size() && i < rgMain.getChildCount(); i++) {
            String title = tabBean.getList().get(i).getTitle();
            if (!TextUtils.isEmpty(title)) {
                ((RadioButton) rgMain.getChildAt(i)).setText(title);
            }
        }
    }

    /**
     * Checking a button that was not checked fires the group's listener, which switches content.
     */
    public void setRadioChecked(int position) {
        ((RadioButton) rgMain.getChildAt(position)).setChecked(true);
    }

    public void switchContent(int position) {
        if (fragments[position] == null) {
            fragments[position] = newTab(position);
        }
        // The one-argument path always passes the slot's own fragment as the target.
        switchContent(currentFragment, fragments[position], position);
    }

    public void switchContent(Fragment from, Fragment to, int position) {
        curPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only when a caller passes a different fragment for a position: the old one is removed so
        // just one fragment holds each tag.
        if (fragments[position] != null && fragments[position] != to && fragments[position].isAdded()) {
            transaction.remove(fragments[position]);
        }
        fragments[position] = to;
        if (from != null && from != to) {
            // Hiding rather than removing keeps the previous tab's views and state.
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            // The tag lets onCreate find this fragment again after the activity is recreated.
            transaction.add(R.id.fl_main_content, to, "tab" + position);
        }
        // Allows switches after onSaveInstanceState, such as from onNewIntent or a bus event,
        // instead of throwing; such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
        currentFragment = to;
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 1:
                return VipCenterFragment.newInstance();
            case 2:
                // ShopCartFragment's autowiring reads its arguments; the route gives it a bundle, as its other callers do.
                return (Fragment) ARouter.getInstance().build(AroutePath.SHOP_CART_FRAGMENT).navigation();
            case 3:
                return PersonalFragment.newInstance();
            default:
                // Covers 0 and any other index.
                return HomePageNewFragment.newInstance();
        }
    }

    /** HomePageNewFragment.homeDataRefresh is the home tab's refresh hook; login and logout post this event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefresh(HomeRefreshEvent event) {
        // The instanceof test also passes over an empty slot.
        if (fragments[0] instanceof HomePageNewFragment) {
            ((HomePageNewFragment) fragments[0]).homeDataRefresh(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home tab starts the scanner from this activity (HomePageNewFragment.REQUEST_CODE).
        if (requestCode == HomePageNewFragment.REQUEST_CODE && fragments[0] != null) {
            fragments[0].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void getMessageNumber(MessageNumberBean data) {
        // A count of zero or less hides the badge; the number is set either way.
        tvCartNumber.setVisibility(data.getCart_number() > 0 ? View.VISIBLE : View.GONE);
        tvCartNumber.setText(String.valueOf(data.getCart_number()));
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }
}
