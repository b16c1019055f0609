/*
 * Builds the portrait list for a group conversation's view. A group with 4 or fewer members gets
 * one bitmap per member; a larger group gets only the first 3 members' bitmaps. The member count
 * is passed to the view with the list. Each bitmap is the default drawable for an empty or invalid
 * address, null when no Phone is found, and otherwise the loader's cached portrait.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides methods to bind GroupConversation object to the corresponding Group Contact Portrait component.
 */
public class GroupPortraitBinder {

    private final Context context;
    private final XSContactPortraitLoader portraitLoader;

    public GroupPortraitBinder(Context context, XSContactPortraitLoader portraitLoader) {
        this.context = context;
        this.portraitLoader = portraitLoader;
    }

    /**
     * An empty or invalid address still gets the default image, so that member keeps a visible
     * slot.
     */
    private Bitmap loadBitmap(String address) {
        if (TextUtils.isEmpty(address)
                || !PhoneNumberUtils.isValidNumber(address)) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.common_default_rcs);
        }
        Phone contact = ContactApi.getPhone(address);
        if (contact == null) {
            // Null entries are added to the list as they are, so the view receives one entry per
            // loaded member, including any null.
            return null;
        }
        return portraitLoader.getCachedPortrait(contact);
    }

    private ArrayList<Bitmap> collectBitmaps(GroupConversation conversation, int memberCount) {
        List<String> members = conversation.getMembers();
        // The choice uses getMemberCount, but the lists come from getMembers. With 5 members, for
        // example, only the first 3 addresses are loaded.
        return memberCount <= 4 ? loadBitmaps(members) : loadFirstBitmaps(members);
    }

    private ArrayList<Bitmap> loadBitmaps(List<String> members) {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (String address : members) {
            bitmaps.add(loadBitmap(address));
        }
        return bitmaps;
    }

    private ArrayList<Bitmap> loadFirstBitmaps(List<String> members) {
        int avatarCount = 0;
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (String address : members) {
            bitmaps.add(loadBitmap(address));
            avatarCount++;
            // Stops after the third bitmap, so a 7-member group yields 3 bitmaps while the view is
            // told 7.
            if (avatarCount >= 3){
                break;
            }
        }
        return bitmaps;
    }

    /**
     * Bind group conversation to the component.
     */
    public void bindGroupPortrait(GroupConversation conversation,
            XSWGroupContactPortraitImageView view) {
        // A null conversation leaves the view unchanged.
        if (conversation == null) {
            return;
        }
        int memberCount = conversation.getMemberCount();
        ArrayList<Bitmap> bitmaps = collectBitmaps(conversation, memberCount);
        view.setBitmapList(bitmaps, memberCount);
    }
}
