/*
 * Plain holder of the image, text and layout views of one call-log row; it has no logic, and every
 * field stays null until the code that builds the row sets it.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 记录频道的组件对象
 *
 * 
 */
public class CallLogItemViewHolder {
  public ImageView avatar;
  public ImageView callTypeIcon;
  public TextView numberText;
  public TextView nameText;
  public TextView timeText;
  public TextView durationText;
  public LinearLayout itemLayout;
  public ImageView quickCallView;
  public TextView missCountView;
}
