/*
 * Stand-in for the vendor RCS SDK's joint-data parameters (com.huawei.rcs.system.SysJointInfo):
 * the fields SysApi.EncryptJointData joins and encrypts, as the app fills them.
 */
package com.huawei.rcs.system;

public class SysJointInfo {
    public String Param_A;
    public String Param_B;
    public String Param_C;
    public String AesKey;
    public String AesIv;
    public String Phone;
    public String Passwd;
    public String PasswdLen;
    public String Fix;
    public String AppID;
    public String Nonce;
    public String Param_SRC;
    public String SmsCode;
    public String InviteCode;
    public String InviteCodeLen;
}
