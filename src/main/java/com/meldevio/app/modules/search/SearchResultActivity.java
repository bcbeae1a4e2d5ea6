/*
 * Runs the product-search result screen: a search box with live suggestions, a results fragment in
 * frame_layout, and a right-hand filter drawer. Text typed in the box goes to the presenter as a
 * suggestion query, and the replies arrive in showSearchAssociate. A submitted keyword goes to the
 * fragment and to a search history saved as a JSON list in SPUtils. The fragment calls back with
 * the filter data for each result set. The drawer then shows deep copies of that data, the user
 * checks items in them, and "complete" turns the checks into conditionBean and hands it back to
 * the fragment.
 */
package com.meldevio.app.modules.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.firstpager.SearchConditionBean;
import com.dralabex.baselibrary.utils.CloneUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.adapter.BrandGridAdapter;
import com.meldevio.app.modules.search.adapter.CateGridAdapter;
import com.meldevio.app.modules.search.adapter.OtherGridAdapter;
import com.meldevio.app.modules.search.adapter.PromotionAdapter;
import com.meldevio.app.modules.search.adapter.SearchAssociateAdapter;
import com.meldevio.app.modules.search.beans.SearchAssociateBean;
import com.meldevio.app.modules.search.contract.SearchAssociateContract;
import com.meldevio.app.modules.search.contract.SearchAssociatePresenter;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.NonScrollGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity<SearchAssociatePresenter> implements SearchAssociateContract.View {

    @BindView(R.id.search_result_clear)
    FrameLayout searchClear;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.recycler_search_associate)
    RecyclerView recyclerSearchAssociate;
    /**
     * Raw JSON string read from SPUtils under "search_history"; it is parsed once into
     * historyQueue in onCreate.
     */
    private String history;
    /**
     * Past keywords ordered from oldest to newest, because searchKeywords moves a repeated keyword
     * to the end. Gson returns null when no history was stored yet, so this can be null until the
     * first search.
     */
    private List<String> historyQueue;
    /**
     * Handle of the latest suggestion request; onTextChanged disposes it before starting a new
     * one, so only the newest query stays subscribed.
     */
    public Disposable disposable;
    /**
     * When true, the next text change in the search box asks for suggestions; when false, the next
     * change hides the suggestion list. onTextChanged always sets it back to true afterwards, so a
     * false value only silences one change.
     */
    private boolean isAssociate = false;
    private SearchAssociateAdapter associateAdapter;
    Gson gson = new Gson();
    private SearchGoodResultFragment searchGoodResultFragment;
    /**
     * Filter state sent to the fragment. It lives as long as the activity, so a promotion picked
     * earlier stays selected until reset or a new pick.
     */
    private SearchConditionBean conditionBean;


    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.left_drawer)
    RelativeLayout leftDrawer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    public String search_type;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.noScrollCate)
    NonScrollGridView noScrollCate;
    @BindView(R.id.noScrollPromotion)
    NonScrollGridView noScrollPromotion;

    /**
     * Deep copies of the fragment's filter lists. The drawer's check marks are written only into
     * these copies, and the complete and reset buttons read only these.
     */
    List<SearchGoodBean.DataBean.ShBrandsBean> cloneBrandBeans;
    List<SearchGoodBean.DataBean.ShCategorysBean> cloneCateBeans;
    List<SearchGoodBean.DataBean.ShAttributesBean> cloneAttrBeans;
    List<SearchGoodBean.DataBean.ShPromotionsBean> clonePromotions;
    private CateGridAdapter cateGridAdapter;
    private BrandGridAdapter brandGridAdapter;
    private PromotionAdapter promotionAdapter;
    /**
     * Whether the category and brand grids are expanded past their collapsed size; each tap on the
     * row flips it.
     */
    private boolean cateOpen = false;
    private boolean brandOpen = false;
    @BindView(R.id.rl_cate_nine)
    RelativeLayout rlCateNine;
    @BindView(R.id.rl_brand_nine)
    RelativeLayout rlBrandNine;
    @BindView(R.id.iv_cate_nine)
    ImageView ivCateNine;
    @BindView(R.id.iv_brand_nine)
    ImageView ivBrandNine;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_title_activity)
    RelativeLayout rlTitleActivity;
    @BindView(R.id.ll_condition_category)
    LinearLayout llConditionCategory;
    @BindView(R.id.ll_condition_brand)
    LinearLayout llConditionBrand;
    @BindView(R.id.ll_condition_other)
    LinearLayout llConditionOther;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.noScrollBrand)
    NonScrollGridView noScrollBrand;

    /**
     * Current search keyword. It starts from the launching bundle and is replaced on each
     * submitted search or suggestion pick.
     */
    String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        history = SPUtils.getInstance().getString("search_history");
        search_type = getIntent().getStringExtra("search_type");
        // A null or absent history yields a null list here, which searchKeywords handles by
        // creating one.
        historyQueue = gson.fromJson(history, new TypeToken<ArrayList<String>>() {
        }.getType());
        keyword = getBundleString("keyword");
        // Set before setText so that filling the box with the launch keyword counts as typing and
        // requests suggestions for it.
        isAssociate = true;
        etSearchText.setText(keyword);
        searchGoodResultFragment = SearchGoodResultFragment.getInstance(keyword);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, searchGoodResultFragment, "SearchGoodResultFragment").commit();
        conditionBean = new SearchConditionBean();
        // Drawer is 77% of the screen width, truncated to int: on a 1080 px wide screen that is
        // 831 px.
        leftDrawer.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.77);
        searchGoodResultFragment.setOnOpenDrawerListerner(new SearchGoodResultFragment.OnOpenDrawerListerner() {
            @Override
            public void onOpenListerner(SearchGoodBean.DataBean data) {
                drawerLayout.setFadingEdgeLength((int) (ScreenUtils.getScreenWidth() * 0.88));
                drawerLayout.openDrawer(Gravity.RIGHT);
            }

            @Override
            public void onRefreshCondition(SearchGoodBean.DataBean data, boolean success) {
                if (success) {
                    //品牌
                    if (data.getSh_brands() != null) {
                        cloneBrandBeans = (List) CloneUtil.deepClone(data.getSh_brands());
                    }
                    initBrand();
                    //分类
                    if (data.getSh_categorys() != null) {
                        cloneCateBeans = (List) CloneUtil.deepClone(data.getSh_categorys());
                    }
                    initCate(data);
                    //属性
                    if (data.getSh_attributes() != null) {
                        cloneAttrBeans = (List) CloneUtil.deepClone(data.getSh_attributes());
                    }
                    initAttributes();
                    //活动
                    if (data.getSh_promotions() != null) {
                        clonePromotions = (List) CloneUtil.deepClone(data.getSh_promotions());
                        // Shown here first; initPromotions hides it again if the copy turns out
                        // empty.
                        llActivity.setVisibility(View.VISIBLE);
                    } else {
                        llActivity.setVisibility(View.GONE);
                    }
                    initPromotions();
                }
            }
        });

        recyclerSearchAssociate.setLayoutManager(new LinearLayoutManager(this));
        associateAdapter = new SearchAssociateAdapter();
        recyclerSearchAssociate.setAdapter(associateAdapter);
        associateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String target_type = associateAdapter.getData().get(position).getTarget_type();
                String target_value = associateAdapter.getData().get(position).getTarget_value();
                String key_word = associateAdapter.getData().get(position).getKey_word();
                isAssociate = false;
                // A suggestion with no target type is a plain keyword, searched like typed text;
                // otherwise CommonUtil.goAnyWhere navigates by type and value.
                if (TextUtils.isEmpty(target_type)) {
                    etSearchText.setText(key_word);
                    etSearchText.setSelection(key_word.length());
                    keyword = key_word;
                    search_type = "推荐词";
                    searchKeywords(key_word);
                } else {
                    // No text change happens on this branch, so the flag is restored by hand;
                    // otherwise the next keystroke would only hide the list.
                    isAssociate = true;
                    CommonUtil.goAnyWhere(SearchResultActivity.this,target_type,target_value,"","","");
                }
            }
        });

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button follows the text length: visible for any text, invisible (still
                // taking space) when empty.
                searchClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (isAssociate) {
                    if (etSearchText.getText().toString().length() > 0) {
                        // Cancels the previous in-flight query so slow replies for older text are
                        // dropped; showSearchAssociate also checks the key against the current
                        // text.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();//dispose方法会断掉所有的订阅
                        }
                        disposable = mPresenter.searchAssociate(etSearchText.getText().toString());
                    } else {
                        recyclerSearchAssociate.setVisibility(View.GONE);
                    }
                } else {
                    recyclerSearchAssociate.setVisibility(View.GONE);
                }
                isAssociate = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Leaving either price field hides the keyboard; focus moves between these fields inside
        // the drawer.
        etMinPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSoftInput(etMinPrice);
            }
        });

        etMaxPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSoftInput(etMaxPrice);
            }
        });
    }

    @Override
    protected void onResume() {
        // Records a "page_search" analytics event on each resume, not only on first creation.
        MobclickAgent.onEvent(mContext,"page_search");
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the screen leaves the foreground, so it does not linger over
        // the next screen.
        hideSoftInput(etSearchText);
        super.onPause();
    }

    /**
     * Builds the single-choice promotion grid. Tapping an item stores its sh_id as the promotion
     * type, and passing that id to setList marks the chosen item. Tapping another item replaces
     * the choice rather than adding to it.
     */
    private void initPromotions() {
        if (clonePromotions != null && clonePromotions.size() > 0) {
            promotionAdapter = new PromotionAdapter(mContext);
            noScrollPromotion.setAdapter(promotionAdapter);
            promotionAdapter.setList(clonePromotions, "");
            noScrollPromotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    conditionBean.setPromotion_type(clonePromotions.get(i).getSh_id());
                    promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());
                }
            });
        } else {
            llActivity.setVisibility(View.GONE);
        }
    }

    //设置编辑输入框
    @OnEditorAction({R.id.et_search_text})
    boolean onEditSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //处理搜索事件
            String s = v.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (TextUtils.isEmpty(s)) {
                showToast("搜索内容不能为空");
            } else {
                keyword = s;
                search_type = "自搜词";
                searchKeywords(keyword);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends a keyword to the results fragment and records it in history. A visible fragment
     * searches at once; otherwise setNewKeyWord stores the word for the fragment to use. History
     * example: with [a, b, c] stored, searching "a" gives [b, c, a] and searching "d" gives [b, c,
     * a, d]. Each branch writes the whole list back to SPUtils as JSON.
     */
    private void searchKeywords(String s) {
        recyclerSearchAssociate.setVisibility(View.GONE);
        if (searchGoodResultFragment != null) {
            if (searchGoodResultFragment.isVisible()) {
                searchGoodResultFragment.searchNewKeyWord(s);
            } else {
                searchGoodResultFragment.setNewKeyWord(s);
            }
        }
        if (historyQueue == null) {//历史
            historyQueue = new ArrayList<>();
            historyQueue.add(s);
            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
        } else if (historyQueue.contains(s)) {//如果存在该对象
            historyQueue.remove(s);//先移除该对象
            historyQueue.add(s);//然后放到末尾
            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
        } else {
            historyQueue.add(s);
            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
        }
    }

    //分类
    private void initCate(SearchGoodBean.DataBean data) {
        if (cloneCateBeans != null && cloneCateBeans.size() > 0) {
            rlCateNine.setOnClickListener(v -> {
                if (cateOpen) {
                    ivCateNine.setImageResource(R.mipmap.search_down);
                    cateOpen = false;
                    cateGridAdapter.isShow(false);
                } else {
                    ivCateNine.setImageResource(R.mipmap.search_up);
                    cateOpen = true;
                    cateGridAdapter.isShow(true);
                }
            });
            llConditionCategory.setVisibility(View.VISIBLE);
            cateGridAdapter = new CateGridAdapter(mContext);
            noScrollCate.setAdapter(cateGridAdapter);
            cateGridAdapter.setList(cloneCateBeans);
            // Example: 5 categories show the arrow and start collapsed; tapping the header row
            // expands them and swaps the icon to search_up.
            if (cloneCateBeans.size() > 3) {
                ivCateNine.setVisibility(View.VISIBLE);
                cateGridAdapter.isShow(false);
            } else {
                ivCateNine.setVisibility(View.GONE);
            }
            noScrollCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SearchGoodBean.DataBean.ShCategorysBean cateBean = cloneCateBeans.get(i);
                    if (cateBean.isCheck()) {
                        cateBean.setCheck(false);
                    } else {
                        cateBean.setCheck(true);
                    }
                    cateGridAdapter.notifyDataSetChanged();
                }
            });
        } else {
            llConditionCategory.setVisibility(View.GONE);
        }
    }

    //品牌: the same grid, toggle and check marks as the categories.
    private void initBrand() {
        if (cloneBrandBeans != null && cloneBrandBeans.size() > 0) {
            rlBrandNine.setOnClickListener(v -> {
                brandOpen = !brandOpen;
                ivBrandNine.setImageResource(brandOpen ? R.mipmap.search_up : R.mipmap.search_down);
                brandGridAdapter.isShow(brandOpen);
            });
            llConditionBrand.setVisibility(View.VISIBLE);
            brandGridAdapter = new BrandGridAdapter(mContext, cloneBrandBeans);
            noScrollBrand.setAdapter(brandGridAdapter);
            ivBrandNine.setVisibility(cloneBrandBeans.size() > 3 ? View.VISIBLE : View.GONE);
            brandGridAdapter.isShow(cloneBrandBeans.size() <= 3);
            noScrollBrand.setOnItemClickListener((adapterView, view, i, l) -> {
                cloneBrandBeans.get(i).setCheck(!cloneBrandBeans.get(i).isCheck());
                brandGridAdapter.notifyDataSetChanged();
            });
        } else {
            llConditionBrand.setVisibility(View.GONE);
        }
    }

    //其他
    private void initAttributes() {
        llConditionOther.removeAllViews();
        if (cloneAttrBeans != null) {
            llConditionOther.setVisibility(View.VISIBLE);
            for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_search_condition_selector, null);
                TextView tvAttrName = view.findViewById(R.id.tv_attr_name);
                ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                RelativeLayout rlArrow = view.findViewById(R.id.rl_arrow);

                tvAttrName.setText(bean.getSh_attribute_name());

                if(bean.getSh_options()!= null && bean.getSh_options().size() > 3){
                    ivArrow.setVisibility(View.VISIBLE);
                }else{
                    ivArrow.setVisibility(View.GONE);
                }

                NonScrollGridView noScrollGrid = view.findViewById(R.id.noScrollGrid);
                OtherGridAdapter gridAdapter = new OtherGridAdapter(mContext);
                noScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shItem = bean.getSh_options().get(i);
                        if (shItem.isCheck()) {
                            shItem.setCheck(false);
                        } else {
                            shItem.setCheck(true);
                        }
                        gridAdapter.notifyDataSetChanged();
                    }
                });

                rlArrow.setOnClickListener(v -> {
                    // Expanded state is kept on the bean itself as attrOpen, so each attribute row
                    // toggles independently.
                    if (bean.attrOpen) {
                        ivArrow.setImageResource(R.mipmap.search_down);
                        bean.attrOpen = false;
                        gridAdapter.isShow(false);
                    } else {
                        ivArrow.setImageResource(R.mipmap.search_up);
                        bean.attrOpen = true;
                        gridAdapter.isShow(true);
                    }
                });
                noScrollGrid.setAdapter(gridAdapter);
                gridAdapter.setList(bean.getSh_options());
                // Options above 3 start collapsed with the arrow shown; a rebuild collapses them
                // again even if attrOpen was left true.
                if(bean.getSh_options()!= null && bean.getSh_options().size() > 3){
                    ivArrow.setVisibility(View.VISIBLE);
                    gridAdapter.isShow(false);
                }else{
                    ivArrow.setVisibility(View.GONE);
                }
                llConditionOther.addView(view);
            }
        } else {
            llConditionOther.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.view_back, R.id.search_result_clear, R.id.tv_reset, R.id.tv_complete, R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.search_result_clear:
                // Clearing the text goes through onTextChanged, which hides the suggestion list
                // and the clear button.
                etSearchText.setText("");
                break;
            case R.id.tv_reset:
                //重置
                if (cloneBrandBeans != null) {
                    for (SearchGoodBean.DataBean.ShBrandsBean bean : cloneBrandBeans) {
                        bean.setCheck(false);
                    }
                }
                if (cloneCateBeans != null) {
                    for (SearchGoodBean.DataBean.ShCategorysBean bean : cloneCateBeans) {
                        bean.setCheck(false);
                    }
                }
                if (cloneAttrBeans != null) {
                    for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                        if (bean.getSh_options() != null)
                            for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean attr : bean.getSh_options()) {
                                attr.setCheck(false);
                            }
                    }
                }
                if (cateGridAdapter != null)
                    cateGridAdapter.notifyDataSetChanged();
                if (brandGridAdapter != null)
                    brandGridAdapter.notifyDataSetChanged();
                initAttributes();
                etMinPrice.setText("");
                etMaxPrice.setText("");
                conditionBean.setPromotion_type("");
                if (promotionAdapter != null)
                    promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());
                break;
            case R.id.tv_complete:
                //完成
                String startPrice = etMinPrice.getText().toString().trim();
                String endPrice = etMaxPrice.getText().toString().trim();
                conditionBean.setStart_price(startPrice);
                conditionBean.setEnd_price(endPrice);
                conditionBean.setBrand_ids(null);
                if (cloneBrandBeans != null) {
                    List<String> brandIds = new ArrayList<>();
                    for (SearchGoodBean.DataBean.ShBrandsBean bean : cloneBrandBeans) {
                        if (bean.isCheck()) {
                            brandIds.add(bean.getSh_id());
                        }
                    }
                    if (!brandIds.isEmpty()) {
                        conditionBean.setBrand_ids(brandIds);
                    }
                }
                conditionBean.setCids(null);
                if (cloneCateBeans != null) {
                    List<String> cids = new ArrayList<>();
                    for (SearchGoodBean.DataBean.ShCategorysBean bean : cloneCateBeans) {
                        if (bean.isCheck()) {
                            cids.add(bean.getSh_cid());
                        }
                    }
                    if (!cids.isEmpty()) {
                        conditionBean.setCids(cids);
                    }
                }
                conditionBean.setAttributes(null);
                if (cloneAttrBeans != null) {
                    // Groups checked options by attribute id and joins their values with commas.
                    // Example: options "red" and "blue" checked under attribute id "7" give {"7":
                    // "red,blue"}. When the attribute copy exists but nothing is checked, an empty
                    // map is still set.
                    Map<String, String> mapAttrs = new HashMap<>();
                    for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                        if (bean.getSh_options() != null)
                            for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean attr : bean.getSh_options()) {
                                if (attr.isCheck()) {
                                    if (mapAttrs.containsKey(bean.getSh_attribute_id())) {
                                        String value = mapAttrs.get(bean.getSh_attribute_id());
                                        mapAttrs.put(bean.getSh_attribute_id(), value + "," + attr.getSh_value());
                                    } else {
                                        mapAttrs.put(bean.getSh_attribute_id(), attr.getSh_value());
                                    }
                                }
                            }
                    }
                    conditionBean.setAttributes(mapAttrs);
                }
                // Sends the same conditionBean instance each time, so the fragment sees the
                // promotion, prices and lists as last set here.
                searchGoodResultFragment.searchGoods(conditionBean);
                drawerLayout.closeDrawers();
                break;
            case R.id.iv_back:
                // Same path as the keyboard search key, but uses hideSoftInput on the search box
                // rather than the window's current focus.
                String s = etSearchText.getText().toString().trim();
                hideSoftInput(etSearchText);
                if (TextUtils.isEmpty(s)) {
                    showToast("搜索内容不能为空");
                } else {
                    keyword = s;
                    search_type = "自搜词";
                    searchKeywords(keyword);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadFailed(String msg) {
    }

    @Override
    public void showSearchAssociate(String searchKey, List<SearchAssociateBean> list) {
        if (etSearchText.getText().toString().length() > 0 && list != null && list.size() > 0) {
            if (etSearchText.getText().toString().equals(searchKey)) {
                associateAdapter.setNewData(list);
            }
            recyclerSearchAssociate.setVisibility(View.VISIBLE);
        } else {
            recyclerSearchAssociate.setVisibility(View.GONE);
        }
    }
}
