/*
 * Bean holding a tempAuth string next to the list of SchoolDetailBean entries for the account,
 * read through getters only.
 */
package com.branebex.android.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 账号所属的学校列表 (/api/jwt/getUserSchoolForLogin, /api/user/otherLogin/checkUserLog)。
 * 通过 Intent 传给选择学校页面，所以是 Serializable。
 */
public class LoginForSchoolsEntity implements Serializable {

    private String tempAuth;
    private List<SchoolDetailBean> data;

    public String getTempAuth() {
        return tempAuth;
    }

    /**
     * Null when the response carries no data list.
     */
    public List<SchoolDetailBean> getData() {
        return data;
    }
}
