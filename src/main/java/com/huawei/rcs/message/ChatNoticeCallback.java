/*
 * Handles the IM stack's delivery and display notices. Each notice's global message id is mapped
 * to a local message id through a ChatFeatureListener. The message status is then set to 2
 * (delivered) or 3 (displayed), either on the single-chat message or, per peer, on the group
 * message. The callback is a lazily built singleton, and setFeatureListener must run before any
 * notice can be applied. When the local display report has been sent, the message is marked
 * displayed. A background thread then sends read reports for the conversation's messages whose
 * read status is 1.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb.NoticeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Chat callback container
 * 
 * 
 */
public final class ChatNoticeCallback implements NoticeCallback {

    Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Stays null until setFeatureListener is called. While it is null, every id lookup here yields
     * -1 and the deliver-ok and display-ok callbacks return 1.
     */
    private ChatFeatureListener featureListener;

    /**
     * Created once by getInstance and never reset.
     */
    private static ChatNoticeCallback instance = null;
    /**
     * Replaced by the background read-report task while it holds the lock on this instance, so two
     * overlapping tasks never walk the list at the same time.
     */
    List messages = new ArrayList();
    private ChatNoticeCallback() {
        super();
    }

    public void setFeatureListener(ChatFeatureListener featureListener) {
        this.featureListener = featureListener;
    }
    
    /**
     * Looks up the id in single chat only. A result of -1 means either no match or no listener,
     * and the callers then try the group lookup.
     */
    private long getMsgIdByGlobalId(String global){
        long msgId = -1;
        if (featureListener == null) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
        } else {
            msgId = featureListener.getMsgIdByGlobalId(global);
        }
        return msgId;
    }
    
    /**
     * Schedules the read reports and returns at once. The conversation and its chat URI are
     * resolved from msgId on the worker thread, not on the caller's thread.
     */
    private void sendReadIndication(final long msgId){
    	Runnable task =  new  Runnable() {
        	 @Override
        	 public void run() {
                 long conversationId = MessageManager.getConversationIdByMsgId(msgId);
                 String chaturi = MessageManager.getInstance().getChatUriByConversationId(conversationId);
                 // Locks this instance so the list stored in messages cannot be swapped by another
                 // task while it is being walked.
                 synchronized (ChatNoticeCallback.this) {
                     messages = MessageManager.getMessagesByConversationId(conversationId);
                     int size = messages.size();
                     if (messages != null && size >= 0) {
                         for (int i = 0; i < size; i++) {
                             // Each message has its own try, so an exception from one imReadMsg
                             // call is logged and the loop moves on to the next message.
                             try {
                                 if (((ChatMessage) messages.get(i))
                                         .getReadStatus() == 1) {
                                     SciIm.imReadMsg(((ChatMessage) messages.get(i))
                                             .getGlobalMsgId(),
                                             ((ChatMessage) messages.get(i))
                                                     .getContactNumber(),
                                             ((ChatMessage) messages.get(i))
                                                     .getChatType(),
                                             ((ChatMessage) messages.get(i))
                                                     .getTimestamp(), chaturi,
                                             ((ChatMessage) messages.get(i))
                                                     .getMsgId());
                                     logger.debug("sendIndicatiorByThreadId background when send display ok");
                                 }
                             } catch (Exception e) {
                                 LogApi.e("sendIndicatiorByThreadId exception:", e.getMessage());
                             }
                         }
                     }
                 }
        		 
        	 }
        };
        // A new single-thread executor is made for each call. Calling shutdown right after submit
        // still lets the queued task run, and the thread ends once the task is done.
        ExecutorService executors = Executors.newSingleThreadExecutor();
        executors.submit(task);
        executors.shutdown();
    }
    
    private long getGroupMsgIdByGlobalId(String global){
        long msgId = -1;
        if (featureListener == null) {
            logger.error("sciImCbQueryGroupMsgId feature event listener is NOT ready. Please check.");
        } else {
            msgId = featureListener.getGroupMsgIdByGlobalId(global);
        }
        return msgId;
    }

    /**
     * Synchronized on the class so that concurrent first calls build only one instance.
     */
    synchronized static ChatNoticeCallback getInstance() {
        if (instance == null) {
            instance = new ChatNoticeCallback();
        }
        return instance;
    }

    /**
     * Acknowledges the notice with 0 and makes no status change.
     */
    @Override
    public int sciImCbDeliverFailed(String pcPeerUri) {
        return 0;
    }

    @Override
    public int sciImCbDeliverOk(String pcPeerUri, String dwGlobalMsgId) {
        // Without a listener nothing can be resolved, so the method skips to the final return of
        // 1.
        if (featureListener == null) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
        } else {
            logger.debug(" sciImCbDeliverOk dwGlobalMsgId = " + dwGlobalMsgId);
            // When getSupDb is false, the notice is acknowledged with 0 and no status is touched.
            if (!Messaging.getSupDb()) {
                return 0;
            }
            if (!TextUtils.isEmpty(dwGlobalMsgId)) {
                long msgId = getMsgIdByGlobalId(dwGlobalMsgId);
                logger.debug(" sciImCbDeliverOk single msgId = " + msgId);
                int chatType = MessageConsts.ChatType.SINGLE;
                // Example: an id unknown to single chat gives -1, so the group lookup runs and
                // chatType becomes GROUP. Then updateGroupMsgStatus records delivery for that
                // particular peer URI.
                if(-1 == msgId){
                    msgId = getGroupMsgIdByGlobalId(dwGlobalMsgId);
                    chatType = MessageConsts.ChatType.GROUP;
                }
                logger.debug(" sciImCbDeliverOk msgId = " + msgId+ ", pcPeerUri: " + pcPeerUri);
                // Both lookups failed, so 1 is returned without any update.
                if (msgId == -1) {
                    logger.error(" sciImCbDeliverOk msgId == -1 failed");
                    return 1;
                }
                // status 2: delivered
                if(MessageConsts.ChatType.SINGLE == chatType ){
                    featureListener.updateMsgStatus(msgId, 2);
                }else{
                    featureListener.updateGroupMsgStatus(msgId, pcPeerUri, 2);
                }
                return 0;
            }
        }
        return 1;
    }

    @Override
    public int sciImCbDisplayOk(String pcPeerUri, String dwGlobalMsgId) {
        if (featureListener == null) {
            logger.error("Chat feature event listener is NOT ready. Please check.");
        } else {
            logger.debug(" sciImCbDisplayOk dwGlobalMsgId = " + dwGlobalMsgId);
            if (!Messaging.getSupDb()) {
                return 0;
            }
            if (!TextUtils.isEmpty(dwGlobalMsgId)) {
                long msgId = getMsgIdByGlobalId(dwGlobalMsgId);
                logger.debug(" sciImCbDeliverOk single msgId = " + msgId);
                int chatType = MessageConsts.ChatType.SINGLE;
                if(-1 == msgId){
                    msgId = getGroupMsgIdByGlobalId(dwGlobalMsgId);
                    chatType = MessageConsts.ChatType.GROUP;
                }
                logger.debug(" sciImCbDisplayOk msgId = " + msgId);
                // A message found in neither chat type falls through to return 1, as does an empty
                // id.
                if (msgId != -1) {
                    // status 3: displayed
                    if (MessageConsts.ChatType.SINGLE == chatType) {
                        featureListener.updateMsgStatus(msgId, 3);
                    } else {
                        featureListener.updateGroupMsgStatus(msgId, pcPeerUri, 3);
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    /**
     * Acknowledges the notice with 0 and makes no status change.
     */
    @Override
    public int sciImCbSendDisplayFailed(String pcGlobalMsgId) {
        return 0;
    }

    @Override
    public int sciImCbSendDisplayOk(String pcGlobalMsgId) {
        
        logger.debug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgId);
        // As in the other callbacks, getSupDb false ends the call with 0 and does nothing else.
        if (!Messaging.getSupDb()) {
            return 0;
        }
        long msgId = -1;
        // An empty id leaves msgId at -1, and that value is still passed to markDisplayed and
        // sendReadIndication below.
        if (!TextUtils.isEmpty(pcGlobalMsgId)) {
            msgId = getMsgIdByGlobalId(pcGlobalMsgId);
        }
        logger.debug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgId + " msgId = " + msgId);
        MessageManager.getInstance().markDisplayed(msgId);
        // The read reports are sent on the worker thread, possibly after this method has already
        // returned 0.
        sendReadIndication(msgId);
        return 0;

    }

}
