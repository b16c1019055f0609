/*
 * Holds the portrait, name, status and loading views of one multi-call row, and keeps the owning
 * adapter, which is also passed to the base holder.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.common.ADA_Base;

/**
 * 呼叫widget列表的组件对象
 * 
 * 
 */
class MultiCallViewHolder extends ADA_Base.HolderViewBase {
  final ADA_MultiCallContact contact;
  public ImageView portraitView;
  public TextView nameText;
  public ImageView statusIcon;
  public ImageView loadingIcon;

  MultiCallViewHolder(ADA_MultiCallContact contact) {
    super(contact);
    this.contact = contact;
  }
}
