/*
 * Sends the trimmed text of the name field to the school search endpoint when the search button is
 * tapped, then shows the returned schools in a list. Tapping a school opens the registration form
 * with that school's name. The latest response is kept in a field so a tap position can be mapped
 * back to a school. The screen also registers itself under its simple class name, which lets the
 * registration result screen close it.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.entity.LoginForSchoolsEntity;
import com.branebex.android.ui.adapter.SelectSchoolAdapter;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 搜索学校：按名称查找平台上的学校，点选一所后去注册。
 */
public class SchoolSearch2Activity extends BaseEyeActivity implements SelectSchoolAdapter.OnItemClickListener {

    EditText et_school_name;
    RecyclerView rv_school_list;

    /**
     * Last search result; the list adapter is built from this same object, so adapter positions
     * index its data list.
     */
    private LoginForSchoolsEntity schools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search2);
        // 注册成功后关闭
        ActivityManager.addDestoryActivity(this, SchoolSearch2Activity.class.getSimpleName());
        et_school_name = findViewById(R.id.et_school_name);
        rv_school_list = findViewById(R.id.rv_school_list);
        rv_school_list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> searchSchool());
    }

    private void searchSchool() {
        // Trimmed, so a field of only spaces counts as empty and sends no request.
        String schoolName = et_school_name.getText().toString().trim();
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.makeText(this, "请输入学校名称", Toast.LENGTH_SHORT).show();
            return;
        }
        EasyHttp.get("/api/common/searchSchool").params("schoolName", schoolName).execute(new SimpleCallBack<LoginForSchoolsEntity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.makeText(SchoolSearch2Activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginForSchoolsEntity entity) {
                schools = entity;
                // Each search builds a new adapter rather than updating the old one, so earlier
                // results are dropped.
                SelectSchoolAdapter adapter = new SelectSchoolAdapter(SchoolSearch2Activity.this, entity);
                adapter.setOnItemClickListener(SchoolSearch2Activity.this);
                rv_school_list.setAdapter(adapter);
                // An empty or missing data list gives a count of zero, shown as a not-found hint
                // while the list goes blank.
                if (adapter.getItemCount() == 0) {
                    ToastUtils.makeText(SchoolSearch2Activity.this, "未找到该学校", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClickListener(int position) {
        Bundle bundle = new Bundle();
        // Only the name is passed on, under the key sourceSchoolName, the same extra name the
        // register request later reads.
        bundle.putString("sourceSchoolName", schools.getData().get(position).getSchoolName());
        AppTools.startForwardActivity(this, RegisterActivity.class, bundle, false);
    }
}
