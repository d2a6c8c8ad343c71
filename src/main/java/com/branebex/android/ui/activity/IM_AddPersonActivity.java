/*
 * Searches contacts by user name and lets the user open a found contact. Pressing search or enter
 * in the text box, on key release and with non-empty text, hides the keyboard and passes the text
 * to the adapter. It then shows a waiting dialog and sends a GET to /api/user/im/addUser through
 * EasyHttp. The response either fills the list or shows a no-data panel that quotes the query.
 * Tapping a result opens IM_PersonalDataActivity only when the item's isImRegistered value is 1;
 * otherwise it shows a toast. The activity adds itself to IMCacheActivityListUtil.activityList on
 * creation and removes itself on destroy.
 */
package com.branebex.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.statusbarutil.StatusBarUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.R;
import com.branebex.android.entity.IMSearchPersonEntity;
import com.branebex.android.ui.adapter.IM_SearchFriendAdapter;
import com.branebex.android.ui.dialog.Dialog_waiting;
import com.branebex.android.utils.IMCacheActivityListUtil;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

//搜索单个联系人
public class IM_AddPersonActivity extends AppCompatActivity {

    LinearLayoutManager friendmanager;
    IM_SearchFriendAdapter im_searchFriendAdapter;
    EditText ed_blackname;
    TextView tv_cancle_select;
    SpringView myspringview;
    RecyclerView recyc_person;
    LinearLayout ll_nodata;
    TextView tv_nodata_text;

    /**
     * Built in dialoginit, shown just before each search request and dismissed in both the error
     * and success callbacks.
     */
    private Dialog_waiting dialog_waiting;
    private Dialog_waiting.Builder dialog_waitingbuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_addperson);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        StatusBarUtil.setStatusBarColor(IM_AddPersonActivity.this,Color.TRANSPARENT);

        // The contains check keeps this instance from being added twice to the shared list.
        if(!IMCacheActivityListUtil.activityList.contains(IM_AddPersonActivity.this)){
            IMCacheActivityListUtil.addActivity(IM_AddPersonActivity.this);
        }


        initview();
        // Running this after initview is fine because the dialog is only used once the search
        // listener fires, which happens after onCreate returns.
        dialoginit();
    }

    @Override
    protected void onDestroy() {
        // Removes this instance from the shared list before the framework tears the activity down.
        IMCacheActivityListUtil.activityList.remove(IM_AddPersonActivity.this);
        super.onDestroy();
    }

    private void initview() {
        ed_blackname = findViewById(R.id.ed_blackname);
        tv_cancle_select = findViewById(R.id.tv_cancle_select);
        myspringview = findViewById(R.id.myspringview);
        recyc_person = findViewById(R.id.recyc_person);
        ll_nodata = findViewById(R.id.ll_nodata);
        tv_nodata_text = findViewById(R.id.tv_nodata_text);

        friendmanager = new LinearLayoutManager(this);
        friendmanager.setOrientation(LinearLayoutManager.VERTICAL);
        im_searchFriendAdapter = new IM_SearchFriendAdapter(this);
        recyc_person.setAdapter(im_searchFriendAdapter);
        recyc_person.setLayoutManager(friendmanager);
        ed_blackname.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event, as sent by some soft-keyboard action buttons, and any other key
                // fall through to return false, which leaves default handling in place.
                if (event != null && (KeyEvent.KEYCODE_SEARCH == event.getKeyCode()
                        || KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Both key-down and key-up of search or enter are consumed, but only ACTION_UP
                    // runs the search, so one key press sends one request.
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            //执行点击搜索后的处理
                            closeKeybord(ed_blackname, IM_AddPersonActivity.this);
                            // Empty text sends no request and shows no dialog; the keyboard is
                            // still closed.
                            if(ed_blackname.getText() != null && ed_blackname.getText().toString().length()>0){
                                // The adapter receives the query text before the results arrive.
                                im_searchFriendAdapter.setSearchtextstr(ed_blackname.getText().toString());
                                dialog_waiting.show();
                                getintentSearchdata(ed_blackname.getText().toString());
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }

        });

        im_searchFriendAdapter.setOnClickListener(new IM_SearchFriendAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // The registration value must equal exactly 1; for example, an item with 0 shows
                // the toast instead of opening the profile.
                if(im_searchFriendAdapter.getDatas().get(position).getIsImRegistered() == 1){
                    boolean sameClass = im_searchFriendAdapter.getDatas().get(position).isSameClass();
                    // UserType is passed as a String built by concatenation, and cansendmessage
                    // carries the item's isSameClass value.
                    startActivity(new Intent(IM_AddPersonActivity.this,IM_PersonalDataActivity.class)
                            .putExtra("imusername", im_searchFriendAdapter.getDatas().get(position).getLoginName())
                            .putExtra("cansendmessage",sameClass)
                            .putExtra("UserType",im_searchFriendAdapter.getDatas().get(position).getUserType()+""));
                }else {
                    ToastUtils.makeText(IM_AddPersonActivity.this,"该用户暂未激活交流功能",Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_cancle_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void dialoginit() {
        dialog_waitingbuilder = new Dialog_waiting.Builder(this);
        dialog_waiting = dialog_waitingbuilder.create();
        // Touching outside the dialog does not dismiss it.
        dialog_waiting.setCanceledOnTouchOutside(false);
    }


    /**
     * Sends the raw search text as the userName query parameter.
     */
    private void getintentSearchdata(String searchstr){
        EasyHttp.get("/api/user/im/addUser")
                .params("userName",searchstr)
                .execute(new SimpleCallBack<IMSearchPersonEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error only the dialog closes and the error code is logged; the list
                        // and no-data panel keep whatever they showed before.
                        dialog_waiting.dismiss();
                        LLog.e("###############\u3000ApiException message: " + e.getCode());
                    }

                    @Override
                    public void onSuccess(IMSearchPersonEntity data) {
                        dialog_waiting.dismiss();
                        // A null or empty data list hides the list and shows the no-data panel
                        // with the searched text inside its message.
                        if(data.getData()!=null && data.getData().size()>0){
                            im_searchFriendAdapter.setDatas(data.getData());
                            myspringview.setVisibility(View.VISIBLE);
                            ll_nodata.setVisibility(View.GONE);
                        }else {
                            myspringview.setVisibility(View.GONE);
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata_text.setText("找不到关于“" + searchstr + "”的联系人");
                        }
                    }
                });
    }


    /**
     * 关闭键盘事件
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // Hides the soft keyboard attached to the edit text's window; flag 0 applies no extra
        // conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

}
