/*
 * Stand-in for the vendor RCS SDK's "people you may know" row (com.huawei.rcs.contact.Recommend).
 */
package com.huawei.rcs.contact;

import android.graphics.Bitmap;

public class Recommend {

    private final String number;
    private final String displayname;
    private final String note;
    private final Bitmap photo;

    public Recommend(String number, String displayname, String note, Bitmap photo) {
        this.number = number;
        this.displayname = displayname;
        this.note = note;
        this.photo = photo;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getNote() {
        return note;
    }

    public Bitmap getPhoto() {
        return photo;
    }
}
