package com.huawei.sci;

/**
*联系人一条的详细信息
*/
public class SciNabCb$CONTACT_DATA {

    /**
     * Plain int. Nothing in this class limits which values it may hold.
     */
    public int iOperType;

    public int iVersion;

    /**
     * Kept as a long, the same type as the contactsLU_UID argument and the entries of
     * nabGetContactIdList.
     */
    public long rawContactID;

    public String pcLuId;

    /** 昵称. */
    public String pcNickName;

    /** 头像. */
    public String pcPhoto;

    /** 姓名. */
    public String pcName;

    /** 名. */
    public String pcFirstName;

    /** 中间名. */
    public String pcMiddleName;

    /** 称谓. */
    public String pcTitle;

    /** 姓. */
    public String pcLastName;

    /** 国家. */
    public String pcCountry;

    /** 省. */
    public String pcState;

    /** 城市. */
    public String pcCity;

    /** 街道. */
    public String pcStreet;

    /** 邮编. */
    public String pcPostcode;

    /** 单位. */
    public String pcCompany;

    /** 单位电话号码. */
    public String pcCompanyTel;

    /** 部门. */
    public String pcDepartment;

    /** 移动电话号码. */
    public String pcMobile;

    /** Soft Num. */
    public String pcSoftPhone;

    /** 家庭电话号码. */
    public String pcHomeTel;

    /** Other Num. */
    public String pcOtherPhone;

    /** 邮箱. */
    public String pcMail;

    /** 备注. */
    public String pcMemo;

    /** 地址. */
    public String pcAddr;
}
