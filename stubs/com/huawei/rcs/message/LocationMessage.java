/*
 * Stand-in for the vendor RCS SDK's location message (com.huawei.rcs.message.LocationMessage).
 */
package com.huawei.rcs.message;

public class LocationMessage extends TextMessage {
    private static final long serialVersionUID = 1L;

    double latitude;
    double longitude;
    String title;
    String subTitle;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
