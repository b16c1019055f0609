/*
 * Carries decoded QR text to the capture activity: run opens family info with that text and then
 * finishes the capture screen.
 */
package com.huawei.rcs.modules.contacts;

class QrResultRunnable implements Runnable {
    final ACT_LookAfterQRCodeCapture activity;
    private final String text;

    QrResultRunnable(ACT_LookAfterQRCodeCapture activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.openFamilyInfo(text);
        activity.finish();
    }
}
