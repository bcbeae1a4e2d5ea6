/*
 * Binds each pickup-goods row: a check box, the product image and texts, and a quantity field with
 * minus and plus buttons kept between 1 and the item's maxNum. Check box clicks, typing and button
 * presses report the product id and the current quantity through PickGoodsSelectListener. Typed
 * quantities are written into the list given to the constructor, and button presses write into the
 * bound item. Each quantity field also watches global layout to measure the soft keyboard, and
 * shows or hides one shared confirm bar in viewRoot through showAViewOverKeyBoard, whose state
 * lives in the view and isShowed fields.
 */
package com.meldevio.app.modules.pickgoods.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.NavigationBarUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PickGoodsListAdapter extends BaseQuickAdapter<PickGoodsBean.ItemBean, BaseViewHolder> {
    private LinearLayout viewRoot;
    private Activity activity;
    private PickGoodsSelectListener listener;
    /**
     * The text watcher indexes this list by the holder's layout position, so each index should
     * match the row shown at that position.
     */
    private List<PickGoodsBean.ItemBean> list;

    public PickGoodsListAdapter(Activity activity, LinearLayout viewRoot, List<PickGoodsBean.ItemBean> list, PickGoodsSelectListener listener) {
        super(R.layout.view_item_pick_goods);
        this.viewRoot = viewRoot;
        this.activity = activity;
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickGoodsBean.ItemBean item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        ImageView ivGood = helper.getView(R.id.iv_good);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSkus = helper.getView(R.id.tv_skus);
        TextView tvStockLess = helper.getView(R.id.tv_stock_less);
        EditText etNum = helper.getView(R.id.et_num);
        checkBox.setChecked(item.isChecked);
        checkBox.setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                listener.onCheckItem(true, item.productId, etNum.getText().toString());
            } else {
                listener.onCheckItem(false, item.productId, etNum.getText().toString());
            }
        });
        tvTitle.setText(item.name);
        tvSkus.setText(item.attributeText);
        tvStockLess.setText(String.format("保管库存数量 %s", item.custodyQty));
        // Views are recycled, so the watcher left by an earlier bind is removed first; otherwise
        // the setText below would run that old watcher.
        TextWatcher oldWatcher = (TextWatcher) etNum.getTag(R.id.et_num);
        if (oldWatcher != null) {
            etNum.removeTextChangedListener(oldWatcher);
        }
        etNum.setText(item.num);
        ViewTransformUtil.glideImageView(mContext, item.image, ivGood, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));

        // The iv_good tag marks a field that already has a layout listener, so a recycled field
        // gets only one.
        if (etNum.getTag(R.id.iv_good) == null) {
            etNum.setTag(R.id.iv_good, Boolean.TRUE);
            etNum.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Root height minus the visible frame bottom minus the navigation bar height. For
                // example, 2000 - 1200 - 0 gives 800 while the keyboard covers the bottom, and
                // about 0 once it is hidden.
                heightDifference = activity.getWindow().getDecorView().getRootView().getHeight() - rect.bottom - NavigationBarUtil.getCurrentNavigationBarHeight(activity);
                showAViewOverKeyBoard(heightDifference, etNum);
            });
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int adapter_postion = helper.getLayoutPosition();
                // Typed values above maxNum are clamped: with maxNum "5", typing "8" puts "5" back
                // and stores "5" as num. That setText re-enters this method with "5", so one edit
                // can notify the listener twice. A cleared field is stored as an empty num.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(list.get(adapter_postion).maxNum) && Integer.parseInt(s.toString()) > Integer.parseInt(list.get(adapter_postion).maxNum)) {
                    etNum.setText(list.get(adapter_postion).maxNum);
                    etNum.setSelection(("" + list.get(adapter_postion).maxNum).length());
                    list.get(adapter_postion).num = list.get(adapter_postion).maxNum;
                } else {
                    list.get(adapter_postion).num = s.toString();
                }
                if (checkBox.isChecked()) {
                    listener.onCheckItem(true, list.get(adapter_postion).productId, list.get(adapter_postion).num);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNum.setTag(R.id.et_num, watcher);
        etNum.addTextChangedListener(watcher);

        ImageView ivReduce = helper.getView(R.id.iv_reduce);
        ImageView ivPlus = helper.getView(R.id.iv_plus);
        // Empty text and an empty maxNum both count as 1, so an item with no maxNum starts with
        // both icons grey.
        int buyNum = TextUtils.isEmpty(etNum.getText().toString()) ? 1 : Integer.parseInt(etNum.getText().toString());
        int maxNum = TextUtils.isEmpty(item.maxNum) ? 1 : Integer.parseInt(item.maxNum);
        if (buyNum > 1) {
            ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce);
        } else {
            ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce_grey);
        }
        if (buyNum < maxNum) {
            ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus);
        } else {
            ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus_grey);
        }
        EditText text = etNum;
        CheckBox check = checkBox;
        // Never leaves the field below 1. "3" becomes "2", "2" becomes "1" without a toast, and
        // "1" or an empty field gives 0, which shows the toast and resets to "1". The setText also
        // fires the watcher, which updates the list entry.
        ivReduce.setOnClickListener(v -> {
            int buyNum1 = TextUtils.isEmpty(text.getText().toString()) ? 1 : Integer.parseInt(text.getText().toString());
            int maxNum1 = TextUtils.isEmpty(item.maxNum) ? 1 : Integer.parseInt(item.maxNum);
            --buyNum1;
            if (buyNum1 > 1) {
                text.setText(String.valueOf(buyNum1));
                item.num = String.valueOf(buyNum1);
                ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce);
            } else {
                if (buyNum1 == 0) {
                    ToastUtil.showToast("提货数量不能再减少啦");
                }
                text.setText("1");
                item.num = "1";
                ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce_grey);
            }
            if (buyNum1 < maxNum1) {
                ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus);
            } else {
                ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus_grey);
            }
            if (check.isChecked()) {
                listener.onCheckItem(check.isChecked(), item.productId, text.getText().toString());
            }
            text.setSelection(text.getText().toString().length());
        });
        // Increments up to maxNum. With maxNum 5, "3" becomes "4", "4" becomes "5" and greys plus
        // without a toast, and "5" gives 6, which shows the toast and stays at "5".
        ivPlus.setOnClickListener(v -> {
            int buyNum12 = TextUtils.isEmpty(text.getText().toString()) ? 1 : Integer.parseInt(text.getText().toString());
            int maxNum12 = TextUtils.isEmpty(item.maxNum) ? 1 : Integer.parseInt(item.maxNum);
            ++buyNum12;
            if (buyNum12 < maxNum12) {
                text.setText(String.valueOf(buyNum12));
                item.num = String.valueOf(buyNum12);
                ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus);
            } else {
                if (buyNum12 > maxNum12) {
                    ToastUtil.showToast("提货数量超过保管库存数量");
                }
                text.setText(String.valueOf(maxNum12));
                item.num = String.valueOf(maxNum12);
                ivPlus.setImageResource(R.mipmap.icon_pick_goods_plus_grey);
            }
            if (buyNum12 > 1) {
                ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce);
            } else {
                ivReduce.setImageResource(R.mipmap.icon_pick_goods_reduce_grey);
            }
            if (check.isChecked()) {
                listener.onCheckItem(check.isChecked(), item.productId, text.getText().toString());
            }
            text.setSelection(text.getText().toString().length());
        });
    }


    /**
     * Uses the window token of the given field; called from the confirm bar's button.
     */
    private void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The confirm bar, inflated once and shared by every row.
     */
    private View view = null;
    /**
     * Last keyboard height measured by any row's layout listener.
     */
    private int heightDifference;
    /**
     * Set when the bar is first added and cleared when it is hidden; while it is set, the next
     * call takes the hide branch.
     */
    private boolean isShowed = false;

    /**
     * The first call with a positive height inflates the bar. It pins the bar 47dp high to the
     * bottom of viewRoot, with that height as the bottom margin, and wires confirm to hide the bar
     * and the keyboard of the field passed on that call. Later calls only make the bar and
     * viewRoot visible, so the margin stays at the first measured height.
     */
    private void showAViewOverKeyBoard(int bottomHeight, EditText editText) {
        if (bottomHeight > 0 && !isShowed) {
            if (view == null) {
                view = View.inflate(activity, R.layout.item_keyboard, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
                textView.setOnClickListener(v -> {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        isShowed = false;
                    }
                    hideSoftInput(editText);
                });
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(47));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.bottomMargin = bottomHeight;
                viewRoot.addView(view, params);
                isShowed = true;
            }
            view.setVisibility(View.VISIBLE);
            viewRoot.setVisibility(View.VISIBLE);
        } else {
            // Nothing to hide until the bar exists.
            if (view != null) {
                view.setVisibility(View.GONE);
                viewRoot.setVisibility(View.GONE);
                isShowed = false;
            }
        }
    }

    /**
     * num is the field text, which may be empty after the user clears it.
     */
    public interface PickGoodsSelectListener {
        void onCheckItem(boolean isCheck, String productId, String num);
    }
}
