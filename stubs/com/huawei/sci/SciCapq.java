/*
 * Stand-in for the vendor SDK's JNI capability-query engine (com.huawei.sci.SciCapq). There is no
 * engine cache to clear: the removals are logged.
 */
package com.huawei.sci;

public final class SciCapq {

    private SciCapq() {
    }

    /**
     * Drops a buddy from the engine's capability cache.
     */
    public static void rmvOneBuddyForLLT(String uri) {
        SciLog.logApi("SciCapq", "rmvOneBuddyForLLT " + uri);
    }

    /**
     * Drops a revoked entry from the engine's capability cache.
     */
    public static void rmvOneRevokeForLL(String uri) {
        SciLog.logApi("SciCapq", "rmvOneRevokeForLL " + uri);
    }
}
