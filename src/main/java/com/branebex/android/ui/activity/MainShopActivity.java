/*
 * Hosts ShopFragment in R.id.fl and forwards taps to it. onCreate adds the fragment with
 * commitNow, so the transaction runs at once instead of being queued. onStart then binds the
 * fields and shows the back arrow. onViewClicked handles back itself and passes every other view
 * to the fragment.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;
import com.branebex.android.ui.fragment.ShopFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 商城: the Shop tab (ShopFragment) as a screen of its own; back finishes it.
 * The binding looks up the fragment's views, so it binds once the fragment's view is made.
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

    /**
     * Kept so onViewClicked can hand the fragment the taps this activity does not handle.
     */
    private ShopFragment shopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shop);
        shopFragment = ShopFragment.newInstance("shop");
        getSupportFragmentManager().beginTransaction().add(R.id.fl, shopFragment).commitNow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null back marks the first start. Later onStart calls, such as on return from another
        // screen, skip binding and keep the fields already set.
        if (back == null) {
            ButterKnife.bind(this);
            back.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else {
            // Every id except back goes to the fragment, including ids this activity has fields
            // for.
            shopFragment.onViewClicked(view);
        }
    }
}
