/*
 * Runs a search entry screen that shows saved search history and a hot-keyword list as chips in
 * two flow layouts, and asks the presenter for suggestions as the user types, showing them in a
 * recycler view. History is a JSON array of strings under the "search_history" preference key.
 * showSearchHistory reads it into historyQueue and renders it, search appends to it and writes it
 * back, and the delete controls remove entries. Typed, hinted and plain suggestion queries all go
 * through search, which records the keyword and opens SearchResultActivity. Items that carry a
 * target go to CommonUtil.goAnyWhere instead, and num with isShow decide how many history lines
 * are shown.
 */
package com.meldevio.app.modules.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.MessageCallBack;
import com.meldevio.app.httpservice.ApiService;
import com.meldevio.app.modules.search.adapter.SearchAssociateAdapter;
import com.meldevio.app.modules.search.beans.SearchAssociateBean;
import com.meldevio.app.modules.search.contract.SearchAssociateContract;
import com.meldevio.app.modules.search.contract.SearchAssociatePresenter;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity<SearchAssociatePresenter> implements SearchAssociateContract.View {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search_main)
    RelativeLayout rlSearchMain;
    @BindView(R.id.rl_delete_history)
    RelativeLayout rlDeleteHistory;
    @BindView(R.id.edit_ll)
    LinearLayout llEdit;
    @BindView(R.id.flow_history)
    FlowLayout flowHistory;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.flow_hot)
    FlowLayout flowHot;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.search_history_more)
    LinearLayout searchMore;
    @BindView(R.id.search_history_moreicon)
    ImageView searchHistoryMoreicon;
    @BindView(R.id.search_result_clear)
    FrameLayout searchClear;
    @BindView(R.id.recycler_search_associate)
    RecyclerView recyclerSearchAssociate;
    /**
     * Raw JSON string from the last read of "search_history" in showSearchHistory.
     */
    private String history;
    /**
     * When true, each history chip shows its delete icon. rl_delete_history and complete both flip
     * it.
     */
    private boolean isDelete;
    private ApiService apiService;
    private ConfirmDialog deleteDialog;
    /**
     * True while history is expanded to all lines. search_history_more flips it and derives num
     * from its old value.
     */
    private boolean isShow;
    private Gson gson;
    /**
     * Oldest keyword first, newest last. It stays null until history is read or the first search
     * runs, and it is set back to null when history is cleared.
     */
    private List<String> historyQueue;
    /**
     * Line count passed to flowHistory.specifyLines: 3 when collapsed, Integer.MAX_VALUE when
     * everything is shown.
     */
    private int num;
    /**
     * When non-empty, it replaces the hint from the hot list, and it is searched as the query if
     * the field is submitted empty.
     */
    String hint_word;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        gson = new Gson();
        isDelete = false;
        apiService = new ApiService();
        isShow = false;
        hint_word = getIntent().getStringExtra("hint_word");
        if(!TextUtils.isEmpty(hint_word)){
            etSearchText.setHint(hint_word);
        }
        num = 3; // 默认显示3行
        getHotSearchList();
        showSearchHistory();
        // Posting with a 200 ms delay makes the keyboard request run after onCreate has returned,
        // not while the layout is still being set up.
        etSearchText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(etSearchText);
            }
        },200);

        recyclerSearchAssociate.setLayoutManager(new LinearLayoutManager(this));
        associateAdapter = new SearchAssociateAdapter();
        recyclerSearchAssociate.setAdapter(associateAdapter);
        associateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String target_type = associateAdapter.getData().get(position).getTarget_type();
                String target_value = associateAdapter.getData().get(position).getTarget_value();
                String key_word = associateAdapter.getData().get(position).getKey_word();
                // A suggestion with no target type counts as a recommended-word search (isItem
                // true). Otherwise the user is sent to the target with no search recorded.
                if (TextUtils.isEmpty(target_type)) {
                    //搜索
                    search(key_word, true);
                } else {
                    CommonUtil.goAnyWhere(SearchHistoryActivity.this, target_type, target_value,"","","");
                }
            }
        });

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The clear button is visible only while there is text, and stays INVISIBLE, so it
                // still takes up space, when the field is empty.
                searchClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (etSearchText.getText().toString().length() > 0) {
                    // Cancels the previous suggestion request before starting a new one, so only
                    // the request for the latest text stays live. For example, typing "ab"
                    // disposes the request for "a".
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    disposable = mPresenter.searchAssociate(etSearchText.getText().toString());
                } else {
                    // Clearing the field hides suggestions at once. A response that arrives later
                    // for old text is also hidden by showSearchAssociate, because the field is
                    // empty.
                    recyclerSearchAssociate.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Request for the current suggestion lookup. Each non-empty keystroke replaces it.
     */
    public Disposable disposable;

    @Override
    protected void onResume() {
        super.onResume();
        // When returning with text in the field, this puts the caret at the end and opens the
        // keyboard again.
        if (etSearchText != null && etSearchText.getText().toString().length() > 0) {
            etSearchText.setSelection(etSearchText.getText().toString().length());
            showSoftInput(etSearchText);
        }
    }

    @Override
    protected void onRestart() {
        // Coming back from the results screen collapses history to 3 lines and reloads it from
        // preferences, so keywords saved by search before leaving now show.
        num = 3; // 默认显示3行
        isShow = false;
        showSearchHistory();
        super.onRestart();
    }


    /**
     * Rebuilds the history chips from preferences in reverse list order, so the newest shows
     * first. For example, stored ["a","b","c"] renders c, b, a. An empty stored value only hides
     * the section. onStart is what makes it visible again.
     */
    private void showSearchHistory() {
        //多行箭头
        searchHistoryMoreicon.setImageResource(num == 3 ?R.mipmap.search_down : R.mipmap.search_up);
        history = SPUtils.getInstance().getString("search_history");
        if (!TextUtils.isEmpty(history)) {
            historyQueue = gson.fromJson(history, new TypeToken<ArrayList<String>>() {}.getType());
            flowHistory.removeAllViews();
            for (int i = historyQueue.size() - 1; i >= 0; i--) {
                String string = historyQueue.get(i);
                LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.text_search, null);
                TextView tv = (TextView) linearLayout.findViewById(R.id.name);
                ImageView delete = (ImageView) linearLayout.findViewById(R.id.delete);
                delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                tv.setText(string);
                // Tapping a history chip opens results directly, without calling search, so the
                // keyword's place in history does not change.
                linearLayout.setOnClickListener(v -> startActivitry(SearchResultActivity.class,new String[]{"keyword",string},new String[]{"search_type","历史词"}));
                delete.setOnClickListener(v -> {
                            // Removes the first matching string, drops just this chip without
                            // re-rendering, and saves the shortened list.
                            historyQueue.remove(string);
                            flowHistory.removeView(linearLayout);
                            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
                        });
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets 5dp side margins and a 16dp top margin, with no bottom margin.
                // The hot list below uses the same margins.
                params.setMargins(ScreenUtils.dp2px(5), ScreenUtils.dp2px(16), ScreenUtils.dp2px(5), 0);
                flowHistory.addView(linearLayout, params);
            }
            //默认3行
            flowHistory.specifyLines(num);
        } else {
            searchHistory.setVisibility(View.GONE);
        }
    }

    @OnEditorAction(R.id.et_search_text)
    boolean onEditSearch(TextView view, int actionId, KeyEvent event) {
        // Other actions return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so input of only spaces counts as empty and falls back to the
            // hint.
            String content = view.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Empty input searches the hint as a recommended word (isItem true), and shows a toast
            // if there is no hint. Typed input is searched with isItem false. Returning true
            // consumes the search action.
            if (TextUtils.isEmpty(content)){
                if (TextUtils.isEmpty(view.getHint())) {
                    showToast("搜索内容不能为空");
                } else {
                    search(view.getHint().toString(),true);
                }
            }else{
                search(content,false);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        hideSoftInput(etSearchText);
        super.onPause();
    }

    //跳转搜索结果页 type为搜索类型
    private void search(String keyword,boolean isItem) {
        // Every branch saves the whole list back to preferences, so stored history always matches
        // historyQueue after a search.
        if (historyQueue == null) {
            historyQueue = new ArrayList<>();
            historyQueue.add(keyword);
            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
        } else {
            // A keyword already present moves to the end instead of being added twice. For
            // example, ["a","b"] searched with "a" becomes ["b","a"] and then renders a before b.
            if (historyQueue.contains(keyword)) {
                historyQueue.remove(keyword);
                historyQueue.add(keyword);
                SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
            } else {
                historyQueue.add(keyword);
                SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
            }
        }
        // isItem picks the search_type extra sent to SearchResultActivity: one value for
        // recommended words and another for typed text.
        startActivitryForResult(SearchResultActivity.class,new String[]{"keyword",keyword},new String[] {"search_type",isItem ?"推荐词":"自搜词"});
    }

    @OnClick({R.id.tv_cancle,R.id.view_back})
    void back(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                // view_back only closes the screen.
                finish();
                break;
            case R.id.tv_cancle:
                // Handles a submit the same way as the keyboard search action. The binding then
                // calls onClick with this same view, and its tv_cancle case finishes the activity,
                // so this button searches and then closes the screen.
                String content = etSearchText.getText().toString().trim();
                InputMethodManager imm = (InputMethodManager) etSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                if (TextUtils.isEmpty(content)){
                    if (TextUtils.isEmpty(etSearchText.getHint())) {
                        showToast("搜索内容不能为空");
                    } else {
                        search(etSearchText.getHint().toString(),true);
                    }
                }else{
                    search(content,false);
                }
                break;
        }
    }

    @OnClick({R.id.rl_delete_history, R.id.clear_history, R.id.search_history_more,R.id.search_result_clear,R.id.complete,R.id.tv_cancle})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_delete_history:
                // Entering delete mode shows the edit bar, shows the delete icons and expands
                // history to all lines. isShow is set to true so the next tap on "more" collapses
                // the list.
                llEdit.setVisibility(View.VISIBLE);
                rlDeleteHistory.setVisibility(View.INVISIBLE);
                isDelete = !isDelete;
                num = Integer.MAX_VALUE; //删除历史显示全部
                isShow = true;
                showSearchHistory();
                break;
            // Leaving delete mode hides the delete icons but keeps the current num, so the list
            // stays expanded until "more" is tapped.
            case R.id.complete:
                llEdit.setVisibility(View.GONE);
                rlDeleteHistory.setVisibility(View.VISIBLE);
                isDelete = !isDelete;
                showSearchHistory();
                break;
            case R.id.clear_history:
                // The confirm dialog is built on first use and then reused, so its listener is
                // attached only once.
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmDialog(mContext, "是否清空所有搜索记录？", "取消", "确定");
                    deleteDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            deleteDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            llEdit.setVisibility(View.GONE);
                            rlDeleteHistory.setVisibility(View.VISIBLE);
                            // Storing an empty string makes showSearchHistory hide the section.
                            // Setting historyQueue to null makes the next search start a new list.
                            SPUtils.getInstance().put("search_history", "");
                            historyQueue = null;
                            showSearchHistory();
                            deleteDialog.dismiss();
                        }
                    });
                }
                deleteDialog.show();
                break;
            case R.id.search_history_more: //展示多行
                // Collapses to 3 lines if expanded, otherwise shows every line. isShow is then
                // flipped to match.
                num = isShow ? 3 : Integer.MAX_VALUE;
                isShow = !isShow;
                showSearchHistory();
                break;
            case R.id.search_result_clear: //清空搜索
                etSearchText.setText("");
                break;
            // Reached after back has already run for the same tap, so the search in back happens
            // before the activity closes.
            case R.id.tv_cancle:
                finish();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Visibility follows the in-memory list, which onCreate and onRestart have loaded by the
        // time this runs.
        if (historyQueue == null || historyQueue.isEmpty()) {
            // 暂无历史记录
            searchHistory.setVisibility(View.GONE);
        } else {
            searchHistory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches hint and hot-keyword data once. On success it sets the hint and fills flowHot.
     * Failures and errors are ignored, which leaves the hot list empty.
     */
    private void getHotSearchList() {
        apiService.getHotSearchList(new MessageCallBack<HotSearchBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull HotSearchBean.DataBean data) {
                // An intent hint_word wins over the server's default keyword as the hint.
                if (TextUtils.isEmpty(hint_word)){
                    etSearchText.setHint(data.getSh_search_keyword());
                }
                int i = 0;
                while (i < data.getSh_hot_keyword().size()) {
                    final HotSearchBean.DataBean.ShHotKeywordBean bean = data.getSh_hot_keyword().get(i);
                    LinearLayout linearLayout = (LinearLayout) View.inflate(SearchHistoryActivity.this, R.layout.text_search, null);
                    TextView textView = (TextView) linearLayout.findViewById(R.id.name);
                    textView.setText(bean.getSh_keyword());
                    // Each chip is tagged with its position as a string, for example "0", "1" and
                    // so on.
                    textView.setTag(i + "");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hot chips with no target open results, with a search_type that
                            // depends on whether sh_is_hot is 1. They never add to history. Chips
                            // with a target go to goAnyWhere with the target id as a string.
                            if (TextUtils.isEmpty(bean.getSh_target())){
                                //跳转搜索结果页 type为搜索类型
                                startActivitry(SearchResultActivity.class,new String[]{"keyword",bean.getSh_keyword()},new String[] {"search_type",bean.getSh_is_hot() == 1 ?"推荐词":"热词"});
                            }else{
                                CommonUtil.goAnyWhere(mContext,bean.getSh_target(),String.valueOf(bean.getSh_target_id()),"","","");
                            }
                        }
                    });
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ScreenUtils.dp2px(5), ScreenUtils.dp2px(16), ScreenUtils.dp2px(5), 0);
                    flowHot.addView(linearLayout, params);
                    i++;
                }
                // The hot list is always limited to 3 lines, unlike history, which follows num.
                flowHot.specifyLines(3);
            }
            @Override
            public void onFail() {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private SearchAssociateAdapter associateAdapter;

    @Override
    public void loadFailed(String msg) {

    }

    /**
     * New data is applied only when the response's input equals the current text, so late replies
     * for older text do not replace newer results. Empty text or empty or null data hides the
     * list.
     */
    @Override
    public void showSearchAssociate(String input, List<SearchAssociateBean> data) {
        if (etSearchText.getText().toString().length() > 0 && data != null && data.size() > 0) {
            if (etSearchText.getText().toString().equals(input)) {
                associateAdapter.setNewData(data);
            }
            recyclerSearchAssociate.setVisibility(View.VISIBLE);
        } else {
            recyclerSearchAssociate.setVisibility(View.GONE);
        }
    }
}
