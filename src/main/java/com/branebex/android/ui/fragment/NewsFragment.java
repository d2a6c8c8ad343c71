/*
 * Shows a paged news list loaded from /api/common/getHomepageList, with pull-to-refresh,
 * load-more, a type filter popup and a keyword search whose history is kept in shared preferences.
 * onCreateView inflates and binds the views once. onViewCreated then wires the filter popup,
 * search box, news list and history list, and starts the first load. Every trigger (refresh,
 * load-more, filter choice, search, history tap, cancel) sets the shared fields currentPage,
 * keywords and infoTypeId and then calls getData. getData reads those fields to build the request
 * and uses currentPage to decide whether to replace or append the results. Tapping an item opens
 * the article in H5Activity and records its URL for sharing.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.hjq.bar.TitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.R;
import com.branebex.android.ResourcesManager;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.customview.MyCheckBox;
import com.branebex.android.entity.MainInformationResponse;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.H5Activity;
import com.branebex.android.ui.adapter.MainInformationAdapter;
import com.branebex.android.ui.adapter.NewSearchHistoryAdapter;
import com.branebex.android.ui.popupwindows.InformationFilterPopup;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.widget.LoadMoreListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Serves as the LoadMoreListView's load-more listener. The view fields below are filled by
 * NewsFragment_ViewBinding when onCreateView binds, so they are null before that.
 */
public class NewsFragment extends SupportFragment implements LoadMoreListView.OnLoadMoreListener {

    ImageView back;
    TextView Tv_webTitle;
    LinearLayout all_weblayout;

    TextView clear;

    ImageView search;
    LinearLayout titleLayout;
    RelativeLayout titleLayout1;
    LinearLayout titleLayout2;
    FrameLayout webLayout;
    MyCheckBox filter;
    RecyclerView historyRecycler;
    TitleBar mTbTitleBar;
    ImageView mIvFgSearch;
    EditText mEtSearch;
    ImageView mImgClose;
    LinearLayout mLlFgSearch;
    TextView mCancel;
    LinearLayout historyLayout;
    FrameLayout fl_lodding;
    SpringView springView;
    LoadMoreListView listView;
    ImageView noContentIv;
    TextView title;
    /**
     * Shared-preferences key under which the search history is kept as one comma-separated string,
     * for example news,eth.
     */
    private static final String SEARCH_HISTORY = "INFORMATION_HISTORY";

    private MainInformationAdapter adapter;
    private View rootView;
    /**
     * URL of the last opened article, which both share methods send; it is empty until an item is
     * tapped.
     */
    private String url = "";
    /**
     * Host read from preferences in onViewCreated, empty when none is stored; article URLs are
     * built on it.
     */
    private String domain = "";
    /**
     * 1-based page requested by getData; page 1 replaces the list and any higher page appends to
     * it.
     */
    private int currentPage = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * Type filter sent as infoTypeId; null means all types and leaves the parameter out of the
     * request.
     */
    private Integer infoTypeId;
    private InformationFilterPopup filterPopup;
    /**
     * Search term; null or empty leaves the keywords parameter out of the request.
     */
    private String keywords;
    private NewSearchHistoryAdapter searchHistoryAdapter;
    /**
     * In-memory copy of the search history, rebuilt from preferences by getsearchhistory and
     * written back after each change.
     */
    private List<String> searchhistory = new ArrayList<>();

    /**
     * Stores the given string in the arguments under /bundle/key, which init later reads back into
     * mValue.
     */
    public static NewsFragment newInstance(String s) {
        LLog.w("newInstance");
        Bundle args = new Bundle();
        args.putString("/bundle/key", s);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mValue;

    /**
     * Prefers the saved-state bundle and falls back to the arguments; if both are null, mValue
     * stays null.
     */
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            mValue = savedInstanceState.getString("/bundle/key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a later call returns the same view without inflating or
        // binding again. Binding here fills the view fields before onViewCreated uses them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_information_main, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
        domain = (String) SharePreUtil.getData(getContext(), AppConstant.DOMAIN, "");
        filterPopup = new InformationFilterPopup(getContext());
        // Dismissing the popup by any route clears the list's dimming foreground (API 23 and up,
        // where View.setForeground exists) and resets the filter checkbox to unchecked with grey
        // text.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    springView.setForeground(null);
                }
                filter.setChecked(false);
                filter.setTextColor(Color.parseColor("#333333"));
            }
        });
        filterPopup.setFilterListener(new InformationFilterPopup.CheckFilterListener() {
            @Override
            public void select(boolean isAll, int filterType) {
                // Choosing all types clears infoTypeId, and any other choice filters by that type;
                // either way the list reloads from page 1.
                if (isAll) {
                    infoTypeId = null;
                } else {
                    infoTypeId = filterType;
                }
                currentPage = 1;
                getData();
                filterPopup.dismiss();
            }
        });
        // The search box, news list and history list are set up before the history is read,
        // because getsearchhistory fills the adapter that initRecyclerView creates. initListView
        // also sends the first request.
        setOnEditorActionListener();
        initListView();
        initRecyclerView();
        getsearchhistory();
    }

    private void initListView() {
        try {
            // The refresh listener is attached only on Lollipop and later, which matches the same
            // version check around onFinishFreshAndLoad in getData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                springView.setType(SpringView.Type.FOLLOW);
                springView.setListener(new OnFreshListener());
            }
            springView.setHeader(new DefaultHeader(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new MainInformationAdapter(getContext());
        listView.setOnLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes the adapter's bean list directly. The bean's id
                // becomes the aid query value of the article page on the stored domain.
                MainInformationResponse.DataBean.ListBean bean = adapter.getBeanList().get(i);
                url = "https://" + domain + "/pages/informationx.html?aid=" + bean.getCommonHomepageInfoId();
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        getData();
    }

    private void setOnEditorActionListener() { //搜索框的监听
        // 设置软键盘的搜索按钮
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and an empty box consumes it
                // without searching. A term not yet in the history (exact, case-sensitive match)
                // is appended and the whole list is saved. The list then reloads from page 1 with
                // that term.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEtSearch.getText().toString().equals("")) {
                        return true;
                    }
                    boolean flag = false;
                    if (searchhistory != null && searchhistory.size() > 0) {
                        for (int i = 0; i < searchhistory.size(); i++) {
                            if (searchhistory.get(i).equals(mEtSearch.getText().toString())) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    keywords = mEtSearch.getText().toString();
                    if (!flag) {
                        searchhistory.add(keywords);
                        // List.toString gives [news, eth]; removing spaces and brackets leaves
                        // news,eth, the form that getsearchhistory splits on commas.
                        SharePreUtil.saveData(getContext(), SEARCH_HISTORY, searchhistory.toString().replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));
                    }
                    currentPage = 1;
                    getsearchhistory();
                    getData();
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box has text.
                if (s.length() > 0) {
                    mImgClose.setVisibility(View.VISIBLE);
                } else {
                    mImgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        searchHistoryAdapter = new NewSearchHistoryAdapter(getContext());
        historyRecycler.setLayoutManager(linearLayoutManager);
        historyRecycler.setAdapter(searchHistoryAdapter);
        // 历史纪录的监听
        searchHistoryAdapter.setOnClickListener(new NewSearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // The delete icon removes that entry and saves the rest, or saves an empty string
                // once no entries remain.
                searchhistory.remove(position);
                if (searchhistory != null && searchhistory.size() > 0) {
                    SharePreUtil.saveData(getContext(), SEARCH_HISTORY, searchhistory.toString().replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));
                } else {
                    SharePreUtil.saveData(getContext(), SEARCH_HISTORY, "");
                }
                getsearchhistory();
            }

            @Override
            public void onTextClickListener(int position) {
                // Tapping an entry saves the history unchanged, puts the term in the box and
                // searches for it from page 1.
                SharePreUtil.saveData(getContext(), SEARCH_HISTORY, searchhistory.toString()
                        .replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));
                getsearchhistory();
                mEtSearch.setText((CharSequence) searchHistoryAdapter.getDatas().get(position));
                keywords = searchHistoryAdapter.getDatas().get(position);
                currentPage = 1;
                getData();
            }
        });
    }

    private void getsearchhistory() {
        // Splits the stored string on commas into a new list and hands it to the adapter. When
        // nothing is stored, the list and the adapter are left as they were.
        String userName = (String) SharePreUtil.getData(getContext(), SEARCH_HISTORY, "");
        if (userName != null && !userName.equals("")) {
            List<String> strList = Arrays.asList(userName.split(","));
            searchhistory = new ArrayList<>(strList);
            searchHistoryAdapter.setDatas(searchhistory);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared click handler for the views that are bound to onViewClicked(View); ids without a case
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Img_close: // 清除搜索框的内容
                mEtSearch.setText("");
                break;
            case R.id.cancel:  //点击取消的回调方法
                // Cancel drops the term. If the search bar is showing, it swaps back to the normal
                // title, hides the history and reloads page 1 without a keyword.
                keywords = "";
                if (titleLayout2.getVisibility() == View.VISIBLE) {
                    titleLayout2.setVisibility(View.GONE);
                    titleLayout1.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                    currentPage = 1;
                    getData();
                }
                break;
            case R.id.search:
                // Search swaps to the search bar and shows the history; the list is not reloaded
                // until a term is submitted.
                if (titleLayout1.getVisibility() == View.VISIBLE) {
                    titleLayout1.setVisibility(View.GONE);
                    titleLayout2.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.clear: // 清空历史记录
                // Clear empties both the in-memory list and the stored string.
                searchhistory.clear();
                SharePreUtil.saveData(getContext(), SEARCH_HISTORY, "");
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.spring_view:
                // A tap on the list area closes the filter popup if it is open.
                if (null != filterPopup && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                break;
        }
    }

    //点击筛选的方法
    public void onViewClicked() {
        // The checkbox state decides the action. Checked shows the popup below the title bar,
        // turns the label blue and dims the list on API 23 and up. Unchecked dismisses the popup,
        // and the dismiss listener then restores the label.
        if (filter.isChecked()) {
            filter.setTextColor(Color.parseColor("#1890FF"));
            filterPopup.showAsDropDown(titleLayout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                springView.setForeground(getContext().getResources().getDrawable(com.branebex.android.R.color.menu_pop_foregruond));
            }
        } else {
            filterPopup.dismiss();
        }
    }

    /**
     * Pull-to-refresh reloads page 1. The library's load-more callback only logs, because paging
     * comes through onloadMore from the list view.
     */
    private class OnFreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            currentPage = 1;
            getData();
        }

        @Override
        public void onLoadmore() {
            LLog.w("onLoadmore");
        }
    }

    @Override
    public void onloadMore() {
        // The page is advanced before the request (a failed page takes it back), and onSuccess
        // appends whenever currentPage is not 1.
        currentPage++;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Every load first hides the web layout with its title bar, and the history panel.
        if (all_weblayout.getVisibility() == View.VISIBLE) {
            all_weblayout.setVisibility(View.GONE);
            mTbTitleBar.setVisibility(View.GONE);
        }
        // 隐藏历史纪录
        if (historyLayout.getVisibility() == View.VISIBLE) {
            historyLayout.setVisibility(View.GONE);
        }
        // currentPage and pageSize are sent as decimal strings; the optional filters are added
        // only when set.
        GetRequest request = EasyHttp.get("/api/common/getHomepageList").params("currentPage", currentPage + "").params("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(keywords)) {
            request.params("keywords", keywords);
        }
        if (infoTypeId != null) {
            request.params("infoTypeId", infoTypeId + "");
        }
        request.execute(new ExSimpleCallBack<MainInformationResponse>(getActivity()) {
            @Override
            public void onSuccess(MainInformationResponse response) {
                // Page 1 replaces the adapter contents and shows the empty-state image when the
                // list is null or empty; later pages are appended.
                if (currentPage == 1) {
                    adapter.setData(response.getData().getList());
                    if (response.getData().getList() == null || response.getData().getList().size() < 1) {
                        noContentIv.setVisibility(View.VISIBLE);
                    } else {
                        noContentIv.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(response.getData().getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed later page takes its number back, so the next load-more asks for it
                // again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    springView.onFinishFreshAndLoad();
                }
                listView.setLoadCompleted();
                fl_lodding.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Callable from page JavaScript when this object is added to a WebView; it opens the share
     * chooser for url.
     */
    @JavascriptInterface
    public void jsCallAndroid() {
        showShare1();
    }

    /**
     * Sends url as plain text through the system chooser, titled with the site name from
     * ResourcesManager.
     */
    private void showShare1() {
        ResourcesManager resourcesManager = ResourcesManager.getInstace(getContext());
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.setType("text/plain");// 设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_TEXT, url);// 添加分享内容
        share_intent = Intent.createChooser(share_intent, resourcesManager.getSite());
        startActivity(share_intent);
    }

    /**
     * Shares url through the OnekeyShare panel with the site name as title, with single sign-on
     * turned off for authorization.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        ResourcesManager resourcesManager = ResourcesManager.getInstace(getContext());
        oks.disableSSOWhenAuthorize();
        oks.setTitle(resourcesManager.getSite());
        oks.setTitleUrl(url);
        oks.setText(url);
        oks.setUrl(url);
        oks.show(getContext());
    }

}
