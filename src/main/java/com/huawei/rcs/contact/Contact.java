/*
 * Plain holder for one contact's name, address, organisation and list fields. Getters are public
 * and setters protected, so only package or subclass code fills it in. The phones list and emails
 * map stay null until set. getNote derives a note from the phones' presence data, and getPhoto
 * fetches the bitmap from ContactCache by the contact id.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Contact {
    /**
     * Type codes are strings, and phone and email codes overlap: "2" means mobile for a phone but
     * work for an email. Compare them only against the matching group.
     */
    public static final String PHONE_TYPE_HOME = "1";
    public static final String PHONE_TYPE_MOBILE = "2";
    public static final String PHONE_TYPE_WORK = "3";
    public static final String PHONE_TYPE_OTHER = "7";
    public static final String EMAIL_TYPE_HOME = "1";
    public static final String EMAIL_TYPE_WORK = "2";
    public static final String EMAIL_TYPE_OTHER = "3";
    public static final String EMAIL_TYPE_MOBILE = "4";

    private long id;
    private long photoId;
    private String firstName;
    private String lastName;
    private String middleName;
    private String organise;
    private String organise_title;
    private String remarks;
    private String city;
    private String postcode;
    private String state;
    private String country;
    private String street;
    private String displayName;
    private String sortkey;
    private int starred;
    /**
     * Null until setPhones or setEmails is called. getPhones and getEmails can return null.
     */
    private List phones = null;
    private HashMap emails = null;

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public HashMap getEmails() {
        return this.emails;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public long getId() {
        return this.id;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    /**
     * Uses item 0 of the first phone that is non-null and has presence data. It returns an empty
     * string, not null, when phones is null or no phone qualifies.
     */
    public String getNote() {
        Iterator localIterator = null;
        String note = "";
        List list = this.phones;
        if (null != list) {
            for (localIterator = list.iterator(); localIterator.hasNext();) {
                Phone phone = (Phone) localIterator.next();
                if ((phone == null) || (phone.getPresence() == null))
                    continue;
                note = phone.getPresence().getItemString(0);
                break;
            }
        }
        return note;
    }

    public String getOrganise() {
        return this.organise;
    }

    public String getOrganise_title() {
        return this.organise_title;
    }

    public List getPhones() {
        return this.phones;
    }

    /**
     * The context argument is unused. The photo is looked up by this.id, so setId must have been
     * called first.
     */
    public Bitmap getPhoto(Context paramContext) {
        return ContactCache.getInstance().getPhoto(this.id);
    }

    public long getPhotoId() {
        return this.photoId;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getSortkey() {
        return this.sortkey;
    }

    public int getStarred() {
        return this.starred;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    protected void setCity(String city) {
        this.city = city;
    }

    protected void setCountry(String country) {
        this.country = country;
    }

    protected void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    protected void setEmails(HashMap emails) {
        this.emails = emails;
    }

    protected void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    protected void setId(long id) {
        this.id = id;
    }

    protected void setLastName(String lastName) {
        this.lastName = lastName;
    }

    protected void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    protected void setOrganise(String organise) {
        this.organise = organise;
    }

    protected void setOrganise_title(String organise_title) {
        this.organise_title = organise_title;
    }

    /**
     * Stores the given list itself, and getNote and getPhones read that same list.
     */
    protected void setPhones(List phones) {
        this.phones = phones;
    }

    protected void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    protected void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    protected void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    protected void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }

    protected void setStarred(int starred) {
        this.starred = starred;
    }

    protected void setState(String state) {
        this.state = state;
    }

    protected void setStreet(String street) {
        this.street = street;
    }
}
