/*
 * Callback interface that receives one int value through onValue.
 */
package com.huawei.xs.widget.base.service;

public abstract interface IntCallback
{
  public abstract void onValue(int value);
}
