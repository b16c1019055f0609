/*
 * Captures a call session in a serializable holder. The constructor copies the session id, whether
 * the call is outgoing, the peer number, the SIP content and the conference participant numbers,
 * then picks a display name. Live session state is looked up again by session id through CallApi.
 * `update` and `refreshParticipants` reload the participant list into the same list object.
 * Avatars are resolved on request and cached per contact id in ContactCache.
 */
package com.huawei.xs.widget.call.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallSessionInfo implements Serializable {
    private static final long serialVersionUID = -3828113267246639740L;
    private String displayName;
    private boolean isConf;
    /**
     * Participant numbers. The same list instance is cleared and refilled on each reload, so a
     * list already returned by getParticipants changes along with it.
     */
    private List participants;
    /**
     * Set only when the session's number is non-empty, so null here means there is no usable peer
     * number.
     */
    private String peerNumber;
    private long sessionId;
    private String sipContent;
    /** The call was placed from here (it was outgoing or alerting when this holder was made). */
    private final boolean outgoingCall;
    private boolean invited;

    public CallSessionInfo(CallSession callSession) {
        this.sessionId = callSession.getSessionId();
        this.outgoingCall = callSession.getStatus() == 1 || callSession.getStatus() == 3;
        // The peer number must be loaded before resolveDisplayName, which reads it.
        loadPeerNumber(callSession);
        loadSipContent(callSession);
        loadParticipants(callSession);
        resolveDisplayName();
        // A session counts as a conference only when at least one participant number was loaded.
        boolean z = this.participants == null || this.participants.isEmpty() ? false : true;
        this.isConf = z;
    }

    private void loadPeerNumber(CallSession callSession) {
        String number = callSession.getPeer().getNumber();
        if (!TextUtils.isEmpty(number)) {
            this.peerNumber = number;
        }
    }

    private void loadParticipants(CallSession callSession) {
        if (this.participants == null) {
            this.participants = new ArrayList();
        } else {
            this.participants.clear();
        }
        List list = callSession.getParticipantList();
        if (list != null && !list.isEmpty()) {
            for (ConfParticipant peerInfo : (List<ConfParticipant>) list) {
                this.participants.add(peerInfo.getPeerInfo().getNumber());
            }
        }
    }

    private void loadSipContent(CallSession callSession) {
        String sipContent = callSession.getSipContent(3);
        if (!TextUtils.isEmpty(sipContent)) {
            this.sipContent = sipContent;
        }
    }

    /**
     * Tries the cached name, then the contact store's display name, then the number itself. For
     * example, peer "12345" with no name in either source gets "12345". With no peer number the
     * name stays null.
     */
    private void resolveDisplayName() {
        String str = this.peerNumber;
        if (!TextUtils.isEmpty(str)) {
            this.displayName = ContactCache.getInstance().getName(str);
            if (TextUtils.isEmpty(this.displayName)) {
                this.displayName = ContactApi.getPhone(str).getDisplayname();
            }
            if (TextUtils.isEmpty(this.displayName)) {
                this.displayName = str;
            }
        }
    }

    /**
     * Returns null when there is no peer number. The contact id comes from the alias cache, or
     * else from the contact store, and is then cached. The bitmap is cached under that contact id.
     */
    public Bitmap loadAvatar(Context context) {
        Phone phone = null;
        Bitmap bitmap = null;
        String str = this.peerNumber;
        if (str != null) {
            ContactCache instance = ContactCache.getInstance();
            String contactId = instance.getAlias(str);
            if (TextUtils.isEmpty(contactId)) {
                phone = ContactApi.getPhone(str);
                contactId = Long.toString(phone.getContactId());
                instance.putAlias(str, contactId);
            }
            bitmap = instance.getBitmap(contactId);
            if (bitmap == null) {
                // Reuses the Phone already fetched for the alias when there is one, which saves a
                // second lookup.
                Bitmap photo = (phone == null ? ContactApi.getPhone(str) : phone).getPhoto(context);
                if (photo == null) {
                    // With no photo, a default portrait is chosen from the numeric contact id.
                    bitmap = DefaultPortraitProvider.getDefaultPortrait(Long.parseLong(contactId));
                } else {
                    bitmap = BitmapUtil.applyMask(photo);
                }
                // The default portrait is cached as well, so later calls skip the photo lookup.
                instance.putBitmap(contactId, bitmap);
            }
        }
        return bitmap;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void update(CallSession callSession) {
        this.sessionId = callSession.getSessionId();
        // For a non-conference session only the session id changes; the participants and isConf
        // keep their earlier values.
        if (callSession.isConf()) {
            loadParticipants(callSession);
            boolean z = this.participants == null || this.participants.isEmpty() ? false : true;
            this.isConf = z;
        }
    }

    public String getPeerNumber() {
        return this.peerNumber;
    }

    public List getParticipants() {
        return this.participants;
    }

    public CallSession getCallSession() {
        // Looks the session up on every call, and the result can be null, as hasExtendedDetails
        // allows for.
        return CallApi.getCallSessionById(this.sessionId);
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public boolean isConference() {
        return this.isConf;
    }

    public boolean hasExtendedDetails() {
        CallSession callSessionById = CallApi.getCallSessionById(this.sessionId);
        // True only for a live session whose details type is 2 or 5.
        return callSessionById != null && (callSessionById.getDetailsType() == 2 || callSessionById.getDetailsType() == 5);
    }

    /**
     * Reloads only the list; isConf is left as it was even if the list becomes empty or non-empty.
     */
    public void refreshParticipants() {
        CallSession callSessionById = CallApi.getCallSessionById(this.sessionId);
        if (callSessionById != null) {
            loadParticipants(callSessionById);
        }
    }

    public boolean isOutgoingCall() {
        return this.outgoingCall;
    }

    /** Notes that members were invited into this call. */
    public void markInvited() {
        this.invited = true;
    }
}
