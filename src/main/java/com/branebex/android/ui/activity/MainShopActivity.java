package com.branebex.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.TitleBar;
import com.branebex.android.R;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MainShopResponse;
import com.branebex.android.entity.ShoppingEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.adapter.MainShopAdapter;
import com.branebex.android.ui.adapter.NewSearchHistoryAdapter;
import com.branebex.android.ui.popupwindows.MainClassifyFilterPopup;
import com.branebex.android.ui.popupwindows.MainShopFilterPopup;
import com.branebex.android.utils.AppTools;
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

/**
 * 商城: the shop screen of ShopFragment as an activity of its own; back finishes it.
 */
public class MainShopActivity extends AppCompatActivity {

    ImageView back;
    TextView cancel;
    LinearLayout titleLayout2;
    ImageView search;
    LinearLayout titleLayout1;
    LinearLayout titleLayout;
    TextView clear;
    RecyclerView historyRecycler;
    LinearLayout historyLayout;
    FrameLayout fl_lodding;
    FrameLayout webLayout;
    WebView web_modular_webview;
    RecyclerView recyclerView;
    LinearLayout ll_choose_main_classify;
    TextView tv_choose_main_classify;
    ImageView iv_choose_main_classify;
    LinearLayout ll_choose_classify;
    TextView tv_choose_classify;
    ImageView iv_choose_classify;
    ImageView noContentIv;
    ImageView _iv_choose_shopping;
    TextView tv_shopping_count;
    TitleBar mTitleBar;
    SmartRefreshLayout mSrf;
    ImageView mImageMore;
    ImageView mIvFgSearch;
    ImageView mImgClose;
    EditText mEtSearch;
    LinearLayout mLlFgSearch;

    private MainShopAdapter adapter;
    private NewSearchHistoryAdapter searchHistoryAdapter;
    private MainShopFilterPopup filterPopup;
    private MainClassifyFilterPopup mClassifyFilterPopup;
    private PopupWindowCompat popupWindow;
    private String domain = "";
    private int currentPage = 1;
    private int pageSize = 20;
    private Integer shopClassifyId; //主分类ID
    private String sortType; //排列类型
    private String keywords;   //搜索关键字
    private static final String SEARCH_HISTORY = "MAIN_SHOP_HISTORY"; //搜索历史, the same as ShopFragment's
    private List<String> searchhistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shop);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        domain = (String) SharePreUtil.getData(this, AppConstant.DOMAIN, "");

        filterPopup = new MainShopFilterPopup(this);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_choose_classify.setBackground(getResources().getDrawable(R.drawable.ic_arrow_lightgray));
                tv_choose_classify.setTextColor(getResources().getColor(R.color.textColor_333));
            }
        });
        filterPopup.setFilterListener(new MainShopFilterPopup.CheckFilterListener() {
            @Override
            public void select(boolean allClasses, String name, int id) {
                shopClassifyId = allClasses ? null : id;
                currentPage = 1;
                filterPopup.dismiss();
                getData();
                tv_choose_classify.setText(name);
            }
        });
        mClassifyFilterPopup = new MainClassifyFilterPopup(this);
        mClassifyFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_choose_main_classify.setBackground(getResources().getDrawable(R.drawable.ic_arrow_lightgray));
                tv_choose_main_classify.setTextColor(getResources().getColor(R.color.textColor_333));
            }
        });
        mClassifyFilterPopup.setFilterListener(new MainClassifyFilterPopup.CheckFilterListener() {
            @Override
            public void select(String sort, String name) {
                sortType = sort;
                tv_choose_main_classify.setText(name);
                currentPage = 1;
                getData();
            }
        });
        mSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getData();
            }
        });

        initZongHe();
        setOnEditorActionListener();
        initListView();
        initRecyclerView();
        getsearchhistory();
        //获取商品数量
        shoppingCartList();
    }

    private void initZongHe() {
        ll_choose_main_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClassifyFilterPopup.showAsDropDown(titleLayout);
                iv_choose_main_classify.setBackground(getResources().getDrawable(R.drawable.ic_arrow_blue));
                tv_choose_main_classify.setTextColor(getResources().getColor(R.color.textColot_student));
            }
        });
        ll_choose_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.showAsDropDown(titleLayout);
                iv_choose_classify.setBackground(getResources().getDrawable(R.drawable.ic_arrow_blue));
                tv_choose_classify.setTextColor(getResources().getColor(R.color.textColot_student));
            }
        });
        _iv_choose_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String domain1 = (String) SharePreUtil.getData(MainShopActivity.this, AppConstant.DOMAIN, "");
                bundle.putString("url", "https://" + domain1 + "/shop/shoppingCart.html");
                AppTools.startForwardActivity(MainShopActivity.this, H5ShoppingCourseActivity.class, bundle, false);
            }
        });
        mImageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderAddressDialog();
            }
        });
    }

    //订单和地址弹窗
    private void showOrderAddressDialog() {
        if (popupWindow == null) {
            popupWindow = new PopupWindowCompat(this);
            View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_address_order, null);
            view.findViewById(R.id.LL_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    openH5("https://" + domain + "/shop/my/address.html");
                }
            });
            view.findViewById(R.id.LL_Order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    openH5("https://" + domain + "/shop/my/order.html");
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        if (!popupWindow.isShowing()) {
            backgroundAlpha(0.7f);
            popupWindow.showAsDropDown(mImageMore);
        }
    }

    private void openH5(String url) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Fetch the cart and show its item count (the number of "goodsUrl" in it) on the badge.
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
                int counter = 0;
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getShoppingCart())) {
                    String cart = response.getData().getShoppingCart();
                    for (int i = cart.indexOf("goodsUrl"); i != -1; i = cart.indexOf("goodsUrl", i + "goodsUrl".length())) {
                        counter++;
                    }
                }
                if (counter == 0) {
                    tv_shopping_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_shopping_count.setVisibility(View.VISIBLE);
                    tv_shopping_count.setText(counter + "");
                }
            }
        });
    }

    private void initListView() {
        adapter = new MainShopAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MainShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MainShopResponse.DataBean.ListBean shop) {
                openH5("https://" + domain + "/shop/item.html?itemid=" + shop.getShopId());
            }
        });
        getData();
    }

    private void setOnEditorActionListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mImgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEtSearch.getText().toString().equals("")) {
                        return true;
                    }
                    keywords = mEtSearch.getText().toString();
                    if (!searchhistory.contains(keywords)) {
                        searchhistory.add(keywords);
                        saveSearchHistory();
                    }
                    currentPage = 1;
                    getsearchhistory();
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        searchHistoryAdapter = new NewSearchHistoryAdapter(this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnClickListener(new NewSearchHistoryAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i) { //删除历史记录
                searchhistory.remove(i);
                saveSearchHistory();
                getsearchhistory();
            }

            @Override
            public void onTextClickListener(int i) {  //搜索历史子条目点击
                mEtSearch.setText(searchHistoryAdapter.getDatas().get(i));
                keywords = searchHistoryAdapter.getDatas().get(i);
                currentPage = 1;
                getData();
            }
        });
    }

    /**
     * The history is kept as one comma-joined string, as ShopFragment keeps it.
     */
    private void saveSearchHistory() {
        SharePreUtil.saveData(this, SEARCH_HISTORY, TextUtils.join(",", searchhistory));
    }

    private void getsearchhistory() {
        String history = (String) SharePreUtil.getData(this, SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            searchhistory = new ArrayList<>(Arrays.asList(history.split(",")));
            searchHistoryAdapter.setDatas(searchhistory);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Img_close:
                keywords = "";
                mEtSearch.setText("");
                break;
            case R.id.cancel:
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
                if (titleLayout1.getVisibility() == View.VISIBLE) {
                    titleLayout1.setVisibility(View.GONE);
                    titleLayout2.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.clear://清空搜索历史
                searchhistory = new ArrayList<>();
                SharePreUtil.saveData(this, SEARCH_HISTORY, "");
                searchHistoryAdapter.setDatas(searchhistory);
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fetches currentPage with the filters that are set. Page 1 replaces the grid, later pages are
     * appended.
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
        request.execute(new ExSimpleCallBack<MainShopResponse>(this) {
            @Override
            public void onSuccess(MainShopResponse response) {
                List<MainShopResponse.DataBean.ListBean> list = response.getData().getList();
                if (currentPage == 1) {
                    adapter.setData(list);
                    noContentIv.setVisibility(list == null || list.size() < 1 ? View.VISIBLE : View.GONE);
                } else {
                    if (list.size() < pageSize) {
                        mSrf.finishLoadMoreWithNoMoreData();
                    }
                    adapter.addData(list);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSrf.finishLoadMore();
                mSrf.finishRefresh();
                fl_lodding.setVisibility(View.GONE);
            }
        });
    }
}
