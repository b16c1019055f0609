/*
 * Stand-in for the vendor RCS SDK's capability store (com.huawei.rcs.contact.CapabilityApi): the
 * capabilities the network reported, by number key, kept in memory for the process.
 */
package com.huawei.rcs.contact;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CapabilityApi {

    private static CapabilityApi instance;

    private final Map<String, Capability> capabilities = new HashMap<String, Capability>();
    private final Map<String, PresenceInfo> pres = new HashMap<String, PresenceInfo>();

    private CapabilityApi() {
    }

    public static synchronized CapabilityApi getInstance(Context context) {
        if (instance == null) {
            instance = new CapabilityApi();
        }
        return instance;
    }

    /** Private status is not supported by this stand-in's network. */
    public static boolean getIsSuptPrvStatus() {
        return false;
    }

    public Map getCapabilities() {
        return capabilities;
    }

    public Map getPres() {
        return pres;
    }

    synchronized void putCapability(String key, boolean rcsUser) {
        capabilities.put(key, new Capability(rcsUser));
    }
}
