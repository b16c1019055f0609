/*
 * Shows a message through the one Toast kept in ToastUtil.toast, creating it on first run and
 * afterwards only replacing its text, so repeated messages reuse a single toast instead of
 * stacking.
 */
package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.widget.Toast;

class ToastRunnable
  implements Runnable
{
  private final Application application;
  private final String message;
  
  ToastRunnable(Application application, String message)
  {
    this.application = application;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    if (ToastUtil.toast == null) {
      ToastUtil.toast = Toast.makeText(this.application, this.message, Toast.LENGTH_SHORT);
    }
    ToastUtil.toast.setText(this.message);
    ToastUtil.toast.show();
  }
}
