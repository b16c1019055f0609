/*
 * Process-wide in-memory store for contact display names, fallback names, aliases, avatar bitmaps,
 * byte arrays, contact records and new-friend entries. Most data sits in LruCaches sized from the
 * heap limit. The two name tables are also copied into plain HashMaps that are never evicted, and
 * getAllNames and hasName read those copies. Phone keys are normalized in two ways: contact and
 * new-friend methods strip a leading +86 or 0086, while the name methods pass any number
 * containing '+' through PhoneNumberUtils.toLocalNumber. Contacts are grouped in buckets by their
 * last eight digits.
 */
package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.huawei.xs.widget.base.util.PhoneNumberUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ContactCache {
    private LruCache displayNames;
    private LruCache fallbackNames;
    private LruCache aliases;
    private LruCache bitmaps;
    private LruCache bytesCache;
    /**
     * Maps the last eight digits of a number to a HashMap from the full normalized number to its
     * ContactsItemInfo.
     */
    private LruCache contactsCache;
    /**
     * Unevicted copies of the two name caches. clearCaches leaves them intact; clearFallbackNames
     * empties fallbackNameMap.
     */
    private HashMap displayNameMap;
    private HashMap fallbackNameMap;
    /**
     * Keyed by the number with +86 or 0086 stripped, and not size-bounded.
     */
    private HashMap newFriends;

    ContactCache(){
        int maxMemory = (int) Runtime.getRuntime().maxMemory();

        // A plain LruCache counts entries unless sizeOf is overridden, so this is an entry limit.
        // For example, a 64 MB heap (67108864 bytes) allows 65536 entries in each of these four
        // caches.
        int cacheSize = maxMemory/1024;
        displayNames = new LruCache(cacheSize);
        fallbackNames = new LruCache(cacheSize);
        aliases = new LruCache(cacheSize);
        contactsCache = new LruCache(cacheSize);

        // With a 64 MB heap this is 4194304, a sixteenth of the heap; the bytes cache below gets a
        // thirty-second, 2097152.
        int avatarCacheSize = maxMemory/16;
        bitmaps = new BitmapLruCache(this, avatarCacheSize);

        int bytesCacheSize = maxMemory/32;
        bytesCache = new ByteArrayLruCache(this, bytesCacheSize);

        displayNameMap = new HashMap();
        fallbackNameMap = new HashMap();
        newFriends = new HashMap();
    }

    public static ContactCache getInstance() {
        return CacheHolder.instance;
    }

    /**
     * Null or empty input gives null, and callers treat that as "no key". Example:
     * "+8612345678901" and "008612345678901" both become "12345678901". Other numbers pass through
     * unchanged, including any spaces or dashes.
     */
    private String normalizePhone(String address) {
        if (address == null || "".equals(address)) {
            return null;
        }

        if (address.startsWith("+86")) {
            address = address.substring(3, address.length());
        }
        if (address.startsWith("0086")) {
            address = address.substring(4, address.length());
        }
        return address;
    }

    public Bitmap getBitmap(String key) {
        if (key == null) {
            return null;
        }

        return (Bitmap) this.bitmaps.get(key);
    }

    public void putContact(ContactsItemInfo contact) {
        if (contact != null) {
            String phone = normalizePhone(contact.getNumbers());
            // Contacts are grouped by their last eight digits, and each bucket is keyed by the
            // full normalized number. A contact with no phone gives a null key and is skipped.
            String key = lastEightDigits(phone);
            if (key == null) {
                return;
            }
            HashMap contacts = null;
            // An existing bucket is reused, so every number sharing the same last eight digits
            // collects in one map. Putting the bucket back also marks its key as recently used.
            if (this.contactsCache.get(key) == null) {
                contacts = new HashMap();
            } else {
                contacts = (HashMap) this.contactsCache.get(key);
            }
            // A later contact with the same normalized number replaces the earlier one.
            contacts.put(phone, contact);
            this.contactsCache.put(key, contacts);
        }
    }

    public void putNewFriend(ContactsNewFriends newFriend) {
        if (newFriend != null) {
            // A null or empty number normalizes to null, which HashMap accepts as a key, so all
            // such friends share a single entry.
            String phone = normalizePhone(newFriend.getPhoneNumber());
            this.newFriends.put(phone, newFriend);
        }
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key == null) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        this.bitmaps.put(key, bitmap);
    }

    public void putAlias(String name, String alias) {
        if (name == null) {
            return;
        }
        if (alias == null) {
            return;
        }
        this.aliases.put(name, alias);
    }

    public void putBytes(String key, byte[] bytes) {
        if (key == null) {
            return;
        }

        if (bytes == null) {
            return;
        }

        this.bytesCache.put(key, bytes);
    }

    public String getAlias(String name) {
        if (name == null) {
            return null;
        }
        return (String) this.aliases.get(name);
    }

    /**
     * Empties all six LruCaches but leaves displayNameMap, fallbackNameMap and newFriends
     * untouched.
     */
    public void clearCaches() {
        this.displayNames.evictAll();
        this.fallbackNames.evictAll();
        this.aliases.evictAll();

        this.bitmaps.evictAll();
        this.bytesCache.evictAll();
        this.contactsCache.evictAll();
    }

    public void putName(String phone, String name) {
        if (phone == null) {
            return;
        }
        if (name == null) {
            return;
        }
        // getName and removeName apply the same conversion, so a name stored under a '+' number is
        // found again through any form that toLocalNumber maps to the same string.
        if (phone.contains("+")) {
            phone = PhoneNumberUtils.toLocalNumber(phone);
        }
        this.displayNames.put(phone, name);
        // The copy in displayNameMap survives LRU eviction and clearCaches, and it feeds
        // getAllNames.
        this.displayNameMap.put(phone, name);
    }

    public String getName(String phone) {
        if (phone == null) {
            return null;
        }
        if (phone.contains("+")) {
            phone = PhoneNumberUtils.toLocalNumber(phone);
        }
        // A missing or empty display name falls through to fallbackNames, which may also return
        // null.
        if (TextUtils.isEmpty((CharSequence) this.displayNames.get(phone))) {
            return (String) this.fallbackNames.get(phone);
        }
        return (String) this.displayNames.get(phone);
    }

    public void clearNewFriends() {
        this.newFriends.clear();
    }

    public void putFallbackName(String phone, String name) {
        if (phone == null) {
            return;
        }
        if (name == null) {
            return;
        }
        if (phone.contains("+")) {
            phone = PhoneNumberUtils.toLocalNumber(phone);
        }
        this.fallbackNames.put(phone, name);
        this.fallbackNameMap.put(phone, name);
    }

    public void clearFallbackNames() {
        this.fallbackNames.evictAll();
        this.fallbackNameMap.clear();
    }

    public ContactsItemInfo getContact(String phone) {
        if (phone == null) {
            return null;
        }
        phone = normalizePhone(phone);
        String key = lastEightDigits(phone);
        if (key == null)
            return null;

        HashMap contacts = (HashMap) this.contactsCache.get(key);
        if (contacts == null)
            return null;

        // returns the first contact sharing the last eight digits
        ContactsItemInfo info;
        // HashMap iteration order is unspecified, so when a bucket holds several numbers the
        // contact returned may belong to a different number than the one asked for. The else
        // branch is reached only for an empty bucket, where get also yields null. getContactExact
        // matches the full number.
        Set<String> set = contacts.keySet();
        Iterator<String> it = set.iterator();
        if (it.hasNext()) {
            String tmpPhone = it.next();
            info = (ContactsItemInfo) contacts.get(tmpPhone);
        } else {
            info = (ContactsItemInfo) contacts.get(phone);
        }

        return info;
    }

    public HashMap getAllNames(){
        HashMap allNames = new HashMap();
        // Fallback names go in first, so a display name for the same number overwrites them.
        allNames.putAll(fallbackNameMap);
        allNames.putAll(displayNameMap);
        return allNames;
    }

    public ContactsItemInfo getContactExact(String phone) {
        if (phone == null) {
            return null;
        }
        phone = normalizePhone(phone);
        String key = lastEightDigits(phone);
        if (key == null)
            return null;
        HashMap contacts = (HashMap) this.contactsCache.get(key);
        if (contacts == null)
            return null;

        // Requires the full normalized number to match inside the eight-digit bucket.
        ContactsItemInfo info = (ContactsItemInfo) contacts.get(phone);

        return info;
    }

    public Collection getNewFriends() {
        // Returns the map's live values view, so later puts and removes show through it.
        return this.newFriends.values();
    }

    public byte[] getBytes(String key) {
        if (key == null) {
            return null;
        }
        return (byte[]) this.bytesCache.get(key);
    }

    /**
     * Example: "12345678901" gives "45678901". A number of eight characters or fewer comes back
     * whole, and null or empty gives null.
     */
    public String lastEightDigits(String phone) {
        if (phone == null || "".equals(phone)) {
            return null;
        }
        if (phone.length() > 8) {
            phone = phone.substring(phone.length() - 8, phone.length());
        }
        return phone;
    }

    public ContactsNewFriends getNewFriend(String phone) {
        if (phone == null) {
            return null;
        }
        phone = normalizePhone(phone);
        ContactsNewFriends info = null;

        if (!this.newFriends.containsKey(phone))
            return null;

        info = (ContactsNewFriends) this.newFriends.get(phone);
        return info;
    }

    public boolean hasName(String phone) {
        // Looks up the +86/0086-stripped number, while putFallbackName stores a number unchanged
        // unless it contains '+', in which case it stores toLocalNumber's result.
        phone = normalizePhone(phone);
        return this.fallbackNameMap.containsKey(phone);
    }

    public Bitmap removeBitmap(String key) {
        if (key == null) {
            return null;
        }

        return (Bitmap) this.bitmaps.remove(key);
    }

    public String removeName(String phone) {
        if (phone == null) {
            return null;
        }
        if (phone.contains("+")) {
            phone = PhoneNumberUtils.toLocalNumber(phone);
        }
        this.displayNameMap.remove(phone);
        // Removes only the display name; a fallback name for the same number still answers
        // getName.
        return (String) this.displayNames.remove(phone);
    }

    public ContactsItemInfo removeContact(String phone) {
        if (phone == null) {
            return null;
        }

        phone = normalizePhone(phone);
        ContactsItemInfo info = null;
        String key = lastEightDigits(phone);
        if (key == null)
            return null;
        HashMap contacts = (HashMap) this.contactsCache.get(key);
        if (contacts == null)
            return null;

        // Removes only the entry. A bucket emptied this way stays in contactsCache, and getContact
        // then returns null for it.
        info = (ContactsItemInfo)contacts.remove(phone);
        return info;
    }

    public void removeNewFriend(String phone) {
        if (null == phone) {
            return;
        }

        // Normalized the same way as in putNewFriend, so the same forms of a number hit the same
        // entry.
        phone = normalizePhone(phone);
        this.newFriends.remove(phone);
    }
}
