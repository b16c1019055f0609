package com.huawei.debug;

import android.app.Activity;

/**
 * Base of the debug pages that DebugActivity hosts: create builds the page into the activity,
 * destroy lets it go.
 */
public class ACT_DebugBase
{
    /**
     * The hosting activity, set by create and cleared by destroy.
     */
    protected Activity mActivity = null;

    /**
     * @param activity 承载界面的Activity
     */
    public void create(final Activity activity)
    {
        mActivity = activity;
    }

    public void destroy()
    {
        mActivity = null;
    }
}
