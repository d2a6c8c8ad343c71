/*
 * Builds a study home screen as one RecyclerView made of stacked vlayout sub-adapters: a
 * five-entry shortcut grid, a date sign row, then up to three course sections fetched one after
 * another. getData clears the delegate adapter and re-adds the grid and sign adapters. It then
 * chains three GET requests, each calling the next whether it succeeds or fails, so the sections
 * always appear in the same order and the last request stops the pull-to-refresh spinner. A "no
 * data" view is shown when only the two fixed adapters remain. Separately, each resume reloads the
 * user profile, stores contact flags and avatar details in preferences, and draws the avatar as an
 * SVG, a GIF or an ordinary image.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.R;
import com.branebex.android.UlimtApplication;
import com.branebex.android.base.adapter.OnItemClickListener;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MyClassifyListEntity;
import com.branebex.android.entity.OpenAndFreeCourseListEntity;
import com.branebex.android.entity.UserInfoEntity;
import com.branebex.android.entity.newCourseWareEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.AnswerListActivity;
import com.branebex.android.ui.activity.HomeWorkListActivity;
import com.branebex.android.ui.activity.MeActivity;
import com.branebex.android.ui.activity.ScheduleCalendarActivity;
import com.branebex.android.ui.activity.StudyRankActivity;
import com.branebex.android.ui.activity.ZuoYeListActivity;
import com.branebex.android.ui.adapter.study.GridAdapter;
import com.branebex.android.ui.adapter.study.GridItemBean;
import com.branebex.android.ui.adapter.study.HomeMyCourseAdapter;
import com.branebex.android.ui.adapter.study.HomePublicClassAdapter;
import com.branebex.android.ui.adapter.study.NewCourseWareMKAdapter;
import com.branebex.android.ui.adapter.study.SignAdapter;
import com.branebex.android.ui.adapter.study.TitleAdapter;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.DateTimeUtils;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.PUtil;
import com.branebex.android.utils.SharePreUtil;
import com.pixplicity.sharp.Sharp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.utils.HttpLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Shared state: mDelegateAdapter is the single list that every request callback appends to, and
 * getselectdate is the date sent to the course ware request and changed by taps on the sign row.
 */
public class StudyNewFragment extends SupportFragment implements View.OnClickListener {

    /**
     * Inflated once and kept for the fragment's lifetime, so a re-created view returns the same
     * hierarchy and findView runs only on first inflation.
     */
    private View rootView;
    private RecyclerView mStudy_recyclerView;
    private DelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mManager;

    private SpringView mSpring_view;
    private View mIv_nodata;
    private GridAdapter mGridAdapter;
    private SignAdapter mSignAdapter;
    private View mLl_user;
    ImageView iv_fg_photo;
    TextView tv_fg_name;
    /**
     * Starts as the current date formatted with FORMAT_SHORT when the fragment is constructed; the
     * sign row's click handler replaces it with the tapped value before a reload.
     */
    private String getselectdate = DateTimeUtils.getDateToString(System.currentTimeMillis(), DateTimeUtils.FORMAT_SHORT);

    /**
     * Places the single string argument in the arguments bundle under "/bundle/key" before
     * returning the new fragment.
     */
    public static StudyNewFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString("/bundle/key", arg);
        StudyNewFragment fragment = new StudyNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when no cached view exists; on later calls the previously inflated root,
        // with its listeners and view references already bound, is returned as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_study, container, false);
            findView();
        }
        return rootView;
    }

    /**
     * Binds the view references that the callbacks use later; clicks on the user area are routed
     * to onClick in this class.
     */
    private void findView() {
        mIv_nodata = rootView.findViewById(R.id.iv_nodata);
        mLl_user = rootView.findViewById(R.id.ll_user);
        iv_fg_photo = (ImageView) rootView.findViewById(R.id.iv_fg_photo);
        tv_fg_name = (TextView) rootView.findViewById(R.id.tv_fg_name);
        mLl_user.setOnClickListener(this);
        mSpring_view = (SpringView) rootView.findViewById(R.id.spring_view);
        mStudy_recyclerView = (RecyclerView) rootView.findViewById(R.id.study_recyclerView);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRv must run first because getData calls clear and addAdapter on mDelegateAdapter,
        // which initRv creates.
        initRv();
        getData();
    }

    /**
     * Rebuilds the list from scratch: after clear, the grid and sign adapters are re-added as
     * adapters 0 and 1, and the three course requests then append title and content adapter pairs.
     * It also serves as the refresh handler and runs after a date tap.
     */
    private void getData() {
        mDelegateAdapter.clear();
        initGrid();
        initSigin();

        // Sent with page 1, page size 999 and the currently selected date; the response is cached
        // with the endpoint path as its key.
        GetRequest headers = EasyHttp.get("/api/course/newCourseWare")
                .params("currentPage", "1")
                .params("pageSize", "999")
                .params("projectid", "37")
                .params("date", getselectdate)
                .cacheKey("/api/course/newCourseWare");

        headers.execute(new ExSimpleCallBack<newCourseWareEntity>(getActivity()) {
            @Override
            public void onError(ApiException e) {
                // The error goes to the base class handler first, then the chain continues so the
                // other sections still load when this one fails.
                super.onError(e);
                getOpenAndFreeCourseList();
            }

            @Override
            public void onSuccess(newCourseWareEntity bean) {
                // A non-empty list adds a title adapter and a course ware adapter, making four
                // adapters in all; a null or empty list adds nothing but still moves on.
                // bean.getData() is dereferenced directly, so it must be non-null here.
                List<newCourseWareEntity.DataBean.ListBean> list = bean.getData().getList();
                if (list != null && list.size() >= 1) {
                    mIv_nodata.setVisibility(View.GONE);
                    TitleAdapter titleAdapter = new TitleAdapter();
                    titleAdapter.setData("直播课");//课程
                    mDelegateAdapter.addAdapter(titleAdapter);

                    NewCourseWareMKAdapter courseWareAdapter = new NewCourseWareMKAdapter(getActivity());
                    courseWareAdapter.setData(bean.getData().getList());
                    mDelegateAdapter.addAdapter(courseWareAdapter);
                    mStudy_recyclerView.setAdapter(mDelegateAdapter);
                }

                // Called after success whether or not the list had entries, so the open and free
                // course request always follows this one.
                getOpenAndFreeCourseList();
            }
        });


    }

    /**
     * Second step of the chain; unlike the first, its errors are not passed to a base handler and
     * only move on to getMyClassifyList.
     */
    private void getOpenAndFreeCourseList() {
        GetRequest headers = EasyHttp.get("/api/course/getOpenAndFreeCourseList")
                .params("currentPage", "1")
                .params("pageSize", "999");
        headers.execute(new SimpleCallBack<OpenAndFreeCourseListEntity>() {
            @Override
            public void onError(ApiException e) {
                getMyClassifyList();
            }

            @Override
            public void onSuccess(OpenAndFreeCourseListEntity bean) {
                List<OpenAndFreeCourseListEntity.DataBean.FreeCourse> freeCourseList = bean.getData().list;
                if (freeCourseList != null && freeCourseList.size() >= 1) {

                    TitleAdapter titleAdapter = new TitleAdapter();
                    titleAdapter.setData("公开课");//课程
                    mDelegateAdapter.addAdapter(titleAdapter);

                    HomePublicClassAdapter homePublicClassAdapter = new HomePublicClassAdapter(getActivity());
                    homePublicClassAdapter.setData(bean.getData().list);
                    // Two equal columns (weights 50/50) with 10dp side margins and a 4dp gap;
                    // dip2px converts these values to pixels for the current screen density.
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                    gridLayoutHelper.setMarginLeft(PUtil.dip2px(getContext(), 10));
                    gridLayoutHelper.setMarginRight(PUtil.dip2px(getContext(), 10));
                    gridLayoutHelper.setGap(PUtil.dip2px(getContext(), 4));
                    gridLayoutHelper.setWeights(new float[]{50f, 50f});
                    homePublicClassAdapter.setLayoutHelper(gridLayoutHelper);
                    mDelegateAdapter.addAdapter(homePublicClassAdapter);
                }
                mStudy_recyclerView.setAdapter(mDelegateAdapter);

                // Stops the refresh animation here as well; the final step stops it again in both
                // of its outcomes.
                mSpring_view.onFinishFreshAndLoad();
                // Two is the number of fixed grid and sign adapters, so a count of 2 or less means
                // no course section was added. Example: grid + sign + title + course ware = 4, so
                // the empty view is hidden.
                int i = mDelegateAdapter.getAdaptersCount();
                if (i <= 2) {
                    mIv_nodata.setVisibility(View.VISIBLE);
                } else {
                    mIv_nodata.setVisibility(View.GONE);
                }

                getMyClassifyList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so changes to the name and avatar made
        // elsewhere appear when the user returns.
        getUserInfo();

    }

    /**
     * Last step of the chain; both outcomes stop the refresh spinner and decide the empty view, so
     * a refresh always ends here whatever the earlier requests returned.
     */
    private void getMyClassifyList() {
        GetRequest headers = EasyHttp.get("/api/course/getMyClassifyList")
                .params("projectid", "37");
        headers.execute(new SimpleCallBack<MyClassifyListEntity>() {
            @Override
            public void onError(ApiException e) {
                // Mirrors onSuccess: when this request fails, the empty view shows only if neither
                // earlier section added adapters.
                mSpring_view.onFinishFreshAndLoad();
                int i = mDelegateAdapter.getAdaptersCount();
                if (i <= 2) {
                    mIv_nodata.setVisibility(View.VISIBLE);
                } else {
                    mIv_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(MyClassifyListEntity bean) {

                List<MyClassifyListEntity.DataBean> data = bean.getData();
                // Any non-empty group list produces one title and one grid adapter, even if every
                // group's sub list is empty.
                if (data != null && data.size() >= 1) {
                    mIv_nodata.setVisibility(View.GONE);
                    TitleAdapter titleAdapter = new TitleAdapter();
                    titleAdapter.setData("我的课程");//课程
                    mDelegateAdapter.addAdapter(titleAdapter);


                    HomeMyCourseAdapter homeMyCourseAdapter = new HomeMyCourseAdapter();
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                    gridLayoutHelper.setMarginLeft(PUtil.dip2px(getContext(), 10));
                    gridLayoutHelper.setMarginRight(PUtil.dip2px(getContext(), 10));
                    gridLayoutHelper.setGap(PUtil.dip2px(getContext(), 4));
                    gridLayoutHelper.setWeights(new float[]{50f, 50f});
                    homeMyCourseAdapter.setLayoutHelper(gridLayoutHelper);

                    // Each group's course sub list is appended to the same adapter, so all groups
                    // appear in group order, flattened into one two-column grid.
                    for (MyClassifyListEntity.DataBean dataBean : data) {
                        homeMyCourseAdapter.addData(dataBean.getCourseSubList());
                    }
                    mDelegateAdapter.addAdapter(homeMyCourseAdapter);
                    mStudy_recyclerView.setAdapter(mDelegateAdapter);
                }
                mSpring_view.onFinishFreshAndLoad();
                int i = mDelegateAdapter.getAdaptersCount();
                if (i <= 2) {
                    mIv_nodata.setVisibility(View.VISIBLE);
                } else {
                    mIv_nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up the virtual layout manager and the delegate adapter bound to it, and wires
     * pull-to-refresh; the footer is disabled and onLoadmore does nothing, so there is no paging.
     */
    private void initRv() {
        mManager = new VirtualLayoutManager(getContext());
        mStudy_recyclerView.setLayoutManager(mManager);
        mDelegateAdapter = new DelegateAdapter(mManager);
        mSpring_view.setEnableFooter(false);
        mSpring_view.setHeader(new DefaultHeader(getContext()));
        mSpring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down repeats the whole getData chain with the currently selected date.
                getData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }


    /**
     * The grid adapter is built once and reused: on later calls the existing instance, with its
     * items and listener, is only re-added after the clear in getData.
     */
    private void initGrid() {
        if (mGridAdapter != null) {
            mDelegateAdapter.addAdapter(mGridAdapter);
            return;
        }
        mGridAdapter = new GridAdapter();
        // Five equal columns of weight 20 each, so all five shortcut items sit in a single row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setWeights(new float[]{20f, 20f, 20f, 20f, 20f});
        mGridAdapter.addData(new GridItemBean("课表", R.mipmap.ic_grid1));
        mGridAdapter.addData(new GridItemBean("提问", R.mipmap.ic_grid2));
        mGridAdapter.addData(new GridItemBean("做试卷", R.mipmap.ic_grid3));
        mGridAdapter.addData(new GridItemBean("交作业", R.mipmap.ic_grid4));
        mGridAdapter.addData(new GridItemBean("排名", R.mipmap.ic_grid5));
        mGridAdapter.setOnItemClickListener(new OnItemClickListener<GridItemBean>() {
            @Override//课表  提问 做试卷 交作业  排名
            public void onClick(int position, GridItemBean item) {
                // The position picks the target activity, so the order of the addData calls above
                // must match this chain; a position outside 0 to 4 does nothing.
                if (position == 0) {
                    AppTools.startForwardActivity(getActivity(), ScheduleCalendarActivity.class);
                } else if (position == 1) {
                    AppTools.startForwardActivity(getActivity(), AnswerListActivity.class);
                } else if (position == 2) {
                    AppTools.startForwardActivity(getActivity(), HomeWorkListActivity.class);
                } else if (position == 3) {
                    AppTools.startForwardActivity(getActivity(), ZuoYeListActivity.class);
                } else if (position == 4) {
                    AppTools.startForwardActivity(getActivity(), StudyRankActivity.class);
                }
            }
        });
        mGridAdapter.setLayoutHelper(gridLayoutHelper);
        mDelegateAdapter.addAdapter(mGridAdapter);
    }

    /**
     * Follows the same reuse pattern as initGrid: the sign adapter and its initial date are
     * created once and only re-added on each reload.
     */
    private void initSigin() {
        if (mSignAdapter != null) {
            mDelegateAdapter.addAdapter(mSignAdapter);
            return;
        }
        mSignAdapter = new SignAdapter(getActivity());
        mSignAdapter.addData(getselectdate);
        mSignAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(int position, String bean) {
                // The tapped value becomes the date for the next course ware request, and getData
                // rebuilds every section.
                getselectdate = bean;
                getData();
            }
        });
        mDelegateAdapter.addAdapter(mSignAdapter);
        mStudy_recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void onClick(View view) {
        // findView registers only the user area with this listener; tapping it opens the profile
        // screen.
        if (view.getId() == R.id.ll_user) {
            startActivity(new Intent(getContext(), MeActivity.class));
        }
    }

    /**
     * Fetches the profile, records in preferences whether QQ, WeChat, Weibo and a mobile phone are
     * set (non-empty) plus the phone number itself, then updates the header. Errors are only
     * logged and leave the header as it was.
     */
    private void getUserInfo() {
        Log.i("Dev", "onSuccess我的接口: ");
        GetRequest headers = EasyHttp.get("/api/user/getUserInfo");
        headers.execute(new SimpleCallBack<UserInfoEntity>() {
            @Override
            public void onError(ApiException e) {
                HttpLog.e("###############　ApiException message: " + e.getMessage());
            }

            @Override
            public void onSuccess(final UserInfoEntity bean) {
                LLog.w("###############　" + "userInfoEntity " + bean);
                SharePreUtil.saveBooleanData("ISQQ", !TextUtils.isEmpty(bean.getData().getQq()));
                SharePreUtil.saveBooleanData("ISWX", !TextUtils.isEmpty(bean.getData().getWechat()));
                SharePreUtil.saveBooleanData("ISWB", !TextUtils.isEmpty(bean.getData().getWeibo()));
                SharePreUtil.saveBooleanData("ISPHONE", !TextUtils.isEmpty(bean.getData().getMobilePhone()));
                SharePreUtil.saveStringData("USERPHONE", bean.getData().getMobilePhone());
                setUserInfo(bean);
            }
        });
    }

    /**
     * A null response or data object leaves the header untouched. The display name is the real
     * name when non-empty, otherwise the nickname; the avatar path and the name are saved to
     * preferences before the image loads.
     */
    private void setUserInfo(UserInfoEntity mUserInfo) {
        if (mUserInfo == null || mUserInfo.getData() == null) {
            return;
        }
        String userName;
        if (!TextUtils.isEmpty(mUserInfo.getData().getRealName())) {
            userName = mUserInfo.getData().getRealName();
        } else {
            userName = mUserInfo.getData().getNickname();
        }
        tv_fg_name.setText(userName);

        String headPortrait = mUserInfo.getData().getHeadPortrait();
        SharePreUtil.saveData(getActivity(), AppConstant.myAvatar, headPortrait);
        SharePreUtil.saveData(getActivity(), AppConstant.myName, userName);
        // The branch is chosen by substring, and a path containing "svg" takes the SVG route even
        // if it also contains "gif". Example: "/img/a.svg" is drawn by Sharp, "/img/b.gif" loads
        // through Glide as an animated GIF, and anything else loads as an ordinary Glide image.
        if (headPortrait != null && !headPortrait.equals("") && headPortrait.contains("svg")) {
            // use the cached svg text if present, otherwise download it
            if (UlimtApplication.getInstance().getDate(false, AppConstant.BASE_URL + headPortrait) != null) {
                // The cached value is fetched again with the same key, cast to String and parsed
                // by Sharp straight into the avatar view.
                Sharp.loadString((String) UlimtApplication.getInstance().getDate(false, AppConstant.BASE_URL + headPortrait)).into(iv_fg_photo);
            } else {
                getdownloadsvgstr(AppConstant.BASE_URL + headPortrait, iv_fg_photo);
            }
            Log.i("Dev", "头像类型: 1");
        } else if (headPortrait != null && !headPortrait.equals("") && headPortrait.contains("gif")) {
            // GIF avatars use DiskCacheStrategy.ALL, so Glide keeps both the source and the
            // transformed data on disk.
            GlideUtils.load(getContext(), AppConstant.BASE_URL + headPortrait)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_fg_photo);
            Log.i("Dev", "头像类型: 2");
        } else {
            Log.i("Dev", "头像hd: " + AppConstant.BASE_URL + headPortrait);
            GlideUtils.load(getContext(), AppConstant.BASE_URL + headPortrait)
                    .into(iv_fg_photo);
            Log.i("Dev", "头像类型: 3");
        }
        // The stored avatar URL is the base URL joined with the raw path, whichever branch drew
        // the image.
        SharePreUtil.saveData(getActivity(), AppConstant.myHd, AppConstant.BASE_URL + headPortrait);
    }

    /**
     * Downloads the SVG on a new thread, because Android refuses network access on the main thread,
     * and renders it on the main thread. Any failure is only printed, and the image view keeps its
     * current content.
     */
    private void getdownloadsvgstr(String svgpath, ImageView mImageView) {
        // The anonymous Runnable captures svgpath and mImageView, which works because both
        // parameters are effectively final.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    final String svgString = getFromUrl(svgpath);
                    // The text is cached before rendering, so later calls to setUserInfo find it
                    // under the same URL key. The view is drawn on the main thread.
                    UlimtApplication.getInstance().putData(svgpath, svgString);
                    // post queues the drawing on the view's UI thread, because Sharp writes into
                    // the view.
                    mImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            Sharp.loadString(svgString).into(mImageView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(task).start();
    }

    /**
     * Reads the whole response body as text, line by line, in the platform default charset. Each
     * line gets a trailing "\n", so line breaks become "\n" and non-empty output always ends with
     * one. Example: a body of "a\r\nb" returns "a\nb\n". Any failure to connect or read is thrown
     * to the caller.
     */
    public String getFromUrl(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try (InputStream inStream = conn.getInputStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(inStream))) {
            StringBuilder content = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
            return content.toString();
        } finally {
            // The try-with-resources closes the reader and the stream first, and then the
            // connection is disconnected, on success and on failure alike.
            conn.disconnect();
        }
    }
}
