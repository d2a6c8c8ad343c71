/*
 * One school a user can log in to: id, name, logo, two domain strings and a tempAuth value, all
 * read-only. It is Serializable, so an instance can travel in an Intent or Bundle extra.
 */
package com.branebex.android.entity;

import java.io.Serializable;

/**
 * 学校信息，LoginForSchoolsEntity 列表中的一项。
 */
public class SchoolDetailBean implements Serializable {

    private int schoolId;
    private String schoolName;
    private String logo;
    private String topLevelDomain;
    private String secondLevelDomain;
    private String tempAuth;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLogo() {
        return logo;
    }

    public String getTopLevelDomain() {
        return topLevelDomain;
    }

    public String getSecondLevelDomain() {
        return secondLevelDomain;
    }

    public String getTempAuth() {
        return tempAuth;
    }
}
