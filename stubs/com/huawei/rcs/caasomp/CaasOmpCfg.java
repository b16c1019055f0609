/*
 * Stand-in for the vendor RCS SDK's OMP self-service configuration (com.huawei.rcs.caasomp.
 * CaasOmpCfg): the ids of the settings and of the self-service operations, and a store of the
 * values set, which the CaasOmp stand-in reads when a request is sent.
 */
package com.huawei.rcs.caasomp;

import java.util.HashMap;
import java.util.Map;

public final class CaasOmpCfg {

    /* settings */
    public static final int EN_OMP_CFG_SERVER_IP = 0;
    public static final int EN_OMP_CFG_SERVER_PORT = 1;
    public static final int EN_OMP_CFG_SERVER_SPARE_IP0 = 2;
    public static final int EN_OMP_CFG_SERVER_SPARE_PORT0 = 3;
    public static final int EN_OMP_CFG_SERVER_SPARE_IP1 = 4;
    public static final int EN_OMP_CFG_SERVER_SPARE_PORT1 = 5;
    public static final int EN_OMP_CFG_SERVER_SPARE_IP2 = 6;
    public static final int EN_OMP_CFG_SERVER_SPARE_PORT2 = 7;
    public static final int EN_OMP_CFG_APP_KEY = 8;
    public static final int EN_OMP_CFG_USER_NAME = 9;
    public static final int EN_OMP_CFG_PASSWORD = 10;
    public static final int EN_OMP_CFG_METHOD_TYPE = 11;
    public static final int EN_OMP_CFG_URL = 12;
    public static final int EN_OMP_CFG_BODY = 13;

    /* request methods (values of EN_OMP_CFG_METHOD_TYPE) */
    public static final int EN_OMP_CFG_METHOD_POST = 1;
    public static final int EN_OMP_CFG_METHOD_PUT = 2;
    public static final int EN_OMP_CFG_METHOD_DELETE = 3;

    /* self-service operations (business types of CaasOmp.sendSelfOpenMsg) */
    public static final int EN_OMP_CFG_GET_PICCODE = 101;
    public static final int EN_OMP_CFG_GET_SMSCODE = 102;
    public static final int EN_OMP_CFG_REG_APPUSER = 103;
    public static final int EN_OMP_CFG_RESET_PASSWORD = 104;
    public static final int EN_OMP_CFG_MODIFY_PASSWORD = 105;
    public static final int EN_OMP_CFG_CANCEL_APPUSER = 106;

    private static final Map<Integer, Object> values = new HashMap<Integer, Object>();

    private CaasOmpCfg() {
    }

    public static synchronized void setString(int id, String value) {
        values.put(id, value);
    }

    public static synchronized void setUint(int id, int value) {
        values.put(id, value);
    }

    static synchronized String getString(int id) {
        Object value = values.get(id);
        return value == null ? null : value.toString();
    }

    static synchronized int getUint(int id) {
        Object value = values.get(id);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
