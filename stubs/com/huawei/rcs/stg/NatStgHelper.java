/*
 * Stand-in for the vendor RCS SDK's Nat tunnel helper (com.huawei.rcs.stg.NatStgHelper), handed
 * to SysApi.loadStg at login. The stand-in SDK opens no tunnel, so it holds nothing.
 */
package com.huawei.rcs.stg;

public class NatStgHelper {
}
