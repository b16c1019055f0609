/*
 * Represents one group chat thread and turns its actions into requests to the Messaging singleton,
 * with reads and bookkeeping through MessageManager and GroupChatDao. Static factories find a
 * thread id from a group id or URI and build the instance through ConversationFactory. Most send
 * methods follow one path: check groupId and file, get Messaging, run the size or time checks,
 * start a transfer or send, then load the stored message by its id and stamp it with the local
 * time. Exiting with exit(boolean) puts the globalGroupId into a static map shared by all
 * instances, and a one-shot timer removes it about ten seconds later.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.pubgroup.PubGroupTable;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.CountryCodeUtil;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The int state fields are compared against fixed values in the accessors below, for example
 * contactSaved == 1 in isSavedToContact and the cases handled in isInvalid.
 */
public class GroupConversation extends Conversation {
    /**
     * Public, static and not final, so it holds GroupChatDao.MESSAGE_URI from class load until
     * some code reassigns it.
     */
    public static Uri MESSAGE_CONTENT_URI = GroupChatDao.MESSAGE_URI;
    /**
     * Used as a set of globalGroupIds: holdExitGroup stores each key with a null value. All
     * instances share it, so every read or write goes through a synchronized block on the map
     * itself. The timer from startHoldTimerTask removes the entry again after 10000 ms.
     */
    static HashMap exitGroupTempList = new HashMap();
    /**
     * Address of the current chair, set through setChairMan or transferChairmanRight and compared
     * with the own address in isChairMan.
     */
    private String chairMan;
    /**
     * Group URI used as the query key for message lists. It may carry parameters after a
     * semicolon, which getPubGroupConversationUri strips before its lookup.
     */
    private String chatUri;
    /**
     * Session identifier passed to every Messaging call. When it is empty, the send methods return
     * null or false without contacting Messaging.
     */
    private String groupId;
    /**
     * A non-empty value makes isPermanent true, and it is the key holdExitGroup puts into
     * exitGroupTempList.
     */
    private String globalGroupId;
    /**
     * Own address, filled lazily by isChairMan, isMember and isOwner whenever it is empty.
     */
    private String myAddr;
    /**
     * Last display name requested through modifyDispName. It starts as null, so the first
     * non-empty name is always sent.
     */
    private String myDispName;
    /**
     * Local topic returned by getTopic. Both updateTopic and updateServerTopic change it.
     */
    private String subject;
    /**
     * Last topic pushed through updateServerTopic. updateTopic leaves it unchanged, so it can
     * differ from subject.
     */
    private String serverSubject;
    private int memberCount;
    private String ownerAddr;
    /**
     * 1 means saved to contacts. saveToContact and deleteFromContact change this copy together
     * with the stored row.
     */
    private int contactSaved;
    /**
     * The no-argument constructor starts it at 1, and hideFromConversationList sets it to 0.
     */
    private int hiddenFromList;
    /**
     * Read only by isInvalid, which maps specific values to an invalid result.
     */
    private int invalidState;
    /**
     * Replaced each time startHoldTimerTask runs. The scheduled task cancels whatever timer this
     * field refers to when the task fires.
     */
    Timer holdTimer;
    private int groupType;

    /**
     * conversationType is fixed at 2 here and in the other constructor. Every other field stays
     * null or zero until the protected setters fill it.
     */
    protected GroupConversation() {
        this.conversationType = 2;
        this.contactSaved = 0;
        this.hiddenFromList = 1;
    }

    /**
     * Subject and globalGroupId go through their setters, while memberCount, chairMan, ownerAddr
     * and serverSubject keep their defaults until the setters are called later.
     */
    protected GroupConversation(String groupID, String subject, String globalGroupId, String groupUri, Message lastMessage, int unreadCount, int readStatus, long threadId, int invalidState, int contactSaved, int hiddenFromList, int groupType) {
        this.conversationType = 2;
        this.groupId = groupID;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.readStatus = readStatus;
        this.threadId = threadId;
        this.invalidState = invalidState;
        this.contactSaved = contactSaved;
        this.hiddenFromList = hiddenFromList;
        setSubject(subject);
        setGlobalGroupId(globalGroupId);
        this.chatUri = groupUri;
        this.groupType = groupType;
    }

    /**
     * Returns the part before the first semicolon. For example, "a@b;x=1" gives "a@b". Null, empty
     * input, or input without a semicolon comes back unchanged.
     */
    private String trimAfterSemicolon(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            int index = uri.indexOf(";");
            if (index != -1) {
                return uri.substring(0, index);
            }
        }
        return uri;
    }

    /**
     * Callers pass -1 for the start id or the count when they have none, and reverse is passed
     * through unchanged. Apart from returning the list, this may overwrite the inherited threadId.
     */
    private List queryMessages(long startMsgId, int requiredCount, boolean reverse) {
        // Without private IM extension support the thread id is looked up again from the address
        if (!Messaging.getInstance().getIsSuptPrvImExt()) {
            this.threadId = MessageManager.queryThreadId(this.address);
        }
        // The query is keyed by chatUri; threadId is not passed to it.
        return MessageManager.queryGroupMessages(this.chatUri, startMsgId, requiredCount, reverse);
    }

    /**
     * Builds Participant entries from PeerInfo. Peers whose number matches the own address by
     * compareUri are dropped, and the rest get a country code through CountryCodeUtil. A peer is
     * also skipped when its raw number is already in normalizedPeers. Returns null for null or
     * empty input. It returns an empty list when every peer is the own address, so callers check
     * for both results.
     */
    private static List toNormalizedPeers(List<PeerInfo> addrs) {
        if (addrs == null || addrs.isEmpty()) {
            return null;
        }
        List<Participant> destPeers = new ArrayList(addrs.size());
        List<String> normalizedPeers = new ArrayList(addrs.size());
        String ownNumber = MessageManager.getInstance().getOwnAddress();
        for (PeerInfo peer : addrs) {
            if (!normalizedPeers.contains(peer.getNumber())) {
                if (!SysApi.PhoneUtils.compareUri(ownNumber, peer.getNumber())) {
                    String number = CountryCodeUtil.addCountryCodeToNumber(peer.getNumber());
                    normalizedPeers.add(number);
                    destPeers.add(new Participant(peer.getName(), number));
                }
            }
        }
        return destPeers;
    }

    /**
     * Same filtering as toNormalizedPeers, but for plain numbers. Numbers are kept as given
     * without a country code, and each Participant gets a null name. For example, ["111", "111",
     * own] yields a single Participant for "111".
     */
    private static List toNormalizedNumbers(List<String> addrs) {
        if (addrs == null || addrs.isEmpty()) {
            return null;
        }
        List<Participant> destPeers = new ArrayList(addrs.size());
        List<String> normalizedPeers = new ArrayList(addrs.size());
        String ownNumber = MessageManager.getInstance().getOwnAddress();
        for (String peer : addrs) {
            if (!normalizedPeers.contains(peer)) {
                if (!SysApi.PhoneUtils.compareUri(ownNumber, peer)) {
                    normalizedPeers.add(peer);
                    destPeers.add(new Participant(null, peer));
                }
            }
        }
        return destPeers;
    }

    // Keeps the exited group in the temporary exit list until the hold timer ends
    private void holdExitGroup() {
        // Both the check and the insert happen under the map lock, so two exits for the same id
        // cannot start two timers.
        LogApi.i("IMGroupConversation", "holdExitGroup globalGroupId : " + this.globalGroupId);
        synchronized (exitGroupTempList) {
            if (TextUtils.isEmpty(this.globalGroupId)) {
                LogApi.e("IMGroupConversation", "holdExitGroup globalGroupId is empty");
            } else if (exitGroupTempList.containsKey(this.globalGroupId)) {
                LogApi.e("IMGroupConversation", "holdExitGroup the group is already in exitGroupTempList");
            } else {
                // The value is never read; only the presence of the key matters.
                exitGroupTempList.put(this.globalGroupId, null);
                startHoldTimerTask(this.globalGroupId);
            }
        }
    }

    /**
     * Schedules a single run after 10000 ms on a new Timer. Without the cancel inside the task,
     * the Timer thread would stay alive after its only task had run.
     */
    private void startHoldTimerTask(final String nGlobalId) {
        if (TextUtils.isEmpty(nGlobalId)) {
            LogApi.e("IMGroupConversation", "startHoldTimerTask globalGroupId is empty");
            return;
        }
        LogApi.i("IMGroupConversation", "startHoldTimerTask globalGroupId : " + nGlobalId);
        this.holdTimer = new Timer();
        this.holdTimer.schedule(new TimerTask() {
            public void run() {
                synchronized (GroupConversation.exitGroupTempList) {
                    // The entry can already be gone if other code removed it through
                    // getExitGroupTempList. In that case only the error below is logged and the
                    // timer is not cancelled.
                    if (GroupConversation.exitGroupTempList.containsKey(nGlobalId)) {
                        LogApi.i("IMGroupConversation", "startHoldTimerTask end, globalGroupId : " + nGlobalId);
                        GroupConversation.exitGroupTempList.remove(nGlobalId);
                        GroupConversation.this.holdTimer.cancel();
                        return;
                    }
                }
                LogApi.e("IMGroupConversation", "startHoldTimerTask end, but the group does not exist in exitGroupTempList globalGroupId : " + nGlobalId);
            }
        }, 10000);
    }

    /**
     * Normalises the peers first. For example, a list holding only the own number becomes empty,
     * so null is returned and Messaging is never called. Otherwise it returns whatever
     * initiateGroupChat returns for the topic and the remaining members.
     */
    public static String createGroup(String topic, List<PeerInfo> peers) {
        List<Participant> destPeers = toNormalizedPeers(peers);
        if (destPeers == null || destPeers.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "createGroup no member");
            return null;
        }
        SciLog.logApi("IMGroupConversation", "createGroup topic:" + topic);
        return Messaging.getInstance().initiateGroupChat(topic, destPeers);
    }

    /**
     * Same flow as createGroup for raw number strings, without adding a country code.
     */
    public static String createGroupByNumList(String topic, List<String> numList) {
        List<Participant> destPeers = toNormalizedNumbers(numList);
        if (destPeers == null || destPeers.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "createGroupByNumList no member");
            return null;
        }
        SciLog.logApi("IMGroupConversation", "createGroupByNumList topic:" + topic);
        return Messaging.getInstance().initiateGroupChat(topic, destPeers);
    }

    /**
     * Resolves the thread id from the group id and asks MessageManager for the thread's messages.
     * The first entry, if any, becomes the conversation's last message. With no result, the
     * conversation is built with a null last message.
     */
    public static GroupConversation getConversationByGroupId(String groupId) {
        SciLog.logApi("IMGroupConversation", "getConversationByGroupId groupId:" + groupId);
        long thread_id = GroupChatDao.getThreadIdByGroupId(null, groupId);
        List result = MessageManager.queryThreadMessages(thread_id, 2, -1, 1, false);
        if (result == null || result.size() < 1) {
            return ConversationFactory.createGroupConversation(thread_id, null);
        }
        SciLog.d("IMGroupConversation", "getConversationByGroupId result.size():" + result.size());
        return ConversationFactory.createGroupConversation(thread_id, (Message) result.get(0));
    }

    /**
     * Looks the conversation up by the message's key id, so message must be non-null.
     */
    public static GroupConversation getConversationByMessage(Message message) {
        return ConversationFactory.getGroupConversationByKeyId(message.getKeyId());
    }

    /**
     * The conversation is built with a null last message, unlike getConversationByGroupId.
     */
    public static GroupConversation getConversationByUri(String groupUri) {
        SciLog.logApi("IMGroupConversation", "getConversationByUri uri:" + groupUri);
        return ConversationFactory.createGroupConversation(GroupChatDao.getThreadIdByUri(null, groupUri), null);
    }

    /**
     * Returns the shared map itself, not a copy. Callers must synchronize on it the way
     * holdExitGroup and the timer task do.
     */
    protected static HashMap getExitGroupTempList() {
        return exitGroupTempList;
    }

    /**
     * Does nothing beyond logging when normalisation leaves no member, for example when only the
     * own address is listed.
     */
    public void addMembers(List<PeerInfo> peers) {
        List<Participant> destPeers = toNormalizedPeers(peers);
        if (destPeers == null || destPeers.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "addMembers groupName:" + this.groupId + " no member");
            return;
        }
        SciLog.logApi("IMGroupConversation", "addMembers groupName:" + this.groupId);
        Messaging.getInstance().addParticipants(this.groupId, destPeers);
    }

    /**
     * Same as addMembers, but with numbers used without a country code.
     */
    public void addMembersByNumList(List<String> numList) {
        List<Participant> destPeers = toNormalizedNumbers(numList);
        if (destPeers == null || destPeers.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "addMembersByNumList groupName:" + this.groupId + " no member");
            return;
        }
        SciLog.logApi("IMGroupConversation", "addMembersByNumList groupName:" + this.groupId);
        Messaging.getInstance().addParticipants(this.groupId, destPeers);
    }

    /**
     * Creates an empty outgoing group text row and returns it as a message. The checks run in this
     * order: thread info exists, the intent is present, msgFlag is 1, serviceKind is 2, and
     * Messaging is available. For example, msgFlag 1 with serviceKind 2 yields a message, while
     * msgFlag 2 returns null before the intent extra is read.
     */
    public TextMessage creatMessage(int msgFlag, Intent extra) {
        TextMessage msg = null;
        ThreadInfo info = MessageManager.getInstance().getThreadInfo(this.groupId);
        if (info == null) {
            return null;
        }
        if (extra == null) {
            SciLog.logApi("IMGroupConversation", "creatMessage intent null");
            return null;
        }
        long thread_id;
        if (1 == msgFlag) {
            thread_id = info.getThreadId();
            SciLog.logApi("IMGroupConversation", "getMessage thread_id:" + thread_id);
        } else {
            SciLog.logApi("IMGroupConversation", "creatMessage type is not 1");
            return null;
        }
        int kind = extra.getIntExtra("serviceKind", 0);
        if (2 != kind) {
            SciLog.logApi("IMGroupConversation", "creatMessage serviceKind is not 2");
            return null;
        } else if (Messaging.getInstance() == null) {
            return null;
        } else {
            SciLog.logApi("IMGroupConversation", "addOutgoingTextGroupMessage groupName:" + this.groupId);
            // The new row gets only the thread id and the kind. The returned id is used to read
            // the message back and is also written onto it, together with serviceKind.
            long msg_id = MessageManager.getInstance().addGroupTextMessage(thread_id, null, null, -1, -1, kind, 0);
            SciLog.logApi("IMGroupConversation", "addGroupCloudTextMessage msgid:" + msg_id);
            msg = (TextMessage) MessageManager.getInstance().getMessage(msg_id, 2);
            if (msg == null) {
                return msg;
            }
            msg.setMessageId(msg_id);
            msg.setServiceKind(kind);
            SciLog.logApi("IMGroupConversation", "CreatMessage messageId:" + msg.getMessageId() + " serviceKind:" + msg.getServiceKind());
            return msg;
        }
    }

    /**
     * The field is cleared before the store update, so it stays 0 even when updateSavedToContact
     * returns false.
     */
    public boolean deleteFromContact() {
        this.contactSaved = 0;
        SciLog.logApi("IMGroupConversation", "deleteFromContact groupName:" + this.groupId);
        return MessageManager.getInstance().updateSavedToContact(this.threadId, 0);
    }

    /**
     * Always returns true, whatever Messaging does. Only with bClearRecord does it also wipe the
     * local conversation through MessageCleaner.
     */
    public boolean dismiss(boolean bClearRecord) {
        SciLog.logApi("IMGroupConversation", "dismiss groupName:" + this.groupId + " bClearRecord = " + bClearRecord);
        if (bClearRecord) {
            Messaging.getInstance().dismissGroup(this.groupId, true);
            MessageCleaner.clearConversation(getExtType(), this.threadId);
        } else {
            Messaging.getInstance().dismissGroup(this.groupId, false);
        }
        return true;
    }

    /**
     * Always asks Messaging to exit with the flag set to true. Unlike exit(boolean), it neither
     * clears local records nor calls holdExitGroup.
     */
    public void exit() {
        SciLog.logApi("IMGroupConversation", "exit groupName:" + this.groupId);
        Messaging.getInstance().exitGroup(this.groupId, true, this.threadId);
    }

    public void exit(boolean bClearRecord) {
        SciLog.logApi("IMGroupConversation", "exit groupName:" + this.groupId + " bClearRecord = " + bClearRecord);
        if (bClearRecord) {
            Messaging.getInstance().exitGroup(this.groupId, true, this.threadId);
            MessageCleaner.clearConversation(getExtType(), this.threadId);
        } else {
            Messaging.getInstance().exitGroup(this.groupId, false, this.threadId);
        }
        // Runs after the exit request in both branches, so the globalGroupId enters the temporary
        // exit list whether or not records were cleared.
        holdExitGroup();
    }

    /**
     * Passes -1 for both the start id and the count, with no reverse order.
     */
    public List getAllMessageListExt() {
        return queryMessages(-1, -1, false);
    }

    public String getChairMan() {
        return this.chairMan;
    }

    /**
     * On top of returning the draft body, it stores the draft message's key id into keyId. It
     * returns null when no draft exists.
     */
    public String getDraft() {
        String draft = null;
        TextMessage msg = GroupChatDao.getDraft(null, getThreadId());
        if (msg != null) {
            this.keyId = msg.getKeyId();
            draft = msg.getBody();
        }
        return draft;
    }

    public String getGlobalGroupId() {
        return this.globalGroupId;
    }

    public String getGroupID() {
        return this.groupId;
    }

    public int getGroupType() {
        return this.groupType;
    }

    /**
     * Returns null for a count of 0 or less, or a null message. Otherwise it queries in reverse
     * from the message's key id; for example, a count of 20 becomes queryMessages(keyId, 20,
     * true).
     */
    public List getLatestMessagesExt(Message message, int count) {
        if (count <= 0 || message == null) {
            return null;
        }
        return queryMessages(message.getKeyId(), count, true);
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public List getMembers() {
        return GroupChatDao.getMembers(this.threadId);
    }

    /**
     * Takes up to count messages with no start id.
     */
    public List getMessageListExt(int count) {
        return queryMessages(-1, count, false);
    }

    /**
     * Starts at the message's key id with no count limit. message must be non-null.
     */
    public List getMessageListExt(Message message) {
        return queryMessages(message.getKeyId(), -1, false);
    }

    /**
     * Same start as getMessageListExt(Message), but limited to count and in forward order.
     */
    public List getMoreMessageListExt(Message message, int count) {
        return queryMessages(message.getKeyId(), count, false);
    }

    protected String getOwnerAddr() {
        return this.ownerAddr;
    }

    /**
     * Checks the public group table using the URI without its parameters, but returns the full
     * chatUri when found. For example, a chatUri of "g@h;p=1" is looked up as "g@h" and then
     * returned as "g@h;p=1". Returns null when the group is absent.
     */
    public String getPubGroupConversationUri() {
        String formatUri = trimAfterSemicolon(this.chatUri);
        SciLog.logApi("IMGroupConversation", "getPubGroupConversationUri chatUri :" + this.chatUri);
        SciLog.logApi("IMGroupConversation", "getPubGroupConversationUri formatUri :" + formatUri);
        boolean isExist = PubGroupTable.getInstance().isGroupExist(formatUri);
        SciLog.logApi("IMGroupConversation", "getPubGroupConversationUri isExist :" + isExist);
        if (isExist) {
            return this.chatUri;
        }
        return null;
    }

    public String getTopic() {
        return this.subject;
    }

    /**
     * Sets the local flag to 0 before the store update. It returns the update result without
     * restoring the flag on failure.
     */
    public boolean hideFromConversationList() {
        SciLog.logApi("IMGroupConversation", "hideFromConversationList groupName:" + this.groupId);
        this.hiddenFromList = 0;
        return MessageManager.getInstance().updateListVisibility(this.threadId, 0);
    }

    /**
     * Returns true when the own address is still null after the lookup. Otherwise it needs an
     * exact string match with chairMan.
     */
    protected boolean isChairMan() {
        if (TextUtils.isEmpty(this.myAddr)) {
            this.myAddr = MessageManager.getInstance().getOwnAddress();
        }
        return this.myAddr == null || this.myAddr.equals(this.chairMan);
    }

    /**
     * States 0, 3 and 6 count as invalid. State 4 also counts as invalid, and first asks Messaging
     * to leave the group. For example, invalidState 4 triggers leaveGroup(groupId) and returns
     * true, while 5 returns false with no side effect.
     */
    public boolean isInvalid() {
        switch (this.invalidState) {
            case 0:
            case 3:
            case 6:
                SciLog.logApi("IMGroupConversation", "isInvalid groupName:" + this.groupId + " invalid");
                return true;
            case 4:
                Messaging.getInstance(MessagingApi.getContext()).leaveGroup(this.groupId);
                SciLog.logApi("IMGroupConversation", "isInvalid groupName:" + this.groupId + " will invalid");
                return true;
            default:
                return false;
        }
    }

    /**
     * Member lookup by thread and own address. Any non-empty result counts as membership.
     */
    public boolean isMember() {
        if (TextUtils.isEmpty(this.myAddr)) {
            this.myAddr = MessageManager.getInstance().getOwnAddress();
        }
        boolean bIsMember = !TextUtils.isEmpty(GroupChatDao.findMember(this.threadId, this.myAddr));
        SciLog.logApi("IMGroupConversation", "isMember() bIsMember = " + bIsMember);
        return bIsMember;
    }

    /**
     * Returns true when no own address can be found. Otherwise it compares with ownerAddr using
     * compareUri rather than plain string equality.
     */
    public boolean isOwner() {
        if (TextUtils.isEmpty(this.myAddr)) {
            this.myAddr = MessageManager.getInstance().getOwnAddress();
        }
        return this.myAddr == null || SysApi.PhoneUtils.compareUri(this.myAddr, this.ownerAddr);
    }

    public boolean isPermanent() {
        return !TextUtils.isEmpty(this.globalGroupId);
    }

    public boolean isSavedToContact() {
        return this.contactSaved == 1;
    }

    /**
     * Returns false without a request when the name is empty or equal to the cached one. The cache
     * is updated only after the request is issued.
     */
    public boolean modifyDispName(String newDispName) {
        SciLog.logApi("IMGroupConversation", "modifyDispName for groupName:" + this.groupId + " with newDispName:" + newDispName);
        if (TextUtils.isEmpty(newDispName) || TextUtils.equals(this.myDispName, newDispName)) {
            return false;
        }
        Messaging.getInstance().modifyGroupMyDispName(this.groupId, newDispName);
        this.myDispName = newDispName;
        return true;
    }

    /**
     * Marks the thread read through GroupChatDao; no Messaging call is made.
     */
    public void read() {
        GroupChatDao.markRead(null, getThreadId());
    }

    /**
     * Only leaves the group session; the stored conversation stays in place.
     */
    public void releaseResource() {
        SciLog.logApi("IMGroupConversation", "releaseResource groupName:" + this.groupId);
        Messaging.getInstance().leaveGroup(this.groupId);
    }

    /**
     * Exits with the flag set to true and wipes the local conversation. Unlike exit(boolean), it
     * does not add the group to the temporary exit list.
     */
    public void remove() {
        SciLog.logApi("IMGroupConversation", "remove groupName:" + this.groupId);
        Messaging.getInstance().exitGroup(this.groupId, true, this.threadId);
        MessageCleaner.clearConversation(getExtType(), this.threadId);
    }

    /**
     * Always returns 0, whatever clearGroupChatHistory does.
     */
    public int removeAllMessage() {
        SciLog.logApi("IMGroupConversation", "removeAllMessage groupName:" + this.groupId);
        Messaging.getInstance().clearGroupChatHistory(this.groupId, this.threadId);
        return 0;
    }

    /**
     * Always returns true after the delete call.
     */
    public boolean removeDraft() {
        GroupChatDao.deleteDraft(null, getThreadId());
        return true;
    }

    /**
     * The own address is filtered out by toNormalizedNumbers, so it can never be in the removal
     * list.
     */
    public void removeMembersByNumList(List<String> numList) {
        List<Participant> destPeers = toNormalizedNumbers(numList);
        if (destPeers == null || destPeers.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "removeMembersByNumList groupName:" + this.groupId + " no member");
            return;
        }
        SciLog.logApi("IMGroupConversation", "removeMembersByNumList groupName:" + this.groupId);
        Messaging.getInstance().removeParticipants(this.groupId, destPeers);
    }

    /**
     * Always returns true; the result of the save is not checked.
     */
    public boolean saveDraft(String draft) {
        SciLog.logApi("IMGroupConversation", "saveDraft groupName:" + this.groupId);
        GroupChatDao.saveDraft(this.threadId, draft);
        return true;
    }

    public boolean saveToContact() {
        this.contactSaved = 1;
        SciLog.logApi("IMGroupConversation", "saveToContact groupName:" + this.groupId);
        return MessageManager.getInstance().updateSavedToContact(this.threadId, 1);
    }

    /**
     * Searches by threadId, not chatUri, passing the caller's results list and paging values
     * through unchanged.
     */
    public List searchMessage(String key, ArrayList results, Message startMessage, int pageSize) {
        return MessageManager.searchMessages(this.threadId, key, results, startMessage, pageSize);
    }

    /**
     * Skips silently when groupId is empty or Messaging is unavailable.
     */
    public void sendComposing() {
        if (!TextUtils.isEmpty(this.groupId)) {
            Messaging service = Messaging.getInstance();
            if (service != null) {
                service.sendGroupComposingStatus(this.groupId);
            }
        }
    }

    /**
     * All three sendFile overloads end in the three-argument form; this one passes no preview and
     * no intent.
     */
    public FileMessage sendFile(String file) {
        SciLog.logApi("IMGroupConversation", "sendFile groupName:" + this.groupId + " file:" + file);
        return sendFile(file, null, null);
    }

    public FileMessage sendFile(String file, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendFile groupName:" + this.groupId + " file:" + file + " previewImage:" + preview);
        }
        return sendFile(file, preview, null);
    }

    /**
     * The duration comes from the "fileDuration" extra, and negative or missing values become 0.
     * For example, a missing extra gives -1 and then 0, while 15 stays 15. Returns null on an
     * empty group or file, no service, failed size checks, no session, or a RemoteException.
     */
    public FileMessage sendFile(String file, String previewImage, Intent intent) {
        FileMessage fileMessage = null;
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        int duration = -1;
        if (intent != null) {
            duration = intent.getIntExtra("fileDuration", -1);
        }
        if (duration <= -1) {
            duration = 0;
        }
        // Both checks run before any transfer starts. The false argument is the value every
        // non-image path passes.
        if (MessagingApi.checGroupkShareFileError(file, false) || MessagingApi.checkPreviewFileSizeError(previewImage)) {
            return null;
        }
        SciLog.logQoePrint("FileTransfer_sendStart");
        FileTransferSession session = service.transferGroupFile(this.groupId, file, -1, previewImage, duration);
        if (session == null) {
            return null;
        }
        // Reading the session's message id can throw RemoteException, which turns into a null
        // result.
        try {
            fileMessage = MessageManager.getInstance().getFileMessage(session.getMessageId());
            if (fileMessage != null) {
                fileMessage.setLocalDateTime(System.currentTimeMillis());
            }
            return fileMessage;
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * Records the file as a failed outgoing message without starting a transfer, and passes no
     * preview.
     */
    public FileMessage sendFileAsFailed(String file) {
        SciLog.logApi("IMGroupConversation", "sendFileAsFailed groupName:" + this.groupId + " file:" + file);
        return sendFileAsFailed(file, null);
    }

    public FileMessage sendFileAsFailed(String file, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendFileAsFailed groupName:" + this.groupId + " file:" + file + " previewImage:" + preview);
        }
        // Runs the same size checks as sendFile, but before looking up Messaging.
        if (!TextUtils.isEmpty(this.groupId) && !TextUtils.isEmpty(file)) {
            if (MessagingApi.checGroupkShareFileError(file, false) || MessagingApi.checkPreviewFileSizeError(preview)) {
                return null;
            }
            FileMessage msg = null;
            Messaging service = Messaging.getInstance();
            if (service == null) {
                return null;
            }
            msg = MessageManager.getInstance().getFileMessage(service.transferGroupFileAsFail(this.groupId, file, preview));
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
            return msg;
        }
        return null;
    }

    /**
     * Passes no preview to the two-argument form.
     */
    public ImageMessage sendImage(String file) {
        SciLog.logApi("IMGroupConversation", "sendImage groupName:" + this.groupId + " imageFile:" + file);
        return sendImage(file, null);
    }

    public ImageMessage sendImage(String file, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendImage groupName:" + this.groupId + " imageFile:" + file + " previewImage:" + preview);
        }
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        // Among the send paths, only the image path passes true to the share-file check.
        if (MessagingApi.checGroupkShareFileError(file, true) || MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        SciLog.logQoePrint("ImageShare_sendstart");
        FileTransferSession session = service.transferGroupImageFile(this.groupId, file, -1, preview);
        if (session == null) {
            return null;
        }
        try {
            // The stored message is cast to ImageMessage, so the id must refer to an image entry.
            ImageMessage msg = (ImageMessage) MessageManager.getInstance().getFileMessage(session.getMessageId());
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
            return msg;
        } catch (RemoteException e) {
            return null;
        }
    }

    public ImageMessage sendImage(String file, String preview, Intent intent) {
        return null;
    }

    /**
     * Unlike sendFileAsFailed, it runs no size checks before recording the failure.
     */
    public ImageMessage sendImageAsFailed(String file) {
        SciLog.logApi("IMGroupConversation", "sendImageAsFailed groupName:" + this.groupId + " imageFile:" + file);
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        ImageMessage msg = null;
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        msg = (ImageMessage) MessageManager.getInstance().getFileMessage(service.transferGroupImageFileAsFail(this.groupId, file));
        if (msg != null) {
            msg.setLocalDateTime(System.currentTimeMillis());
        }
        return msg;
    }

    /**
     * Builds a map query string from the coordinates, with title and subtitle appended only when
     * non-empty. For example, 1.5, 2.5 and the title "Home" give
     * "?q=1.5,2.5&version=1.0&title=Home" after the host part. Returns null when groupId is empty
     * or Messaging is unavailable.
     */
    public LocationMessage sendLocation(double latitude, double longitude, String title, String subTitle) {
        SciLog.logApi("IMGroupConversation", "sendLocation groupName:" + this.groupId);
        if (TextUtils.isEmpty(this.groupId)) {
            return null;
        }
        StringBuilder url = new StringBuilder();
        url.append("http://maps.google.com/?q=");
        url.append(latitude);
        url.append(",");
        url.append(longitude);
        url.append("&version=1.0");
        if (!TextUtils.isEmpty(title)) {
            url.append("&title=").append(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            url.append("&subTitle=").append(subTitle);
        }
        LocationMessage msg = null;
        Messaging service = Messaging.getInstance();
        if (service != null) {
            // The id returned by the send is read back as a LocationMessage.
            msg = (LocationMessage) MessageManager.getInstance().getMessage(service.sendGroupLocationMessage(this.groupId, url.toString(), -1), 2);
        }
        return msg;
    }

    public LocationMessage sendLocation(double latitude, double longitude, String title, String subTitle, Intent intent) {
        return null;
    }

    /**
     * Builds the same query string as sendLocation, but asks Messaging to store it as a failed
     * send. Messaging is checked before the string is built.
     */
    public LocationMessage sendLocationAsFailed(double latitude, double longitude, String title, String subTitle) {
        SciLog.logApi("IMGroupConversation", "sendLocationAsFailed groupName:" + this.groupId);
        if (TextUtils.isEmpty(this.groupId)) {
            return null;
        }
        LocationMessage msg = null;
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        StringBuilder url = new StringBuilder();
        url.append("http://maps.google.com/?q=");
        url.append(latitude);
        url.append(",");
        url.append(longitude);
        url.append("&version=1.0");
        if (!TextUtils.isEmpty(title)) {
            url.append("&title=").append(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            url.append("&subTitle=").append(subTitle);
        }
        msg = (LocationMessage) MessageManager.getInstance().getMessage(service.sendGroupLocationMessageAsFail(this.groupId, url.toString()), 2);
        return msg;
    }

    /**
     * Sends content for a message prepared earlier, usually by creatMessage, whose id the caller
     * put into the "messageId" extra. It returns true only when the id from sendGroupTextMessage
     * equals that extra. For example, extra 42 and a returned 42 give true, while a returned 43
     * gives false. It requires a non-null intent whose serviceKind is 2.
     */
    public boolean sendMessage(String content, Intent intent) {
        if (TextUtils.isEmpty(this.groupId)) {
            return false;
        }
        if (intent == null) {
            SciLog.logApi("IMGroupConversation", "sendMessage intent is null ");
            return false;
        } else if (2 != intent.getIntExtra("serviceKind", 0)) {
            SciLog.logApi("IMGroupConversation", "sendMessage serviceKind is not 2");
            return false;
        } else {
            Messaging instance = Messaging.getInstance();
            long messageId = intent.getLongExtra("messageId", -1);
            SciLog.logApi("IMGroupConversation", "creatMessage msgId:" + messageId);
            if (instance == null) {
                SciLog.logApi("IMGroupConversation", "instance is null ");
                return false;
            }
            long msg_id = instance.sendGroupTextMessage(this.groupId, content, intent);
            SciLog.logApi("IMGroupConversation", "send Group Cloud Message msg_id:" + msg_id);
            if (messageId == msg_id) {
                return true;
            }
            return false;
        }
    }

    public TextMessage sendText(String content) {
        SciLog.logApi("IMGroupConversation", "sendText groupName:" + this.groupId);
        // Passes a null intent, so serviceKind becomes 0 below.
        return sendText(content, null);
    }

    /**
     * When getTextLocationJson yields a value, it first tries to send it as a location file
     * transfer. A null session makes it fall back to a plain group text send of the original
     * content. nDataType is 0 unless the intent carries serviceKind.
     */
    public TextMessage sendText(String content, Intent intent) {
        if (TextUtils.isEmpty(this.groupId)) {
            return null;
        }
        TextMessage msg = null;
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        String locatiinMsg = getTextLocationJson(content, intent);
        SciLog.logApi("IMGroupConversation", "locatiinMsg : " + locatiinMsg);
        int nDataType = 0;
        if (intent != null) {
            nDataType = intent.getIntExtra("serviceKind", 0);
        }
        if (locatiinMsg != null) {
            SciLog.logApi("IMGroupConversation", "sendGrpTextMsg locationMsg:" + locatiinMsg);
            FileTransferSession session = service.transferGroupLocationFile(this.groupId, locatiinMsg, -1, nDataType);
            if (session == null) {
                SciLog.logApi("IMGroupConversation", "sendGrpTextMsg session is null, means need to send location via MSRP");
                msg = (TextMessage) MessageManager.getInstance().getMessage(service.sendGroupTextMessage(this.groupId, content, intent), 2);
            } else {
                // A RemoteException here leaves msg null, so the caller receives null.
                try {
                    msg = (TextMessage) MessageManager.getInstance().getLocationMessage(session.getMessageId());
                } catch (RemoteException e) {
                }
            }
        } else {
            msg = (TextMessage) MessageManager.getInstance().getMessage(service.sendGroupTextMessage(this.groupId, content, intent), 2);
        }
        return msg;
    }

    public ImageMessage shareImage(String file) {
        return null;
    }

    /**
     * Asks Messaging to store the text as a failed send. Returns null when groupId is empty or
     * Messaging is missing.
     */
    public TextMessage sendTextAsFailed(String content) {
        SciLog.logApi("IMGroupConversation", "sendTextAsFailed groupName:" + this.groupId);
        TextMessage msg = null;
        if (!TextUtils.isEmpty(this.groupId)) {
            Messaging service = Messaging.getInstance();
            if (service != null) {
                msg = (TextMessage) MessageManager.getInstance().getMessage(service.sendGroupTextMessageAsFail(this.groupId, content), 2);
            }
        }
        return msg;
    }

    /**
     * Unlike sendText, it also passes chatUri, and the intent goes to Messaging without a null
     * check.
     */
    public TextMessage sendTextExt(String message, Intent intent) {
        TextMessage msg = null;
        if (!TextUtils.isEmpty(this.groupId)) {
            Messaging service = Messaging.getInstance();
            if (service != null) {
                msg = (TextMessage) MessageManager.getInstance().getMessage(service.sendGroupTextMessageExt(this.groupId, this.chatUri, message, intent), 2);
            }
        }
        return msg;
    }

    /**
     * Sends with no preview. Any failed check, a null session or a RemoteException leaves the
     * result null.
     */
    public VcardMessage sendVcard(String file) {
        VcardMessage msg = null;
        SciLog.logApi("IMGroupConversation", "sendVcard groupName:" + this.groupId + " vcardFile:" + file);
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service != null && !MessagingApi.checGroupkShareFileError(file, false)) {
            FileTransferSession session = service.transferGroupVcardFile(this.groupId, file, -1, null);
            if (session != null) {
                try {
                    msg = (VcardMessage) MessageManager.getInstance().getFileMessage(session.getMessageId());
                    if (msg != null) {
                        msg.setLocalDateTime(System.currentTimeMillis());
                    }
                } catch (RemoteException e) {
                    return msg;
                }
            }
        }
        return msg;
    }

    /**
     * The share-file size check runs before Messaging is looked up, together with the emptiness
     * checks.
     */
    public VcardMessage sendVcardAsFailed(String file) {
        VcardMessage msg = null;
        SciLog.logApi("IMGroupConversation", "sendVcardAsFailed groupName:" + this.groupId + " vcardFile:" + file);
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file) || MessagingApi.checGroupkShareFileError(file, false)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service != null) {
            msg = (VcardMessage) MessageManager.getInstance().getFileMessage(service.transferGroupVcardFileAsFail(this.groupId, file, null));
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
        }
        return msg;
    }

    /**
     * Passes no preview to the two-argument form.
     */
    public VideoMessage sendVideo(String file) {
        SciLog.logApi("IMGroupConversation", "sendVideo groupName:" + this.groupId + " videoFile:" + file);
        return sendVideo(file, null);
    }

    public VideoMessage sendVideo(String file, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendVideo groupName:" + this.groupId + " videoFile:" + file + " previewImage:" + preview);
        }
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        // Video is the only path here that adds checkShareTimeError on top of the size checks.
        if (MessagingApi.checGroupkShareFileError(file, false) || MessagingApi.checkShareTimeError(file) || MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        FileTransferSession session = service.transferGroupVideoFile(this.groupId, file, -1, preview);
        if (session == null) {
            return null;
        }
        try {
            VideoMessage msg = (VideoMessage) MessageManager.getInstance().getFileMessage(session.getMessageId());
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
            return msg;
        } catch (RemoteException e) {
            return null;
        }
    }

    public VideoMessage sendVideo(String file, String preview, Intent intent) {
        return null;
    }

    /**
     * Runs no size or time checks before recording the failure.
     */
    public VideoMessage sendVideoAsFailed(String file) {
        SciLog.logApi("IMGroupConversation", "sendVideoAsFailed groupName:" + this.groupId + " voiceFile:" + file);
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        VideoMessage msg = null;
        Messaging service = Messaging.getInstance();
        if (service != null) {
            msg = (VideoMessage) MessageManager.getInstance().getFileMessage(service.transferGroupVideoFileAsFail(this.groupId, file));
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
        }
        return msg;
    }

    /**
     * The duration is passed through as given, and the last argument is the same -1 used by the
     * other transfers.
     */
    public VoiceMessage sendVoice(String file, int pduration) {
        SciLog.logApi("IMGroupConversation", "sendVoice groupName:" + this.groupId + " voiceFile:" + file + " duration:" + pduration);
        if (TextUtils.isEmpty(this.groupId) || TextUtils.isEmpty(file)) {
            return null;
        }
        Messaging service = Messaging.getInstance();
        if (service == null) {
            return null;
        }
        if (MessagingApi.checGroupkShareFileError(file, false)) {
            return null;
        }
        FileTransferSession session = service.transferGroupPttFile(this.groupId, file, pduration, -1);
        if (session == null) {
            return null;
        }
        try {
            VoiceMessage msg = (VoiceMessage) MessageManager.getInstance().getFileMessage(session.getMessageId());
            if (msg != null) {
                msg.setLocalDateTime(System.currentTimeMillis());
            }
            return msg;
        } catch (RemoteException e) {
            return null;
        }
    }

    public VoiceMessage sendVoice(String file, int duration, Intent intent) {
        return null;
    }

    /**
     * The long duration is narrowed to int, which keeps the low 32 bits. So 5000 stays 5000, but a
     * value above Integer.MAX_VALUE wraps to a different, possibly negative, number.
     */
    public VoiceMessage sendVoiceAsFailed(String file, long duration) {
        SciLog.logApi("IMGroupConversation", "sendVoiceAsFailed groupName:" + this.groupId + " voiceFile:" + file + " duration" + duration);
        VoiceMessage msg = null;
        if (!TextUtils.isEmpty(this.groupId) && !TextUtils.isEmpty(file)) {
            Messaging service = Messaging.getInstance();
            if (service != null) {
                msg = (VoiceMessage) MessageManager.getInstance().getFileMessage(service.transferGroupPttFileAsFail(this.groupId, file, (int) duration));
            }
        }
        return msg;
    }

    protected void setChairMan(String chairMan) {
        this.chairMan = chairMan;
    }

    protected void setGlobalGroupId(String globalGroupId) {
        this.globalGroupId = globalGroupId;
    }

    protected void setGroupID(String groupId) {
        this.groupId = groupId;
    }

    protected void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * true registers groupId with Messaging as active, and false removes it again.
     */
    public void setIsActive(boolean isActive) {
        if (isActive) {
            Messaging.getInstance().registerActiveGroup(this.groupId);
        } else {
            Messaging.getInstance().removeActiveGroup(this.groupId);
        }
    }

    protected void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    protected void setOwnerAddr(String ownerAddr) {
        this.ownerAddr = ownerAddr;
    }

    protected void setServerSubject(String serverSubject) {
        this.serverSubject = serverSubject;
    }

    protected void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Sends the transfer request, then sets the local chairMan to the new value right away and
     * returns true, without waiting for any confirmation.
     */
    public boolean transferChairmanRight(String chairMan) {
        Participant destPeer = new Participant(null, chairMan);
        if (destPeer != null) {
            SciLog.logApi("IMGroupConversation", "transferChairmanRight groupName:" + this.groupId);
            Messaging.getInstance().transferChairRight(this.groupId, destPeer);
            this.chairMan = chairMan;
            return true;
        }
        SciLog.logApi("IMGroupConversation", "transferChairmanRight groupName:" + this.groupId + " no member");
        return false;
    }

    /**
     * Returns false when newTopic is empty or equal to serverSubject. Otherwise it sends the
     * change and sets both serverSubject and subject, so a second call with the same topic returns
     * false.
     */
    public boolean updateServerTopic(String newTopic) {
        SciLog.logApi("IMGroupConversation", new StringBuilder().append("chairman uri").append(getChairMan()).append(",my addr").append(MessageManager.getInstance().getOwnAddress()).append(",owner addr").append(this.ownerAddr).toString());
        if (TextUtils.isEmpty(newTopic) || newTopic.equals(this.serverSubject)) {
            SciLog.logApi("IMGroupConversation", "you are not chair, you can not modify subject!");
            return false;
        }
        SciLog.logApi("IMGroupConversation", "updateServerTopic for groupName:" + this.groupId + " with Servertopic:" + newTopic);
        Messaging.getInstance().modifyGroupSubject(this.groupId, newTopic);
        this.serverSubject = newTopic;
        this.subject = newTopic;
        return true;
    }

    /**
     * Only subject changes. serverSubject stays as it was, so a later updateServerTopic with the
     * same text is still sent.
     */
    public void updateTopic(String newTopic) {
        SciLog.logApi("IMGroupConversation", "updateTopic groupName:" + this.groupId + " topic:" + newTopic);
        if (!TextUtils.isEmpty(newTopic)) {
            Messaging.getInstance().updateGroupSubject(this.groupId, newTopic);
            this.subject = newTopic;
        }
    }
}
