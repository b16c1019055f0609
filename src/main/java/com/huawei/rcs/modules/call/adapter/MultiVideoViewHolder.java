/*
 * Holds the portrait, name, status and loading views of one video-conference participant row, and
 * keeps the owning adapter, which is also passed to the base holder.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.common.ADA_Base;

/**
 *会议视频
 * 
 * 
 */
class MultiVideoViewHolder extends ADA_Base.HolderViewBase {
  final ADA_MultiVideoCallContact contact;
  public ImageView portraitView;
  public TextView nameText;
  public ImageView statusIcon;
  public ImageView loadingIcon;

  MultiVideoViewHolder(ADA_MultiVideoCallContact contact) {
    super(contact);
    this.contact = contact;
  }
}
