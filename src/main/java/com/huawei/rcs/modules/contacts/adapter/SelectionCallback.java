/*
 * Callback for choosing one string or an array of numbers, each with a position.
 */
package com.huawei.rcs.modules.contacts.adapter;

public interface SelectionCallback {
    void onNumberSelected(String name, int position);
    void onNumbersSelected(String[] number, int position);
}
