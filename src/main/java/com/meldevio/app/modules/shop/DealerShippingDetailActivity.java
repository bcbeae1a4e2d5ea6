/*
 * Shows one shipping setting, fetched by the id passed through routing. The screen has a name, a
 * list of area groups and a block for the default fee. onCreate binds the views and injects id
 * before asking the presenter, because the request uses id. showData fills the list only when area
 * groups exist. It picks one of two radio images from open_default and, when the default is on,
 * fills the first and second weight and price with a unit chosen by delivery_type.
 */
package com.meldevio.app.modules.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.shop.DealerShippingDetailBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.DealerShippingDetailAdapter;
import com.meldevio.app.modules.shop.contract.DealerShippingDetailContract;
import com.meldevio.app.modules.shop.contract.DealerShippingDetailPresenter;
import com.meldevio.app.widget.TitlebarView;

@Route(path = "/shop/DealerShippingDetailActivity")
public class DealerShippingDetailActivity extends BaseActivity<DealerShippingDetailPresenter> implements DealerShippingDetailContract.View {
    /**
     * ARouter.inject in onCreate fills this from the intent's "id" extra.
     */
    @Autowired(name = "id")
    String id;

    @BindView(R.id.dealer_shipping_detail_titlebar)
    TitlebarView dealerShippingDetailTitlebar;
    @BindView(R.id.dealer_shipping_detail_name)
    TextView dealerShippingDetailName;
    @BindView(R.id.dealer_shipping_detail_recycler)
    RecyclerView dealerShippingDetailRecycler;
    @BindView(R.id.dealer_shipping_detail_delivery)
    ImageView dealerShippingDetailDelivery;
    @BindView(R.id.dealer_shipping_detail_nodelivery)
    ImageView dealerShippingDetailNodelivery;
    @BindView(R.id.dealer_shipping_detail_first_num)
    TextView dealerShippingDetailFirstNum;
    @BindView(R.id.dealer_shipping_detail_first_unit)
    TextView dealerShippingDetailFirstUnit;
    @BindView(R.id.dealer_shipping_detail_first_price)
    TextView dealerShippingDetailFirstPrice;
    @BindView(R.id.dealer_shipping_detail_second_num)
    TextView dealerShippingDetailSecondNum;
    @BindView(R.id.dealer_shipping_detail_second_unit)
    TextView dealerShippingDetailSecondUnit;
    @BindView(R.id.dealer_shipping_detail_second_price)
    TextView dealerShippingDetailSecondPrice;
    @BindView(R.id.dealer_shipping_detail_free_layout)
    LinearLayout dealerShippingDetailFreeLayout;

    private DealerShippingDetailAdapter shippingDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_shipping_detail);
        ButterKnife.bind(this);
        // Must run before getShippingDetail below, otherwise id would still be null when it is
        // sent.
        ARouter.getInstance().inject(this);

        dealerShippingDetailTitlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // This list never scrolls on its own, so it moves with the rest of the screen.
        dealerShippingDetailRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dealerShippingDetailRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10dp gap above every row.
                outRect.top = ScreenUtils.dp2px(10);
            }
        });
        shippingDetailAdapter = new DealerShippingDetailAdapter();
        dealerShippingDetailRecycler.setAdapter(shippingDetailAdapter);
        shippingDetailAdapter.bindToRecyclerView(dealerShippingDetailRecycler);
        mPresenter.getShippingDetail(id);

    }


    @Override
    public void showData(DealerShippingDetailBean bean) {
        dealerShippingDetailName.setText(bean.getTitle());
        if(bean.getArea_group_infos()!= null&& bean.getArea_group_infos().size()>0){
            // The delivery type is passed to the adapter before setNewData, so rows are drawn with
            // it.
            shippingDetailAdapter.setDelivery_type(bean.getDelivery_type());
            shippingDetailAdapter.setNewData(bean.getArea_group_infos());
        }

        // Only open_default "1" selects the first radio and shows the fee block. Any other value,
        // null included, selects the second radio and hides the block.
        if("1".equals(bean.getOpen_default())){
            dealerShippingDetailDelivery.setImageResource(R.mipmap.dealer_radio_selected);
            dealerShippingDetailNodelivery.setImageResource(R.mipmap.dealer_radio_unselecte);

            dealerShippingDetailFreeLayout.setVisibility(View.VISIBLE);

            dealerShippingDetailFirstNum.setText(bean.getFirst_weight());
            dealerShippingDetailSecondNum.setText(bean.getSecond_weight());
            dealerShippingDetailFirstPrice.setText(bean.getFirst_price());
            dealerShippingDetailSecondPrice.setText(bean.getSecond_price());
            // A delivery_type of "0" gives "kg" for both units. Any other value, null included,
            // gives the other unit string. Both lines test the same condition, written two ways.
            dealerShippingDetailFirstUnit.setText("0".equals(bean.getDelivery_type())?"kg":"件");
            dealerShippingDetailSecondUnit.setText(!"0".equals(bean.getDelivery_type())?"件":"kg");
        }else{
            dealerShippingDetailDelivery.setImageResource(R.mipmap.dealer_radio_unselecte);
            dealerShippingDetailNodelivery.setImageResource(R.mipmap.dealer_radio_selected);

            dealerShippingDetailFreeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }
}
