/*
 * Holds one shared CallAppModule, created when this class is first initialized.
 */
package com.huawei.rcs.modules.call;

class CallModuleHolder
{
  static final CallAppModule instance = new CallAppModule();
}
