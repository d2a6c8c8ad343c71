/*
 * Shows a paged two-column grid of shop items loaded from the server, with keyword search, a
 * category filter, a sort filter, a cart-count badge and a popup that opens the address and order
 * pages in a web activity. Search and filter callbacks set the shared query fields (keywords,
 * shopClassifyId, sortType), reset currentPage to 1 and call getData. getData builds the request
 * from those fields and either replaces the grid (page 1) or appends to it. Pull-to-refresh and
 * load-more move currentPage the same way. Search history is stored in shared preferences as one
 * comma-joined string and reloaded into a list after each change.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.TitleBar;
import com.branebex.android.R;
import com.branebex.android.ResourcesManager;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MainShopResponse;
import com.branebex.android.entity.ShoppingEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.H5Activity;
import com.branebex.android.ui.activity.H5ShoppingCourseActivity;
import com.branebex.android.ui.adapter.MainShopAdapter;
import com.branebex.android.ui.adapter.NewSearchHistoryAdapter;
import com.branebex.android.ui.popupwindows.MainClassifyFilterPopup;
import com.branebex.android.ui.popupwindows.MainShopFilterPopup;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.widget.PopupWindowCompat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ShopFragment extends SupportFragment  {
    /**
     * Cached so a second onCreateView returns the same view, and ButterKnife binds the fields only
     * once.
     */
    private View rootView;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.back)
    ImageView back;

    /**
     * 搜索框
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.Img_close)
    ImageView mImgClose;

    @BindView(R.id.iv_fg_search)
    ImageView mIvFgSearch;

    @BindView(R.id.ll_fg_search)
    LinearLayout mLlFgSearch;


    @BindView(R.id.Srf)
    SmartRefreshLayout mSrf;

    @BindView(R.id.web_layout)
    FrameLayout webLayout;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.clear)
    TextView clear;

    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    /**
     * Anchor under which both filter popups drop down.
     */
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Normal title row; it swaps with titleLayout2, the search-bar row, when the search icon or
     * cancel is tapped.
     */
    @BindView(R.id.title_layout1)
    LinearLayout titleLayout1;

    @BindView(R.id.title_layout2)
    LinearLayout titleLayout2;


    private NewSearchHistoryAdapter searchHistoryAdapter;


    @BindView(R.id.Img_more)
    ImageView mImageMore;

    /**
     * Loading overlay, hidden in getData's onCompleted once any request finishes, whether it
     * succeeded or failed.
     */
    @BindView(R.id.fl_lodding)
    FrameLayout fl_lodding;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_choose_classify)
    LinearLayout ll_choose_classify;

    @BindView(R.id.tv_choose_classify)
    TextView tv_choose_classify;

    @BindView(R.id.iv_choose_classify)
    ImageView iv_choose_classify;

    @BindView(R.id.ll_choose_main_classify)
    LinearLayout ll_choose_main_classify;

    @BindView(R.id._iv_choose_shopping)
    ImageView _iv_choose_shopping;

    @BindView(R.id.tv_shopping_count)
    TextView tv_shopping_count;

    @BindView(R.id.iv_choose_main_classify)
    ImageView iv_choose_main_classify;

    @BindView(R.id.tv_choose_main_classify)
    TextView tv_choose_main_classify;


    private MainShopAdapter adapter;
    /**
     * Holds the last page address opened from this screen. Item clicks and the address/order popup
     * overwrite it, and both share methods send whatever it holds at that moment.
     */
    private String url = "https://shop.example/shop/item.html?itemid=733006";
    /**
     * Read from preferences in onViewCreated and used as the host of every built shop URL except
     * the cart link.
     */
    private String domain = "";

    private MainShopFilterPopup filterPopup;
    private MainClassifyFilterPopup mClassifyFilterPopup;
    /**
     * One-based page number; getData replaces the grid when it is 1 and appends for any other
     * value.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size; getData separately compares each later page against the literal 20 to
     * detect the last page.
     */
    private int pageSize = 20;
    /**
     * Null means no category filter, and getData then leaves the shopClassifyId parameter out.
     */
    private Integer shopClassifyId; //主分类ID
    private String sortType; //排列类型
    private String keywords;   //搜索关键字
    private static final String SEARCH_HISTORY = "MAIN_SHOP_HISTORY"; //搜索历史
    /**
     * Replaced with a new list by getsearchhistory whenever preferences hold a non-empty history
     * string.
     */
    private List<String> searchhistory = new ArrayList<>();
    /**
     * Built lazily on the first tap of the more icon, then reused.
     */
    PopupWindowCompat popupWindow;


    /**
     * Puts the key into the arguments bundle under "/bundle/key" before returning the fragment.
     */
    public static ShopFragment newInstance(String key) {
        LLog.w("newInstance");
        Bundle bundle = new Bundle();
        bundle.putString("/bundle/key", key);
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflates and binds only on the first call; later calls return the same cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_shop_main, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        domain = (String) SharePreUtil.getData(getContext(), AppConstant.DOMAIN, "");

        filterPopup = new MainShopFilterPopup(getContext());
        // Restores the gray arrow and dark text when the category popup closes, undoing the
        // highlight applied when it was opened.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_choose_classify.setBackground(getContext().getResources().getDrawable(R.drawable.ic_arrow_lightgray));
                tv_choose_classify.setTextColor(getContext().getResources().getColor(R.color.textColor_333));
            }
        });
        filterPopup.setFilterListener(new MainShopFilterPopup.CheckFilterListener() {
            @Override
            public void select(boolean allClasses, String name, int id) {
                // Choosing all classes clears the filter, so the next request carries no category.
                if (allClasses) {
                    shopClassifyId = null;
                } else {
                    shopClassifyId = id;
                }
                // Resets to the first page so the filtered result replaces the grid instead of
                // being appended.
                currentPage = 1;
                filterPopup.dismiss();
                getData();
                tv_choose_classify.setText(name);

            }
        });

        mClassifyFilterPopup = new MainClassifyFilterPopup(getContext());
        mClassifyFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_choose_main_classify.setBackground(getContext().getResources().getDrawable(R.drawable.ic_arrow_lightgray));
                tv_choose_main_classify.setTextColor(getContext().getResources().getColor(R.color.textColor_333));
            }
        });
        // Stores the chosen sort value and label, then reloads from page 1 with it.
        mClassifyFilterPopup.setFilterListener(new MainClassifyFilterPopup.CheckFilterListener() {
            @Override
            public void select(String sort,String name) {
                sortType = sort;
                tv_choose_main_classify.setText(name);
                currentPage = 1;
                getData();
            }
        });

        mSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the page before fetching (a failed page takes it back); getData appends
                // any page other than 1.
                currentPage = currentPage + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so getData replaces the list.
                currentPage = 1;
                getData();
            }
        });


        // Order matters: initListView creates the grid adapter and fires the first fetch, and
        // initRecyclerView must create searchHistoryAdapter before getsearchhistory hands it the
        // stored history.
        initZongHe();
        setOnEditorActionListener();
        initListView();
        initRecyclerView();
        getsearchhistory();

        //获取商品数量
        shoppingCartList();


    }

    //订单和地址弹窗
    private void showOrderAddressDialog() {

        // Built once; the click handlers, dismiss listener and content view are all set up only on
        // this first call.
        if (popupWindow == null) {
            popupWindow = new PopupWindowCompat(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_address_order, null);
            view.findViewById(R.id.LL_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Overwrites url, so a later share sends the address page.
                    url = "https://" + domain + "/shop/my/address.html";
                    Intent intent = new Intent(getContext(), H5Activity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            view.findViewById(R.id.LL_Order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    url = "https://" + domain + "/shop/my/order.html";
                    Intent intent = new Intent(getContext(), H5Activity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });

            // Returns the window to full opacity when the popup closes, undoing the dim applied
            // before showing.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            popupWindow.setContentView(view);
            //设置可触摸弹出框以外区域
            popupWindow.setOutsideTouchable(true);

            //设置可获得焦点
            popupWindow.setFocusable(true);
            //设置弹出框以外区域背景透明
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Skips a second show while the popup is open, so the window is not dimmed again.
        if (!popupWindow.isShowing()) {
            backgroundAlpha(0.7f);
            popupWindow.showAsDropDown(mImageMore);
        }

    }

    /**
     * Requests the cart with projectid 14 and sets the badge to the number of "goodsUrl"
     * occurrences in the returned cart string.
     */
    private void shoppingCartList() {
        GetRequest request = EasyHttp.get("/api/order/shoppingCartList");
        request.params("projectid", "14");
        request.execute(new SimpleCallBack<ShoppingEntity>() {
            @Override
            public void onError(ApiException e) {
                HttpLog.e("###############　ApiException message: " + e.getCode());
            }

            @Override
            public void onSuccess(ShoppingEntity response) {
                LLog.w("shoppingCartList---：  " + response);
                // Reset first because countStr adds onto this field instead of starting from zero.
                counter = 0;
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getShoppingCart())) {
                    // For example, a cart string holding "goodsUrl" three times sets counter to 3.
                    counter = countStr(response.getData().getShoppingCart(), "goodsUrl");
                    LLog.w("");
                }
                LLog.w("count-----:  " + counter);
                // Zero items hides the badge with INVISIBLE, so it keeps its layout space.
                if(counter == 0){
                    tv_shopping_count.setVisibility(View.INVISIBLE);
                }else {
                    tv_shopping_count.setVisibility(View.VISIBLE);
                    tv_shopping_count.setText(counter + "");
                }


            }

        });
    }

    /**
     * Running total shared with countStr; callers set it to 0 before counting.
     */
    private int counter = 0;

    /**
     * Counts non-overlapping matches recursively. Each match adds one to the counter field, and
     * the call then recurses on the text after that match. The result is the field's value, so it
     * includes whatever the field held before the call. Example: counting "X" in "aXbXc" from 0
     * finds X (1), recurses on "bXc" (2), then recurses on "c", which has no match, so 2 is
     * returned.
     */
    public int countStr(String str1, String str2) {
        if (str1.indexOf(str2) == -1) {
            return 0;
        } else if (str1.indexOf(str2) != -1) {
            counter++;
            countStr(str1.substring(str1.indexOf(str2) + str2.length()), str2);
            return counter;
        }
        return 0;
    }

    /**
     * Two-column grid; tapping an item opens its shop page in H5Activity. Ends by loading the
     * first page.
     */
    private void initListView() {
        adapter = new MainShopAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MainShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MainShopResponse.DataBean.ListBean shop) {
                // Builds the item address from the stored domain and the item's shop id, and keeps
                // it in url for sharing.
                url = "https://" + domain + "/shop/item.html?itemid=" + shop.getShopId();
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);

            }
        });
        getData();
    }


    private void initZongHe() {
        ll_choose_main_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sort popup under the title row and highlights its arrow and label; the
                // popup's dismiss listener restores them.
                mClassifyFilterPopup.showAsDropDown(titleLayout);
                iv_choose_main_classify.setBackground(getContext().getResources().getDrawable(R.drawable.ic_arrow_blue));
                tv_choose_main_classify.setTextColor(getContext().getResources().getColor(R.color.textColot_student));
            }
        });

        ll_choose_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.showAsDropDown(titleLayout);
                iv_choose_classify.setBackground(getContext().getResources().getDrawable(R.drawable.ic_arrow_blue));
                tv_choose_classify.setTextColor(getContext().getResources().getColor(R.color.textColot_student));
            }
        });

        _iv_choose_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the domain from preferences again at click time instead of using the
                // domain field.
                String domain1 = (String) SharePreUtil.getData(getContext(), AppConstant.DOMAIN, "");
                bundle.putString("url", "https://" + domain1 + "/shop/shoppingCart.html");
                AppTools.startForwardActivity(getActivity(), H5ShoppingCourseActivity.class, bundle, false);
            }
        });

        mImageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderAddressDialog();
            }
        });


    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // A null context means the fragment is detached, so the host activity's window is not
        // touched.
        if (getContext() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 1f restores full opacity, and 0.7f dims the window while the order/address popup is
        // showing.
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void setOnEditorActionListener() {
        // Shows the clear icon only while the box has text.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mImgClose.setVisibility(View.VISIBLE);
                } else {
                    mImgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and returns true. Other actions
                // return false so the default handling runs. An empty box is consumed but does
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mEtSearch.getText().toString().equals("")) {
                        keywords = mEtSearch.getText().toString();
                        // Duplicates are found by exact string equality, so entries that differ
                        // only in case are both kept.
                        boolean ifexit = false;
                        if (searchhistory != null && searchhistory.size() > 0) {
                            for (int i = 0; i < searchhistory.size(); i++) {
                                if (searchhistory.get(i).equals(mEtSearch.getText().toString())) {

                                    ifexit = true;

                                    break;
                                }
                            }
                        }
                        if (!ifexit) {
                            //添加进list
                            searchhistory.add(keywords.toString());

                            // Saves the list's toString with spaces and brackets removed; for
                            // example [a, b] is stored as "a,b", which getsearchhistory splits on
                            // commas. As a result, spaces inside keywords are dropped and a
                            // keyword containing a comma comes back as several entries.
                            SharePreUtil.saveData(getContext(), SEARCH_HISTORY,
                                    searchhistory.toString().replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));}
                        //查询历史记录
                        currentPage = 1;
                        // Reloads the list from preferences so the adapter shows the new entry.
                        getsearchhistory();
                        //查询
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Vertical list of past searches; each row offers a delete action and a tap-to-search action.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        searchHistoryAdapter = new NewSearchHistoryAdapter(getContext());
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setAdapter(searchHistoryAdapter);

        searchHistoryAdapter.setOnClickListener(new NewSearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i) { //删除历史记录

                // Removes by the adapter position; this matches because getsearchhistory gives the
                // adapter the same list object.
                searchhistory.remove(i);


                if (searchhistory != null && searchhistory.size() > 0) {

                    SharePreUtil.saveData(getContext(), SEARCH_HISTORY,
                            searchhistory.toString().replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));

                } else {

                    // An empty list is stored as an empty string, which getsearchhistory treats as
                    // no history.
                    SharePreUtil.saveData(getContext(), SEARCH_HISTORY, "");

                }


                getsearchhistory();
            }

            @Override
            public void onTextClickListener(int i) {  //搜索历史子条目点击

                // Re-saves the unchanged history and reloads it, so the adapter gets a fresh list
                // before the tapped entry is read.
                SharePreUtil.saveData(getContext(), SEARCH_HISTORY,
                        searchhistory.toString().replace(" ", "").replace(" ", "").replace("[", "").replace("]", ""));

                getsearchhistory();

                // Fills the search box and the keyword from the tapped row, then loads page 1 for
                // it.
                mEtSearch.setText(searchHistoryAdapter.getDatas().get(i));
                keywords = searchHistoryAdapter.getDatas().get(i);
                currentPage = 1;
                getData();
            }
        });
    }

    /**
     * Splits the stored comma string into entries, for example "shoes,bags" gives two entries. A
     * missing or empty value leaves both the list and the adapter unchanged.
     */
    private void getsearchhistory() {
        String addressJson = (String) SharePreUtil.getData(getContext(), SEARCH_HISTORY, "");
        if (addressJson != null && !addressJson.equals("")) {
            List<String> datas = Arrays.asList(addressJson.split(","));
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and later
            // code adds and removes entries.
            searchhistory = new ArrayList<>(datas); //添加进list
            searchHistoryAdapter.setDatas(searchhistory);
            searchHistoryAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.cancel, R.id.search, R.id.clear, R.id.Img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the keyword and the box without reloading; the grid keeps its current results
            // until the next fetch.
            case R.id.Img_close:
                keywords = "";
                mEtSearch.setText("");
                break;
            // Always clears the keyword, but only swaps back to the title row and reloads page 1
            // without it when the search bar is showing.
            case R.id.cancel:
                keywords = "";
                if (titleLayout2.getVisibility() == LinearLayout.VISIBLE) {
                    titleLayout2.setVisibility(LinearLayout.GONE);
                    titleLayout1.setVisibility(LinearLayout.VISIBLE);
                    historyLayout.setVisibility(LinearLayout.GONE);
                    currentPage = 1;
                    getData();
                }
                break;

            // Switches to the search bar and shows the history list without fetching anything.
            case R.id.search:
                if (titleLayout1.getVisibility() == LinearLayout.VISIBLE) {
                    titleLayout1.setVisibility(LinearLayout.GONE);
                    titleLayout2.setVisibility(LinearLayout.VISIBLE);
                    historyLayout.setVisibility(LinearLayout.VISIBLE);


                }
                break;
            // Clears the list in place; because the adapter holds the same list object, the notify
            // call shows it empty.
            case R.id.clear: //清空历史记录
                searchhistory.clear();
                SharePreUtil.saveData(getContext(), SEARCH_HISTORY, "");
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Hides the web layout, title bar and history panel, then requests the current page. Only the
     * keyword, category and sort values that are set are added as parameters.
     */
    private void getData() {


        if (webLayout.getVisibility() == View.VISIBLE) {
            webLayout.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
        }


        if (historyLayout.getVisibility() == View.VISIBLE) {
            historyLayout.setVisibility(View.GONE);
        }


        GetRequest request = EasyHttp.get("/api/shop/getShopListByCondition");
        request.params("currentPage", currentPage + "");
        request.params("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(keywords)) {
            request.params("keyword", keywords);
        }
        if (shopClassifyId != null) {
            request.params("shopClassifyId", shopClassifyId + "");
        }

        if (!TextUtils.isEmpty(sortType)) {
            request.params("sortType", sortType);
        }

        request.execute(new ExSimpleCallBack<MainShopResponse>(getActivity()) {
            @Override
            public void onSuccess(MainShopResponse response) {
                // Page 1 replaces the grid and shows the empty-content image when the list is null
                // or empty.
                if (currentPage == 1) {
                    adapter.setData(response.getData().getList());

                    if (response.getData().getList() != null) {
                        if (response.getData().getList().size() < 1) {
                            noContentIv.setVisibility(View.VISIBLE);
                        } else {
                            noContentIv.setVisibility(View.GONE);
                        }
                    } else {
                        noContentIv.setVisibility(View.VISIBLE);
                    }


                } else {


                    // A later page with fewer than 20 items is taken as the last one and turns off
                    // further load-more; for example, 13 items on page 3 ends paging. Page 1 skips
                    // this check.
                    if (response.getData().getList().size() < 20) {
                        mSrf.finishLoadMoreWithNoMoreData();
                    }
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
                // Stops both the refresh and load-more animations, whichever one started the
                // request, and hides the loading overlay.
                super.onCompleted();
                mSrf.finishLoadMore();
                mSrf.finishRefresh();
                fl_lodding.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Empty-content image, shown or hidden by getData for page 1.
     */
    @BindView(R.id.iv_no_content)
    ImageView noContentIv;

    /**
     * Annotated so JavaScript in a WebView bridged to this object can call it; it opens the system
     * share chooser.
     */
    @JavascriptInterface
    public void jsCallAndroid() {
        showShare1();
    }

    /**
     * Shares url through OnekeyShare with SSO authorization turned off and the site name as the
     * title.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        ResourcesManager resourcesManager = ResourcesManager.getInstace(getContext());
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(resourcesManager.getSite());
        oks.setTitleUrl(url);
        oks.setText(url);
        oks.setUrl(url);

        oks.show(getContext());
    }

    /**
     * Sends url as plain text through the system chooser, titled with the site name.
     */
    private void showShare1() {
        ResourcesManager resourcesManager = ResourcesManager.getInstace(getContext());

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, resourcesManager.getSite()));
    }


}
