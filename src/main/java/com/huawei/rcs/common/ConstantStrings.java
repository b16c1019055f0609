/*
 * Intent action and service names shared across modules, so the sending and handling sides use the
 * same string instead of repeating literals. Android matches actions by exact string comparison,
 * so a value changed here must match wherever it is declared. APP_Base uses the keep-alive service
 * name to start that service.
 */
package com.huawei.rcs.common;

public class ConstantStrings {
    /** Androidmanifest.xml 保活例程的服务名 */
    public static final String SRV_KEEP_ALIVE_SERVICE_NAME = "com.huawei.rcs.SERVICE_KEEP_ALIVE";

    /**
     * Entry-point actions; each value is the owning module's package name followed by an ACTION_
     * name.
     */
    public static final String ITF_MAIN_ACTION_MAIN                               = "com.huawei.rcs.modules.main.ACTION_MAIN";
    public static final String ITF_MORE_ACTION_WEICOME                            = "com.huawei.rcs.modules.more.ACTION_WEICOME";
    public static final String ITF_LOGIN_ACTION_LOGIN                             = "com.huawei.rcs.modules.login.ACTION_LOGIN";
    public static final String ITF_CALL_ACTION_CALL_INCOMING                      = "com.huawei.rcs.modules.call.ACTION_CALL_INCOMING";

    /**
     * Actions in the contacts module namespace; they differ only in the suffix after ACTION_.
     */
    public static final String ITF_CONTACTS_ACTION_ADD_FAVOURITE                  = "com.huawei.rcs.modules.contacts.ACTION_ADD_FAVOURITE";
    public static final String ITF_CONTACTS_ACTION_ADD_CALL_MEMBER_MULTI          = "com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_MULTI";
    public static final String ITF_CONTACTS_ACTION_ADD_CALL_MEMBER_SINGLE         = "com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_SINGLE";
    public static final String ITF_CONTACTS_ACTION_ADD_GROUP_MEMBER               = "com.huawei.rcs.modules.contacts.ACTION_ADD_GROUP_MEMBER";
    public static final String ITF_CONTACTS_ACTION_BROADCAST_SMS                  = "com.huawei.rcs.modules.contacts.ACTION_BROADCAST_SMS";
    public static final String ITF_CONTACTS_ACTION_CREATE_CONVERSATION            = "com.huawei.rcs.modules.contacts.ACTION_CREATE_CONVERSATION";
    public static final String ITF_CONTACTS_ACTION_FORWARD                        = "com.huawei.rcs.modules.contacts.ACTION_FORWARD";
    public static final String ITF_CONTACTS_ACTION_GROUP_CALL                     = "com.huawei.rcs.modules.contacts.ACTION_GROUP_CALL";
    public static final String ITF_CONTACTS_ACTION_GROUP_SINGLE                   = "com.huawei.rcs.modules.contacts.ACTION_GROUP_SINGLE";
    public static final String ITF_CONTACTS_ACTION_SELECT_VCARD                   = "com.huawei.rcs.modules.contacts.ACTION_SELECT_VCARD";
    public static final String ITF_CONTACTS_ACTION_SHARE                          = "com.huawei.rcs.modules.contacts.ACTION_SHARE";
    public static final String ITF_CONTACTS_ACTION_V_CARD                         = "com.huawei.rcs.modules.contacts.ACTION_V_CARD";
    public static final String ITF_CONTACTS_ACTION_TV                             = "com.huawei.rcs.modules.contacts.ACTION_TV";

    /**
     * For the group chat action, the constant name and the suffix of its value differ, so search
     * by value when tracing who handles it.
     */
    public static final String ITF_MESSAGING_ACTION_ACT_MESSAGING_CHAT_SETTING    = "com.huawei.rcs.modules.messaging.ACTION_ACT_MESSAGING_CHAT_SETTING";
    public static final String ITF_MESSAGING_ACTION_ACT_MESSAGING_GROUP_CHAT      = "com.huawei.rcs.modules.messaging.ACTION_GROUP_CHAT";

    public static final String ITF_LOGIN_ACTION_SELECT_COUNTRY                    ="com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY";
    /**
     * Listed with the login action, but its value is in the call module namespace; only the value
     * decides which component receives it.
     */
    public static final String ITF_CALL_ACTION_ACT_STRANGER_DETAIL_WITHOUT_CALL_LOG     = "com.huawei.rcs.modules.call.ACTION_ACT_STRANGER_DETAIL_WITHOUT_CALL_LOG";

    /**
     * Prefixed ACT_CALLBASE rather than ITF, but the values still use the call module namespace.
     */
    public static final String ACT_CALLBASE_ACTION_OPEN_AUDIO_CALL                = "com.huawei.rcs.modules.call.ACTION_OPEN_AUDIO_CALL";
    public static final String ACT_CALLBASE_ACTION_OPEN_VIDEO_CALL                = "com.huawei.rcs.modules.call.ACTION_OPEN_VIDEO_CALL";
 
    public static final String MOREPAGEJUMP_ACTION_ACT_MORE_MY_INFO               = "com.huawei.rcs.modules.more.ACTION_ACT_MORE_MY_INFO";

}
