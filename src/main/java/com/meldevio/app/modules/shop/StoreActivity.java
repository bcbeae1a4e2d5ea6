/*
 * Shows a store with a bottom bar that switches between a store page and a classify page, both
 * built for the store id from the intent. onCreate binds views and injects the extras. It then
 * reuses fragments the fragment manager restored under the tags "store" and "classify", or creates
 * new ones, and registers itself as their seller-info listener. switchContent hides the current
 * fragment and shows or adds the next one, and onViewClicked pairs that with the tab highlight.
 * Seller details reported by the fragments are kept in public fields.
 */
package com.meldevio.app.modules.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.SellerBean;
import com.meldevio.app.modules.shop.interfacess.SellerBottomCallback;
import com.meldevio.app.modules.shop.interfacess.SellerInfoCallback;

@Route(path = "/shop/StoreActivity")
public class StoreActivity extends BaseActivity implements SellerInfoCallback {

    @BindView(R.id.store_index_icon)
    ImageView storeIndexIcon;
    @BindView(R.id.store_index_name)
    TextView storeIndexName;
    @BindView(R.id.store_index_ll)
    LinearLayout storeIndexLl;
    @BindView(R.id.store_classify_icon)
    ImageView storeClassifyIcon;
    @BindView(R.id.store_classify_name)
    TextView storeClassifyName;
    @BindView(R.id.store_classify_ll)
    LinearLayout storeClassifyLl;
    @BindView(R.id.store_bottom)
    LinearLayout storeBottom;
    @Autowired(name = "store_id")
    String store_id;
    @BindView(R.id.store_content)
    FrameLayout storeContent;

    private StoreFragment storeFragment;
    private StoreClassifyFragment classifyFragment;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    public String isFavorite;
    public SellerBean sellerBean;
    public String onSaleTitle;
    @Autowired(name = "is_dealer")
    String isDealer;
    @Autowired(name = "is_agent")
    String isAgent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        // The flag defaults below depend on this injection having run; a missing or empty
        // is_dealer or is_agent becomes "0".
        ARouter.getInstance().inject(this);
        isDealer = TextUtils.isEmpty(isDealer) ? "0" : isDealer;
        isAgent = TextUtils.isEmpty(isAgent) ? "0" : isAgent;
        fragmentManager = getSupportFragmentManager();
        // Fragments restored by the fragment manager are reused; new ones are created otherwise.
        storeFragment = (StoreFragment) fragmentManager.findFragmentByTag("store");
        classifyFragment = (StoreClassifyFragment) fragmentManager.findFragmentByTag("classify");
        if (storeFragment == null) {
            storeFragment = StoreFragment.getInstance(store_id, isDealer, isAgent);
        }
        if (classifyFragment == null) {
            classifyFragment = StoreClassifyFragment.getInstance(store_id);
        }
        // Callbacks are set on both fragments whether they were restored or newly created.
        storeFragment.setSellerInfoCallback(this);
        classifyFragment.setSellerInfoCallback(this);
        storeFragment.setSellerBottomCallback(new SellerBottomCallback() {
            @Override
            public void onState(boolean state) {
                // A true state hides the bottom bar and false shows it.
                storeBottom.setVisibility(state ? View.GONE : View.VISIBLE);
            }
        });
        // A restored store fragment is already added, so adding it again is skipped.
        if (!storeFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.store_content, storeFragment, "store").commit();
        }
        currentFragment = storeFragment;
        // If the classify page was visible when state was saved, switching to it here hides the
        // store page and highlights the classify tab. For example, with both fragments restored
        // and classify shown, switchContent runs hide(store).show(classify).
        if (classifyFragment.isAdded() && !classifyFragment.isHidden()) {
            onViewClicked(storeClassifyLl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.store_index_ll, R.id.store_classify_ll})
    public void onViewClicked(View view) {
        // Each case sets the _select icon and one colour value on the chosen tab, and the
        // _unselect icon and the other colour value on the other tab, before switching pages.
        switch (view.getId()) {
            case R.id.store_index_ll:
                storeIndexIcon.setImageResource(R.mipmap.store_index_select);
                storeIndexName.setTextColor(0xFFF23051);
                storeClassifyIcon.setImageResource(R.mipmap.store_classify_unselect);
                storeClassifyName.setTextColor(0xFF999FAA);
                switchContent(currentFragment, storeFragment);
                break;
            case R.id.store_classify_ll:
                storeIndexIcon.setImageResource(R.mipmap.store_index_unselect);
                storeIndexName.setTextColor(0xFF999FAA);
                storeClassifyIcon.setImageResource(R.mipmap.store_classify_select);
                storeClassifyName.setTextColor(0xFFF23051);
                switchContent(currentFragment, classifyFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 切换Fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        // Switching to the page already shown does nothing, so repeated taps commit no
        // transaction.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag given on first add matches the one onCreate looks up, so the fragment can be
            // found again after recreation. commitAllowingStateLoss lets the switch run even after
            // state has been saved, but such a switch may not be restored.
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个页面
                transaction.hide(from).add(R.id.store_content, to, to == classifyFragment ? "classify" : "store").commitAllowingStateLoss();
            } else {
                // 隐藏当前的fragment，显示下一个页面
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSellerInfo(String isFavorite, String onSaleTitle, SellerBean sellerBean) {
        // isFavorite is always stored, while a null sellerBean keeps the previous sellerBean and
        // onSaleTitle.
        this.isFavorite = isFavorite;
        if (sellerBean != null) {
            this.sellerBean = sellerBean;
            this.onSaleTitle = onSaleTitle;
        }
    }


}
