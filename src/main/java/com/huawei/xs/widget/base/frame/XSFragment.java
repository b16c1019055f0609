/*
 * Base fragment that inflates its layout once and keeps it in rootView, so every later
 * onCreateView returns the same view object. On the first inflation only, the hooks run in a fixed
 * order: initViews2, initData, initListeners. Subclasses supply the layout through getLayoutId.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class XSFragment extends Fragment {

    protected View rootView; // 缓存Fragment view

    protected LayoutInflater layoutInflater;

    public Context context;

    protected abstract int getLayoutId();

    protected void initListeners() {
    }

    protected void initViews2(View parentView, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        context = getActivity();
        layoutInflater = inflater;
        // A cached view can still be attached to the container from an earlier view creation.
        // Detaching it first matters because Android refuses to add a view that already has a
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews2(rootView, savedInstanceState);
            initData();
            initListeners();
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
