/*
 * Runnable that starts the loading animation on a multi-call row; the drawable in
 * holder.loadingIcon must be an AnimationDrawable, or run throws ClassCastException.
 */
package com.huawei.rcs.modules.call.adapter;

import android.graphics.drawable.AnimationDrawable;

class ContactAnimationTask implements Runnable {

  final ADA_MultiCallContact outerContact;
  private final MultiCallViewHolder holder;

  ContactAnimationTask(ADA_MultiCallContact contact, MultiCallViewHolder holder) {
    outerContact = contact;
    this.holder = holder;
  }

  @Override
  public void run() {
    AnimationDrawable drawable = (AnimationDrawable) holder.loadingIcon.getDrawable();
    drawable.start();
  }
}
