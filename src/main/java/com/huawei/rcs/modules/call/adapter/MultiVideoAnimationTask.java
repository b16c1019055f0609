/*
 * Runnable that starts the loading animation on a video-conference row; the holder's loadingIcon
 * drawable must be an AnimationDrawable, or run throws ClassCastException.
 */
package com.huawei.rcs.modules.call.adapter;

import android.graphics.drawable.AnimationDrawable;

class MultiVideoAnimationTask implements Runnable {

  final ADA_MultiVideoCallContact contact;

  private final MultiVideoViewHolder holder;

  MultiVideoAnimationTask(ADA_MultiVideoCallContact contact, MultiVideoViewHolder holder) {
    this.contact = contact;
    this.holder = holder;
  }

  @Override
  public void run() {
    AnimationDrawable drawable = (AnimationDrawable) holder.loadingIcon.getDrawable();
    drawable.start();
  }
}
