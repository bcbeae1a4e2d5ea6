/*
 * Shows a goods page for one category or brand. It has a banner and sort bar in the list header, a
 * two-column staggered product grid that pages in 20-item steps, a row of brand or category tabs,
 * and a right-side filter drawer. onCreate reads the launch extras, builds the list and wires
 * listeners, then asks getData for page 1. The presenter answers with showSearchGood or
 * searchError. Sort, filter, tab and refresh actions clear goodList and request page 1 again. The
 * sort bar exists twice, pinned and in the header, so every sort change recolors both copies.
 */
package com.meldevio.app.modules.category;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.bean.firstpager.SearchConditionBean;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.utils.CloneUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.category.adapter.AttributesGridAdapter;
import com.meldevio.app.modules.category.adapter.CategoryGridAdapter;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;
import com.meldevio.app.modules.category.contract.CategoryDetailContract;
import com.meldevio.app.modules.category.contract.CategoryDetailPresenter;
import com.meldevio.app.modules.goods.adapter.CommonGoodsRecyclerAdapter;
import com.meldevio.app.modules.search.SearchGoodBean;
import com.meldevio.app.modules.search.adapter.PromotionAdapter;
import com.meldevio.app.widget.GoodsItemDecoration;
import com.meldevio.app.widget.NonScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CategoryDetailActivity extends BaseActivity<CategoryDetailPresenter> implements CategoryDetailContract.View {

	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.rl_head)
	RelativeLayout rlHead;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_default)
	TextView tvDefault;
	@BindView(R.id.tv_sale_volume)
	TextView tvSaleVolume;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_price_icon)
	ImageView tvPriceIcon;
	@BindView(R.id.tv_filt)
	TextView tvFilt;
	@BindView(R.id.tv_filt_layout)
	LinearLayout tvFiltLayout;
	@BindView(R.id.ll_selector)
	LinearLayout llSelector;
	@BindView(R.id.rl_arrow_right)
	RelativeLayout rlArrowRight;
	@BindView(R.id.rl_brands_selector)
	RelativeLayout rlBrandsSelector;
	@BindView(R.id.ll_condition_other)
	LinearLayout llConditionOther;

	@BindView(R.id.tl_tabs)
	TabLayout tlTabs;
	@BindView(R.id.tv_reset)
	TextView tvReset;
	@BindView(R.id.noScrollPromotion)
	NonScrollGridView noScrollPromotion;
	@BindView(R.id.ll_activity)
	LinearLayout llActivity;
	@BindView(R.id.tv_complete)
	TextView tvComplete;
	@BindView(R.id.left_drawer)
	RelativeLayout leftDrawer;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.iv_back_top)
	ImageView ivBackTop;
	@BindView(R.id.drawerLayout)
	DrawerLayout drawerLayout;
	@BindView(R.id.et_min_price)
	EditText etMinPrice;
	@BindView(R.id.et_max_price)
	EditText etMaxPrice;
	@BindView(R.id.iv_arrow)
	ImageView ivArrow;
	@BindView(R.id.tv_all_brand)
	TextView tvAllBrand;
	@BindView(R.id.shadow)
	ImageView shadow;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	private List<SearchGoodBean.DataBean.ShPromotionsBean> clonePromotions;
	/**
	 * Header-row views, including the copy of the sort bar that scrolls with the list.
	 */
	private ViewHolder holder;
	/**
	 * Tab entries from the server with an extra "全部" entry at index 0. Tab index i always maps to
	 * shBrands.get(i).
	 */
	private List<CategoryDetailBean.ShTopArrBean> shBrands;
	PagerAdapter pagerAdapter;

	/**
	 * Whether the drawer's brand/category grid shows all entries. brand_category_arrow toggles it.
	 */
	boolean isCategoryBrandAll=false;
	/**
	 * Product count reported by the server. Load-more keeps requesting pages while goodList.size()
	 * is below this.
	 */
	private int total;

	/**
	 * Products gathered across pages. It is cleared for each new query and created lazily in
	 * showSearchGood.
	 */
	private List<ProductBean> goodList;
	@BindView(R.id.textView)
	TextView textView;
	private CommonGoodsRecyclerAdapter searchGoodRecyclerAdapter;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	/**
	 * Current filter: price range, attribute map and promotion type. getGoodsFirstPage replaces it
	 * with an empty one.
	 */
	private SearchConditionBean conditionBean;
	private View emptyView;
	@BindView(R.id.brand_category_text)
	TextView brandCategoryText;
	@BindView(R.id.brand_category_arrow)
	ImageView brand_category_arrow;
	@BindView(R.id.brand_category_nsgv)
	NonScrollGridView brandCategoryNsgv;
	@BindView(R.id.category_brand_ll)
	LinearLayout categoryBrandLl;

	private View headView;
	private View footView;
	/**
	 * Index of the tab whose id equals brand_category_id from the intent. It is selected after the
	 * first load when the page was not opened from "firstpage".
	 */
	private int position=0;

	String keyword;
	/**
	 * Passed as the first presenter argument. It is true for page-1 loads from onCreate and
	 * getGoodsFirstPage, and false for load-more and drawer or sort changes.
	 */
	private boolean changeBrand = true;
	private String from;
	private SelectorPopWindow pop;
	private boolean popShowing;
	private AttributesGridAdapter categoryGridAdapter;
	private String image;
	private String title;
	private List<CategoryDetailBean.ShItemsBean.ShCategorysBean> category_brands;
	/**
	 * Screen position of the pinned sort bar, captured once before its first draw. The scroll
	 * listener compares the header copy against it.
	 */
	private int[] ll_location = new int[2];
	private PromotionAdapter promotionAdapter;
	List<SearchGoodBean.DataBean.ShAttributesBean> cloneAttrBeans;
	/**
	 * One of "new", "hot", "price_desc" or "price_asc". The three click handlers move between
	 * these values.
	 */
	String sort = "new";
	/**
	 * Ids checked in the drawer grid. getData sends them as brand ids when type is "0" and as
	 * category ids when type is "1".
	 */
	private List<String> category_brand_ids = new ArrayList<>();
	private String cid = "";
	private String brandcategoryId = "";
	/**
	 * "0" means the grid and tab id refer to brands, and "1" means categories. Any other value
	 * leaves categoryGridAdapter null, which hides the drawer grid.
	 */
	private String type = "0";
	/**
	 * Makes the delayed initial tab selection happen only once.
	 */
	private boolean isFirst = true;
	/**
	 * Stays 0 until a refresh or tab selection sets it to 1. initViews runs only while it is 0, so
	 * the tabs and pop-up are built from the first answer only.
	 */
	private int status = 0;

	/**
	 * Must run after holder and searchGoodRecyclerAdapter are created in onCreate, because it
	 * dereferences both.
	 */
	private void clickView() {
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

		ivBackTop.setOnClickListener((view -> {
					ivBackTop.setVisibility(View.GONE);
					recyclerView.scrollToPosition(0);
				})
		);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Compares the header sort bar's screen y with the saved y of the pinned bar. For
				// example, with a saved y of 200, a header bar at 180 shows the pinned copy and
				// one at 350 hides it, so the bar seems to stick at the top.
				int[] location = new int[2];
				holder.llSelector.getLocationOnScreen(location);
				if (location[1] <= ll_location[1]) {
					llSelector.setVisibility(View.VISIBLE);
				} else {
					llSelector.setVisibility(View.GONE);
				}
			}
		});
		llSelector.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removes itself so the location is read only once, on the first draw, when layout
				// is done. Until then ll_location holds {0, 0}.
				llSelector.getViewTreeObserver().removeOnPreDrawListener(this);
				llSelector.getLocationOnScreen(ll_location);
				return true;
			}
		});
		// Consumes touches while a pull-to-refresh is running, so the list cannot be scrolled or
		// tapped mid-refresh. Returning false otherwise leaves normal handling in place.
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (swipeLayout.isRefreshing()){
					return true;
				}
				return false;
			}
		});

		holder.tvFilt.setOnClickListener(view -> drawerLayout.openDrawer(Gravity.RIGHT));

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The cast relies on the StaggeredGridLayoutManager set in onCreate. Reading
				// into[1] relies on its span count of 2.
				StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)
						recyclerView.getLayoutManager();
				int[] into = new int[layoutManager.getSpanCount()];
				layoutManager.findFirstCompletelyVisibleItemPositions(into);

				// Position 0 is the header, so position 1 is the first product. When the list
				// rests with a product at position 1 fully visible at the top of a column, the
				// spans are reassigned so the top rows are laid out afresh.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && (into[0] == 1
						|| into[1] == 1)) {
					layoutManager.invalidateSpanAssignments();
				}

				into = new int[layoutManager.getSpanCount()];
				layoutManager.findFirstVisibleItemPositions(into);
				if (ivBackTop != null) {
					// The back-to-top button appears only once the first visible item in the first
					// column is past position 7, with the header counted as 0.
					if (into[0] <= 7) {
						ivBackTop.setVisibility(View.INVISIBLE);
					} else {
						ivBackTop.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		searchGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
			// The next page is derived from the loaded count, assuming full 20-item pages as
			// requested in getData. For example, 40 loaded gives 40 / 20 + 1 = 3. Nothing is
			// requested once total is reached.
			if (goodList.size() < total) {
				setSelectTag();
				changeBrand = false;
				getData(goodList.size() / Integer.valueOf("20") + 1 + "");
			}
		}, recyclerView);

		swipeLayout.setOnRefreshListener(() -> {
			// status 1 keeps initViews from rebuilding tabs when the refreshed answer arrives.
			status=1;
			getGoodsFirstPage();
		});


	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail);
		ButterKnife.bind(this);
		from = getBundleString("from");
		// The footer is shown once every product is loaded. The header holds the banner and the
		// scrolling sort-bar copy.
		footView = View.inflate(mContext, R.layout.bottom_common, null);
		headView = View.inflate(mContext, R.layout.category_detail_head, null);
		holder = new ViewHolder(headView);
		ViewGroup.LayoutParams layoutParams = holder.ivBanner.getLayoutParams();
		// The banner height is 13/34 of the screen width minus 32 dp. For example, on a 1080 px
		// screen at 3x density, (1080 - 96) * 13 / 34 ≈ 376 px.
		layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32)) * 13 / 34f);
		conditionBean = new SearchConditionBean();
		//加载商品列表
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setItemAnimator(null);
		recyclerView.addItemDecoration(new GoodsItemDecoration(ScreenUtils.dp2px(10)));
		searchGoodRecyclerAdapter = new CommonGoodsRecyclerAdapter();
		recyclerView.setAdapter(searchGoodRecyclerAdapter);
		searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);
		// The empty view stays hidden until an answer or searchError shows it. setHeaderAndEmpty
		// keeps the header visible alongside it.
		emptyView = View.inflate(mContext, R.layout.null_search, null);
		((TextView) emptyView.findViewById(R.id.tv_tip)).setText("没有找到您要的商品");
		searchGoodRecyclerAdapter.setEmptyView(emptyView);
		emptyView.setVisibility(View.GONE);
		searchGoodRecyclerAdapter.addHeaderView(headView);
		searchGoodRecyclerAdapter.setHeaderAndEmpty(true);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(300));
		searchGoodRecyclerAdapter.getEmptyView().setLayoutParams(params);
		// Called only now, because the listeners need the adapter and holder created above.
		clickView();
		// A "firstpage" launch reads bundle values, and brandcategoryId stays "" so tab 0 is
		// chosen. Other launches read intent extras, show the brand/category grid and take
		// brand_category_id to pick the initial tab.
		if ("firstpage".equals(from)) {
			cid = getBundleString("cid");
			image=getBundleString("image");
			title=getBundleString("title");
			type=getIntent().getExtras().getString("type","0");
		}else {
			type=getIntent().getStringExtra("type");
			cid = getIntent().getStringExtra("cid");
			categoryBrandLl.setVisibility(View.VISIBLE);
			brandcategoryId=getIntent().getStringExtra("brand_category_id");
			image=getIntent().getStringExtra("image");
			title=getIntent().getStringExtra("title");
		}
		if ("0".equals(type)){
			brandCategoryText.setText("店铺");
		}else {
			brandCategoryText.setText("分类");
		}
		// Only types "0" and "1" get a grid adapter. showSearchGood hides the drawer grid when it
		// is null.
		if ("0".equals(type)||"1".equals(type))
			categoryGridAdapter = new AttributesGridAdapter(mContext);
		changeBrand=true;
		ViewGroup.LayoutParams layoutParams1 = leftDrawer.getLayoutParams();
		// The drawer takes 77% of the screen width. For example, 1080 px gives 831 px.
		layoutParams1.width=(int) (ScreenUtils.getScreenWidth()*0.77);
		// This first request's answer builds the tabs, because status is still 0.
		getData("1");
	}

	@Override
	protected void onResume() {
		MobclickAgent.onEvent(mContext, "page_category_detail");
		super.onResume();
	}

	/**
	 * Restarts at page 1 with cleared filters and the default "new" sort, and recolors both
	 * sort-bar copies to match. Pull-to-refresh and tab selection both use it.
	 */
	private void getGoodsFirstPage() {
		ivBackTop.setVisibility(View.GONE);
		if (goodList != null) {
			goodList.clear();
			emptyView.setVisibility(View.GONE);
			searchGoodRecyclerAdapter.notifyDataSetChanged();
		}
		// Re-enabled because an earlier query may have turned load-more off on reaching total.
		searchGoodRecyclerAdapter.setEnableLoadMore(true);
		// A fresh conditionBean is made before resetAttr, so resetAttr clears the promotion on the
		// new object.
		conditionBean = new SearchConditionBean();
		resetAttr();
		if (!"new".equals(sort)){
			if ("hot".equals(sort)){
				tvDefault.setTextColor(getResources().getColor(R.color.text_red));
				tvSaleVolume.setTextColor(0xff222222);
				holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
				holder.tvSaleVolume.setTextColor(0xff222222);
				sort = "new";
			}else if ("price_desc".equals(sort) || "price_asc".equals(sort)){
				tvDefault.setTextColor(getResources().getColor(R.color.text_red));
				tvSaleVolume.setTextColor(0xff222222);
				holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
				holder.tvSaleVolume.setTextColor(0xff222222);
				tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
				holder.tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
				tvPrice.setTextColor(0xff222222);
				holder.tvPrice.setTextColor(0xff222222);
				sort = "new";

			}
		}
		setSelectTag();
		changeBrand=true;
		getData("1");

	}

	private void setSelectTag() {
		if (!TextUtils.isEmpty(conditionBean.getStart_price()) || !TextUtils.isEmpty(conditionBean.getEnd_price())) {


		} else if ((conditionBean.getAttributes() != null && conditionBean.getAttributes().size() != 0)) {


		} else if (!TextUtils.isEmpty(conditionBean.getPromotion_type())) {


		}else if (conditionBean.getCids() != null && conditionBean.getCids().size() != 0){


		}
	}

	private void initViews(CategoryDetailBean bean) {
		// A missing or empty first product list shows the empty view, but the tabs are still
		// built.
		if (bean.getSh_items().getSh_products()==null||bean.getSh_items().getSh_products().size()==0){
			searchError();
		}

		// Prepends an entry with an empty id, so choosing tab 0 sends an empty brand or category
		// id. Server entries move up one index.
		CategoryDetailBean.ShTopArrBean topArrBean = new CategoryDetailBean.ShTopArrBean();
		topArrBean.setSh_name("全部");
		topArrBean.setSh_id("");
		shBrands = bean.getSh_top_arr();
		shBrands.add(0, topArrBean);
		title = bean.getSh_title_name();
		tvTitle.setText(title);
		for (int j = 0; j < shBrands.size(); j++) {
			LinearLayout tabViewLL = (LinearLayout) View.inflate(mContext, R.layout.item_brand_name, null);
			TextView tvBrand = (TextView) tabViewLL.findViewById(R.id.tv_brand);
			View indicator = tabViewLL.findViewById(R.id.indicator);
			tvBrand.setText(shBrands.get(j).getSh_name());
			// Tabs are added unselected. The selection listener is attached later, so building
			// them triggers no request.
			tlTabs.addTab(tlTabs.newTab()
					.setCustomView(tabViewLL), false);
			tvBrand.setSelected(false);
			// "" matches the prepended entry. If several ids match, the last one wins.
			if (brandcategoryId.equals(shBrands.get(j).getSh_id())){
				position=j;
			}
			indicator.setSelected(false);
			shBrands.get(j).setSelect(false);
		}

		// The arrow that opens the full list appears only when there are more than 4 tabs,
		// counting "全部".
		if (shBrands.size() <= 4) {
			rlArrowRight.setVisibility(View.GONE);

		} else {
			rlArrowRight.setVisibility(View.VISIBLE);
		}
		conditionType();
		pop = new SelectorPopWindow(mContext, bean.getSh_top_arr());
		// popShowing tracks the drop-down. onDismiss below also resets it when the pop-up closes
		// by other means.
		rlArrowRight.setOnClickListener(view -> {
			if (popShowing) {
				pop.dismiss();
				popShowing = false;
				tvAllBrand.setVisibility(View.GONE);
				shadow.setVisibility(View.VISIBLE);
				ivArrow.setImageResource(R.mipmap.search_down);
			} else {

				showAsDropDown(pop, rlBrandsSelector);
				popShowing = true;
				tvAllBrand.setVisibility(View.VISIBLE);
				shadow.setVisibility(View.GONE);
				ivArrow.setImageResource(R.mipmap.search_up);
			}
		});

		pop.setOnItemClickListerner(new SelectorPopWindow.OnItemClickListerner() {
			@Override
			public void clickItem(int i) {
				// Selecting the tab fires onTabSelected, which reloads the goods.
				tlTabs.getTabAt(i).select();
				brandcategoryId=shBrands.get(i).getSh_id();
			}

			@Override
			public void onDismiss() {
				popShowing = false;
				tvAllBrand.setVisibility(View.GONE);
				ivArrow.setImageResource(R.mipmap.search_down);
			}
		});
		tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				tab.getCustomView().findViewById(R.id.tv_brand).setSelected(true);
				tab.getCustomView().findViewById(R.id.indicator).setSelected(true);
				// A selection stores the tab's id, syncs the pop-up highlight, sets status to 1
				// and reloads page 1 with filters cleared.
				brandcategoryId=shBrands.get(tab.getPosition()).getSh_id();
				pop.changeSelect(tab.getPosition());
				status=1;
				resetAttr();
				getGoodsFirstPage();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				tab.getCustomView().findViewById(R.id.tv_brand).setSelected(false);
				tab.getCustomView().findViewById(R.id.indicator).setSelected(false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		// Selection is delayed 200 ms after the tabs are added. It fires onTabSelected, so a
		// second page-1 request follows with the chosen tab's id.
		if (isFirst){
			tlTabs.postDelayed(new Runnable() {
				@Override
				public void run() {
					if ("firstpage".equals(from)){
						tlTabs.getTabAt(0).select();
						tlTabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).setSelected(true);
					}else {
						tlTabs.getTabAt(position).select();
						tlTabs.getTabAt(position).getCustomView().findViewById(R.id.indicator).setSelected(true);
					}
				}
			},200);
			isFirst=false;
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * On API 24 and above, the pop-up height is set to the space between the anchor's bottom and
	 * the screen bottom. For example, a 1920 px screen with the anchor bottom at 400 gives 1520.
	 * Older versions keep the pop-up's own height.
	 */
	public void showAsDropDown(PopupWindow popupWindow, View anchor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			popupWindow.setHeight(h);
		}
		popupWindow.showAsDropDown(anchor);
	}


	/**
	 * Handles every presenter answer. first_page marks a page-1 answer.
	 */
	@Override
	public void showSearchGood(CategoryDetailBean searchGoodBean, boolean first_page) {
		if (swipeLayout.isRefreshing())
			swipeLayout.setRefreshing(false);
		if (status==0)
			initViews(searchGoodBean);
		if (categoryGridAdapter!=null){
			brandCategoryNsgv.setAdapter(categoryGridAdapter);
			// The grid list is deep-copied only on page 1, so check marks survive load-more
			// answers. Type "0" takes brands and any other type takes categories.
			if (first_page){
				if ("0".equals(type))
					category_brands= CloneUtil.deepClone(searchGoodBean.getSh_items().getSh_brands());
				else
					category_brands= CloneUtil.deepClone(searchGoodBean.getSh_items().getSh_categorys());
			}
			// An empty list hides the grid. With more than 3 entries the grid starts collapsed
			// behind the arrow.
			if(category_brands.size()==0){
				categoryBrandLl.setVisibility(View.GONE);
			}else {
				categoryBrandLl.setVisibility(View.VISIBLE);
				categoryGridAdapter.setList(category_brands);
				if(category_brands.size()>3){
					brand_category_arrow.setVisibility(View.VISIBLE);
					categoryGridAdapter.setSize(false);
				}else {
					brand_category_arrow.setVisibility(View.GONE);
				}
				brand_category_arrow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(isCategoryBrandAll){
							isCategoryBrandAll=false;
							categoryGridAdapter.setSize(false);
							brand_category_arrow.setImageResource(R.mipmap.search_down);
						}else{
							isCategoryBrandAll=true;
							categoryGridAdapter.setSize(true);
							brand_category_arrow.setImageResource(R.mipmap.search_up);
						}
					}
				});
			}
			brandCategoryNsgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// A tap only toggles the check. tv_complete turns checked entries into request
					// ids.
					CategoryDetailBean.ShItemsBean.ShCategorysBean brand = category_brands.get(i);
					if (brand.isCheck()){
						brand.setCheck(false);
					}else {
						brand.setCheck(true);
					}
					categoryGridAdapter.notifyDataSetChanged();
				}
			});

		}else{
			categoryBrandLl.setVisibility(View.GONE);
		}
		if (first_page) {
			// The banner loads only on page 1, with 7 dp rounded corners and defaults_1 as the
			// placeholder.
			ViewTransformUtil.glideImageView(CategoryDetailActivity.this,searchGoodBean.getSh_banner(),holder.ivBanner,new RoundedCornersTransformation(ScreenUtils.dp2px(7),0),R.mipmap.defaults_1);
		}
		if (goodList==null)
			goodList=new ArrayList<>();
		if (searchGoodBean.getSh_items().getSh_products() != null) {
			// Page "1" with no products shows the empty view. Any other answer appends its
			// products, and a null product list leaves goodList unchanged.
			if ("1".equals(searchGoodBean.getSh_items().getSh_page()) &&searchGoodBean.getSh_items().getSh_products().size() == 0) {//第一页，没有数据
				if (goodList==null)
					goodList=new ArrayList<>();
				searchError();
			} else {//有数据
				if (goodList==null)
					goodList=new ArrayList<>();
				goodList.addAll(searchGoodBean.getSh_items().getSh_products());
			}
		}
		// A non-numeric sh_total makes Integer.valueOf throw a NumberFormatException.
		total = Integer.valueOf(searchGoodBean.getSh_items().getSh_total());//更新total
		if (goodList != null && goodList.size()>0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		// At most 20 items means only the first page is loaded, so the data is replaced. Otherwise
		// only the new range is announced. Example: 20 loaded plus 20 new gives an insert at 20
		// plus the header count, count 20.
		if (goodList.size() <= 20) {
			searchGoodRecyclerAdapter.setNewData(goodList);

			// Uses the selected tab, or the first tab while none is selected yet.
			searchGoodRecyclerAdapter.setStrings("品类", title, shBrands.get(Math.max(tlTabs.getSelectedTabPosition(), 0)).getSh_name());
		} else {
			searchGoodRecyclerAdapter.notifyItemRangeInserted(goodList.size() - searchGoodBean.getSh_items().getSh_products().size() + searchGoodRecyclerAdapter.getHeaderLayoutCount(), searchGoodBean.getSh_items().getSh_products().size());
			// Ends the load-more spinner for this page.
			searchGoodRecyclerAdapter.loadMoreComplete();
		}
		// When everything is loaded, load-more is turned off and the footer is shown. For example,
		// total 45 is reached on page 3, since 20 + 20 + 5 = 45.
		if (goodList.size() >= total) {
			searchGoodRecyclerAdapter.setEnableLoadMore(false);
			searchGoodRecyclerAdapter.setFooterView(footView);
			footView.setVisibility(View.VISIBLE);
		} else {
			footView.setVisibility(View.GONE);
		}
		// Attribute rows are rebuilt from a deep copy only on page 1, so checks made in the drawer
		// survive load-more. Each row gets its own grid adapter, and options beyond 3 are
		// collapsed behind its arrow.
		if (first_page){
			llConditionOther.setVisibility(View.VISIBLE);
			llConditionOther.removeAllViews();
			if (searchGoodBean.getSh_items().getSh_attributes()!=null){
				 cloneAttrBeans = CloneUtil.deepClone(searchGoodBean.getSh_items().getSh_attributes());
				 for (SearchGoodBean.DataBean.ShAttributesBean bean:cloneAttrBeans){
					 LinearLayout view = (LinearLayout)View.inflate(mContext, R.layout.view_search_condition_selector, null);
					 TextView view1 = (TextView) view.findViewById(R.id.tv_attr_name);
					 ImageView iv_arrow= (ImageView) view.findViewById(R.id.iv_arrow);
					 view1.setText(bean.getSh_attribute_name());
					 NonScrollGridView gridView = (NonScrollGridView) view.findViewById(R.id.noScrollGrid);
					 CategoryGridAdapter gridAdapter = new CategoryGridAdapter(mContext);
					 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						 @Override
						 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							 // Toggles the option's check. Checks are applied only when
							 // tv_complete is pressed.
							 SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = bean.getSh_options().get(position);
							 if (shOptionsBean.isCheck()){
								 shOptionsBean.setCheck(false);
							 }else {
								 shOptionsBean.setCheck(true);
							 }
							 gridAdapter.notifyDataSetChanged();
						 }
					 });
					 iv_arrow.setOnClickListener(new View.OnClickListener() {
						 @Override
						 public void onClick(View view) {
							 if (bean.attrOpen){
								 iv_arrow.setImageResource(R.mipmap.search_down);
							 }else {
								 iv_arrow.setImageResource(R.mipmap.search_up);
							 }
							 // The open state lives on the cloned bean, which lets it persist
							 // across rebuilds in initAttributes.
							 bean.attrOpen=!bean.attrOpen;
							 gridAdapter.setAllShow(bean.attrOpen);
						 }
					 });
					 gridView.setAdapter(gridAdapter);
					 gridAdapter.setAttrList(bean.getSh_options());
					 if (bean.getSh_options()!=null&&bean.getSh_options().size()>3){
						 iv_arrow.setVisibility(View.VISIBLE);
						 gridAdapter.setAllShow(false);
					 }else {
						 iv_arrow.setVisibility(View.GONE);
					 }
					 llConditionOther.addView(view);
				 }
			}else {
				llConditionOther.setVisibility(View.GONE);
			}
			// The promotion row is always hidden after a page-1 answer.
			llActivity.setVisibility(View.GONE);
		}
	}

	private void initPromotions() {
		if (clonePromotions!=null&&clonePromotions.size()>0){
			promotionAdapter = new PromotionAdapter(mContext);
			noScrollPromotion.setAdapter(promotionAdapter);

			promotionAdapter.setList(clonePromotions,"");
			noScrollPromotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					SearchGoodBean.DataBean.ShPromotionsBean promotion = clonePromotions.get(position);
					conditionBean.setPromotion_type(promotion.getSh_id());
					promotionAdapter.setList(clonePromotions,conditionBean.getPromotion_type());
				}
			});
		}else {
			llActivity.setVisibility(View.GONE);
		}
	}


	@Override
	public void searchError() {
		if (swipeLayout != null)
			swipeLayout.setRefreshing(false);
		emptyView.setVisibility(View.VISIBLE);
		searchGoodRecyclerAdapter.loadMoreFail();
	}

	/**
	 * 重新选择条件
	 */
	private void searchNewCondition() {
		if (goodList != null) {
			goodList.clear();
			emptyView.setVisibility(View.GONE);
			searchGoodRecyclerAdapter.notifyDataSetChanged();
		}
		// Keeps the current sort and conditionBean, unlike getGoodsFirstPage, and sends
		// changeBrand false.
		recyclerView.scrollToPosition(0);
		footView.setVisibility(View.GONE);
		setSelectTag();
		changeBrand=false;
		getData("1");
	}

	/**
	 * Rebuilds the attribute rows from cloneAttrBeans the same way the page-1 branch of
	 * showSearchGood does. resetAttr calls it so the grids redraw with cleared checks.
	 */
	private void initAttributes() {
		llConditionOther.removeAllViews();
		if (cloneAttrBeans!=null){
			for (SearchGoodBean.DataBean.ShAttributesBean bean:cloneAttrBeans){
				LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_search_condition_selector, null);
				TextView view1 = (TextView) view.findViewById(R.id.tv_attr_name);
				ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
				view1.setText(bean.getSh_attribute_name());
				NonScrollGridView gridView = (NonScrollGridView) view.findViewById(R.id.noScrollGrid);
				CategoryGridAdapter gridAdapter = new CategoryGridAdapter(mContext);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = bean.getSh_options().get(position);
						if (shOptionsBean.isCheck()) {
							shOptionsBean.setCheck(false);
						} else {
							shOptionsBean.setCheck(true);
						}
						gridAdapter.notifyDataSetChanged();
					}
				});
				if (bean.getSh_options() != null && bean.getSh_options().size() > 3) {
					iv_arrow.setVisibility(View.VISIBLE);
				} else {
					iv_arrow.setVisibility(View.GONE);
				}
				iv_arrow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (bean.attrOpen) {
							iv_arrow.setImageResource(R.mipmap.search_down);
						} else {
							iv_arrow.setImageResource(R.mipmap.search_up);
						}
						bean.attrOpen = !bean.attrOpen;
						gridAdapter.setAllShow(bean.attrOpen);
					}
				});
				gridView.setAdapter(gridAdapter);
				gridAdapter.setAttrList(bean.getSh_options());
				if (bean.getSh_options() != null && bean.getSh_options().size() > 3) {
					iv_arrow.setVisibility(View.VISIBLE);
					gridAdapter.setAllShow(false);
				} else {
					iv_arrow.setVisibility(View.GONE);
				}
				llConditionOther.addView(view);
			}
		}else {
			llConditionOther.setVisibility(View.GONE);
		}

	}


	@OnClick({R.id.rl_back, R.id.tv_complete, R.id.tv_reset, R.id.tv_default, R.id.tv_sale_volume,
	R.id.tv_price_icon, R.id.tv_price,R.id.tv_filt_layout})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.tv_complete:
				// Empty fields give empty price strings. Attributes and grid ids are gathered from
				// the drawer, then page 1 is requested and the drawer closes.
				String minPrice = etMinPrice.getText().toString().trim();
				String maxPrice = etMaxPrice.getText().toString().trim();
				conditionBean.setStart_price(minPrice);
				conditionBean.setEnd_price(maxPrice);
				conditionBean.setAttributes(null);
				if (cloneAttrBeans!=null){
					Map<String, String> attr = new HashMap<>();
					for (SearchGoodBean.DataBean.ShAttributesBean attributesBean :cloneAttrBeans) {
						if (attributesBean.getSh_options() != null) {
							for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean option : attributesBean.getSh_options()) {
								if (option.isCheck()) {
									// Checked values of one attribute are joined with commas. For
									// example, attribute "a1" with "red" and "blue" checked
									// becomes {"a1": "red,blue"}.
									if (attr.containsKey(attributesBean.getSh_attribute_id())){
										String values = attr.get(attributesBean.getSh_attribute_id());
										attr.put(attributesBean.getSh_attribute_id(),values+","+option.getSh_value());
									}else {
										attr.put(attributesBean.getSh_attribute_id(), option.getSh_value());
									}
								}
							}
						}
					}
					conditionBean.setAttributes(attr);

					category_brand_ids=new ArrayList<>();
					if (category_brands!=null){
						for (CategoryDetailBean.ShItemsBean.ShCategorysBean shCategorysBean:category_brands){
							if (shCategorysBean.isCheck()){
								// A checked grid entry contributes sh_id when type is "0" and
								// sh_cid otherwise.
								category_brand_ids.add("0".equals(type)?shCategorysBean.getSh_id():shCategorysBean.getSh_cid());
							}
						}
					}
				}
				searchNewCondition();
				drawerLayout.closeDrawers();
				break;
			case R.id.tv_reset:
				// Reset only clears the drawer selections. No request is sent until tv_complete is
				// pressed.
				resetAttr();
				break;
			case R.id.tv_default:
				clickDefault();
				break;
			case R.id.tv_sale_volume:
				clickVolume();
				break;
			case R.id.tv_price:
			case R.id.tv_price_icon:
				clickPrice();
				break;
			case R.id.tv_filt_layout:
				drawerLayout.openDrawer(Gravity.RIGHT);
				break;
			default:
				break;
		}
	}

	/**
	 * Clears every drawer selection: grid ids, attribute and grid checks, price fields and
	 * promotion type. It sends no request.
	 */
	private void resetAttr() {
		category_brand_ids=new ArrayList<>();
		if (cloneAttrBeans!=null) {
			for (SearchGoodBean.DataBean.ShAttributesBean attributesBean : cloneAttrBeans) {
				if (attributesBean.getSh_options() != null) {
					for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean option : attributesBean.getSh_options()) {
						option.setCheck(false);
					}
				}
			}
		}
		if (category_brands!=null){

			for (CategoryDetailBean.ShItemsBean.ShCategorysBean shCategorysBean:category_brands){
				shCategorysBean.setCheck(false);
			}
			// category_brands is assigned only while categoryGridAdapter exists, so the adapter is
			// non-null here.
			categoryGridAdapter.notifyDataSetChanged();
		}
		initAttributes();
		etMinPrice.setText("");
		etMaxPrice.setText("");
		conditionBean.setPromotion_type("");
		if (promotionAdapter!=null)
			promotionAdapter.setList(clonePromotions,conditionBean.getPromotion_type());
	}

	private void conditionType(){
		// Routes the header copy's sort buttons to the same handlers the pinned copy reaches
		// through @OnClick.
		holder.tvDefault.setOnClickListener(view -> clickDefault());
		holder.tvSaleVolume.setOnClickListener(view -> clickVolume());
		holder.tvPrice.setOnClickListener(view -> clickPrice());
	}

	/**
	 * Switches to "new" and reloads. Does nothing when already "new", and resets the price arrow
	 * when leaving a price sort.
	 */
	private void clickDefault() {
		if ("new".equals(sort))
			return;
		if ("hot".equals(sort)){
			tvDefault.setTextColor(getResources().getColor(R.color.text_red));
			tvSaleVolume.setTextColor(0xff222222);
			holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvSaleVolume.setTextColor(0xff222222);
			sort = "new";
			searchNewCondition();
		}else if ("price_desc".equals(sort) || "price_asc".equals(sort)){
			tvDefault.setTextColor(getResources().getColor(R.color.text_red));
			tvSaleVolume.setTextColor(0xff222222);
			holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvSaleVolume.setTextColor(0xff222222);
			tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
			tvPrice.setTextColor(0xff222222);
			holder.tvPrice.setTextColor(0xff222222);
			sort = "new";
			searchNewCondition();
		}
	}

	/**
	 * Switches to "hot" and reloads. Does nothing when already "hot".
	 */
	private void clickVolume() {
		if ("hot".equals(sort)){
			return;
		}else if ("new".equals(sort)){
			tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
			tvDefault.setTextColor(0xff222222);
			holder.tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvDefault.setTextColor(0xff222222);
			sort = "hot";
			searchNewCondition();
			return;
		}else if ("price_desc".equals(sort) || "price_asc".equals(sort)){
			tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_icon);
			tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
			tvPrice.setTextColor(0xff222222);
			holder.tvPrice.setTextColor(0xff222222);
			sort = "hot";
			searchNewCondition();
			return;
		}
	}

	/**
	 * From "new" or "hot", the first tap picks "price_desc". Later taps flip between desc and asc,
	 * so the sequence is new, desc, asc, desc. Every tap reloads page 1.
	 */
	private void clickPrice() {
		if ("new".equals(sort)){
			sort = "price_desc";
			tvSaleVolume.setTextColor(0xff222222);
			tvDefault.setTextColor(0xff222222);
			holder.tvSaleVolume.setTextColor(0xff222222);
			holder.tvDefault.setTextColor(0xff222222);
			tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
			tvPrice.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvPrice.setTextColor(getResources().getColor(R.color.text_red));
		}else if ("hot".equals(sort)){
			sort = "price_desc";
			tvSaleVolume.setTextColor(0xff222222);
			tvDefault.setTextColor(0xff222222);
			holder.tvSaleVolume.setTextColor(0xff222222);
			holder.tvDefault.setTextColor(0xff222222);
			tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
			tvPrice.setTextColor(getResources().getColor(R.color.text_red));
			holder.tvPrice.setTextColor(getResources().getColor(R.color.text_red));
		}else if ("price_desc".equals(sort)){
			sort = "price_asc";
			tvPriceIcon.setImageResource(R.mipmap.paixu_top_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_top_icon);
		}else if("price_asc".equals(sort)){
			sort = "price_desc";
			tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
			holder.tvPriceIcon.setImageResource(R.mipmap.paixu_down_icon);
		}
		searchNewCondition();
	}

	/**
	 * 按当前条件请求商品列表
	 */
	public void getData(String page) {
		// Nothing is sent while the presenter or conditionBean is missing. The tab id and grid ids
		// go into the brand slots when type is "0" and the category slots when type is "1", with
		// empty values elsewhere. For example, type "1" with id "x" sends "", "x", an empty list
		// and category_brand_ids. The fixed page size "20" matches the load-more page arithmetic.
		if (mPresenter != null && conditionBean != null) {
			mPresenter.getBrandGoodList(changeBrand,
					conditionBean.getAttributes() == null ? new HashMap<>() : conditionBean.getAttributes(),
					cid, type,
					"0".equals(type) ? brandcategoryId : "",
					"1".equals(type) ? brandcategoryId : "",
					"0".equals(type) ? category_brand_ids : new ArrayList<>(),
					"1".equals(type) ? category_brand_ids : new ArrayList<>(),
					conditionBean.getStart_price(), conditionBean.getEnd_price(),
					page, "20", sort, conditionBean.getPromotion_type());
		}
	}

	private void checkBrand(@IdRes int id) {
	}



	@Override
	protected void onPause() {
		hideSoftInput(etMaxPrice);
		super.onPause();

	}
	/**
	 * Holds the banner and the scrolling sort-bar copy from the list header. Ids match the pinned
	 * bar but are looked up inside the header view.
	 */
	static class ViewHolder{
		@BindView(R.id.iv_banner)
		ImageView ivBanner;
		@BindView(R.id.tv_default)
		TextView tvDefault;
		@BindView(R.id.tv_sale_volume)
		TextView tvSaleVolume;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_price_icon)
		ImageView tvPriceIcon;
		@BindView(R.id.tv_filt)
		TextView tvFilt;
		@BindView(R.id.tv_filt_layout)
		LinearLayout tvFiltLayout;
		@BindView(R.id.ll_selector)
		LinearLayout llSelector;

		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
}
