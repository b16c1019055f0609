/*
 * Forwards a click on the view to the secondary-click handler of the given audio middle info. It
 * passes that info's display type and session info, which are read at click time.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class AudioMiddleSecondaryClickListener
  implements View.OnClickListener
{
  final FRA_CallAudioMiddleInfo middleInfo;

  AudioMiddleSecondaryClickListener(FRA_CallAudioMiddleInfo paramFRA_CallAudioMiddleInfo)
  {
    this.middleInfo = paramFRA_CallAudioMiddleInfo;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.middleInfo.clickHandler.onSecondaryClick(this.middleInfo.displayType, this.middleInfo.sessionInfo);
  }
}
