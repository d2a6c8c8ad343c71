/*
 * Shows the user's notices as a list fetched from the server 20 at a time. Each onResume and each
 * pull-to-refresh resets to page 1 with a new adapter. Scrolling to the end raises the page number
 * and fetches again. A successful response either becomes the list, for the first page, or is
 * appended to it, for later pages. The null state of listNoticeEntity tells the two cases apart.
 * Tapping a row opens the detail screen with that notice. Closing the screen posts a
 * FlashNoticeEvent.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.CrashHandler;
import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.entity.ListNoticeEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.adapter.NoticeListAdapter;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.LLog;
import com.branebex.android.widget.FlashNoticeEvent;
import com.branebex.android.widget.LoadMoreListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知列表
 */
public class NoticeActivity extends BaseEyeActivity implements LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    TitleBar tb_title_bar;
    LoadMoreListView lv_mlist_notices;
    /**
     * One-based page number sent to the server. It is reset to 1 on resume and on refresh.
     */
    private int currentPage = 1;
    /**
     * Null until a first page has loaded after the last reset. Later pages append to its list,
     * which the adapter also shows after setData.
     */
    private ListNoticeEntity.DataBean listNoticeEntity;
    private NoticeListAdapter adapter;
    ImageView iv_no_content;
    FrameLayout fl_lodding;
    SpringView sv_fresh_notice_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Registers with CrashHandler here and unregisters in onDestroy, so the two calls stay
        // paired.
        CrashHandler.getInstance().addActivity(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        tb_title_bar.setOnTitleBarListener(new TitleBarListener());
        try {
            // Pull-to-refresh handling is installed only on Lollipop and later. On older versions
            // the header is still set but no refresh listener is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sv_fresh_notice_list.setType(SpringView.Type.FOLLOW);
                sv_fresh_notice_list.setListener(new OnFreshListener());
            }
            sv_fresh_notice_list.setHeader(new DefaultHeader(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming, for example when coming back from a notice's detail screen, drops the loaded
        // pages and reloads page 1 into a new adapter.
        currentPage = 1;
        listNoticeEntity = null;
        adapter = new NoticeListAdapter(this);
        lv_mlist_notices.setAdapter(adapter);
        lv_mlist_notices.setOnLoadMoreListener(this);
        lv_mlist_notices.setOnItemClickListener(this);

        // Shows the loading overlay; both callbacks hide it again.
        fl_lodding.setVisibility(View.VISIBLE);
        iv_no_content.setVisibility(View.GONE);
        getListUserNotice();
    }

    private void getListUserNotice() {


        // Sends the page number as text with a fixed page size of 20 and a fixed projectid.
        EasyHttp.get("/api/common/listUserNotice")
                .params("currentPage", currentPage + "")
                .params("pageSize", "20")
                .params("projectid", "42")
                .execute(new ExSimpleCallBack<ListNoticeEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                        // After the base callback's handling, a failed first page hides the list
                        // and shows the empty image. A failed later page keeps the pages shown and
                        // takes its number back, so the next load-more asks for it again.
                        super.onError(e);
                        // Stops the refresh or load animation on the versions where refresh was
                        // enabled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            sv_fresh_notice_list.onFinishFreshAndLoad();
                        }
                        fl_lodding.setVisibility(View.GONE);
                        if (listNoticeEntity != null) {
                            currentPage--;
                            lv_mlist_notices.setLoadCompleted();
                        } else {
                            sv_fresh_notice_list.setVisibility(View.GONE);
                            iv_no_content.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onSuccess(ListNoticeEntity response) {
                        LLog.w("ListCCWithPage  response: " + response);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            sv_fresh_notice_list.onFinishFreshAndLoad();
                        }
                        fl_lodding.setVisibility(View.GONE);
                        // A non-null listNoticeEntity means this response is a later page. For
                        // example, with 20 items shown and a page 2 of 5 items, the list grows to
                        // 25. An empty page 2 adds nothing but still ends the load-more state.
                        if (listNoticeEntity != null) {
                            LLog.w("-- loadMore --");
                            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                                listNoticeEntity.getList().addAll(response.getData().getList());
                                adapter.notifyDataSetChanged();
                            }

                            try {
                                lv_mlist_notices.setLoadCompleted();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // First page: stores the data and hands it to the adapter. If getData
                            // is null, listNoticeEntity stays null, so the next success is also
                            // handled as a first page.
                            listNoticeEntity = response.getData();
                            adapter.setData(response.getData());
                        }
                        // The list is shown only when at least one notice exists. An empty or
                        // missing list hides the list and shows the empty image.
                        if (listNoticeEntity != null && listNoticeEntity.getList() != null && listNoticeEntity.getList().size() != 0) {
                            sv_fresh_notice_list.setVisibility(View.VISIBLE);
                            iv_no_content.setVisibility(View.GONE);
                        } else {
                            sv_fresh_notice_list.setVisibility(View.GONE);
                            iv_no_content.setVisibility(View.VISIBLE);
                        }


                    }
                });

    }

    @Override
    public void onloadMore() {
        // The page number advances before the request; a failed page takes it back.
        currentPage++;
        getListUserNotice();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes straight into the loaded list, since the adapter shows that same
        // list. The entry is passed as a Serializable extra under the key "ListNoticeEntity".
        bundle.putSerializable("ListNoticeEntity", (Serializable) listNoticeEntity.getList().get(position));
        AppTools.startForwardActivity(this, NoticeDetailActivity.class, bundle, false);

    }

    @Override
    protected void onDestroy() {
        // Posts a FlashNoticeEvent with an empty string to EventBus subscribers before this screen
        // goes away.
        EventBus.getDefault().post(new FlashNoticeEvent(""));
        CrashHandler.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private class TitleBarListener implements OnTitleBarListener {

        @Override
        public void onLeftClick(View v) {
            finish();
        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onRightClick(View v) {
            // The right title-bar button opens the notification settings screen.
            startActivity(new Intent(NoticeActivity.this, NotifictionSettingActivity.class));
        }
    }

    private class OnFreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            // Performs the same reset as onResume, but does not show the loading overlay, because
            // the refresh header is already visible.
            currentPage = 1;
            listNoticeEntity = null;
            adapter = new NoticeListAdapter(NoticeActivity.this);
            lv_mlist_notices.setAdapter(adapter);
            lv_mlist_notices.setOnLoadMoreListener(NoticeActivity.this);
            lv_mlist_notices.setOnItemClickListener(NoticeActivity.this);
            getListUserNotice();
        }

        @Override
        public void onLoadmore() {

        }
    }
}
