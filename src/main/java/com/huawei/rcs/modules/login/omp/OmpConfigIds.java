/*
 * Gives the login module named int aliases for six CaasOmpCfg configuration ids, covering picture
 * codes, SMS codes, registration, password reset, password change and account cancellation. Each
 * value is copied directly from the matching CaasOmpCfg constant.
 */
package com.huawei.rcs.modules.login.omp;

import com.huawei.rcs.caasomp.CaasOmpCfg;

public class OmpConfigIds {

    /**
     * 获取图形验证码
     */
    public static final int picCodeType = CaasOmpCfg.EN_OMP_CFG_GET_PICCODE;

    /**
     * 获取短信验证码
     */
    public static final int smsCodeType = CaasOmpCfg.EN_OMP_CFG_GET_SMSCODE;

    /**
     * 注册
     */
    public static final int regAppUser = CaasOmpCfg.EN_OMP_CFG_REG_APPUSER;

    /**
     * 重置密码
     */
    public static final int resetPassword = CaasOmpCfg.EN_OMP_CFG_RESET_PASSWORD;

    /**
     * 修改密码
     */
    public static final int modifyPassword = CaasOmpCfg.EN_OMP_CFG_MODIFY_PASSWORD;

    /**
     * 注销
     */
    public static final int cancelAppUser = CaasOmpCfg.EN_OMP_CFG_CANCEL_APPUSER;

}
