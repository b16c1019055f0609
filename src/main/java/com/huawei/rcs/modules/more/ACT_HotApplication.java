package com.huawei.rcs.modules.more;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.adapter.XSPHotAplicationGridAdapter;
import com.huawei.rcs.modules.more.biz.ShareItem;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a grid of recommended applications and opens one on request. initViews finds the title bar
 * and the grid. initDatas builds the item list, wraps it in the grid adapter and gives the adapter
 * a callback tied to this activity. bindEvents wires the title bar. launchApplication resolves a
 * package name to its launcher activity and starts it in a new task.
 */
public class ACT_HotApplication extends ACT_Base {

    List<ShareItem> applications;

    /**
     * Starts at -1, a value no list position can equal.
     */
    int selectedIndex = -1;

    private XSPTitlebarView titleBar;

    private GridView gridView;

    private XSPHotAplicationGridAdapter gridAdapter;

    private final XSEventListener adapterCallback = new HotApplicationEventListener(this);

    final void closeScreen() {

        this.finish();

    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed; the exception
     * goes to the caller rather than being caught here.
     */
    final void launchApplication(String packageName) throws PackageManager.NameNotFoundException {
        LogApi.d("ACT_HotApplication", "----->doStartApplicationWithPackageName:" + packageName);
        PackageInfo packageinfo = null;
        packageinfo = getPackageManager().getPackageInfo(packageName, 0);
        if (packageinfo == null) {
            LogApi.d("ACT_HotApplication", "---->packageinfo == null");
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        // The query intent matches only MAIN/LAUNCHER activities inside this one package.
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager().queryIntentActivities(resolveIntent, 0);

        // Only the first match is used. If the package has no launcher activity, the list is empty
        // and the method returns without starting anything.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName1 = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other application in its own task instead of on top of this
            // screen's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogApi.d("ACT_HotApplication", "---->calssName:" + className);
            ComponentName cn = new ComponentName(packageName1, className);
            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new HotApplicationTitleListener(this));
    }

    @Override
    protected void initDatas() {
        // The list holds a single fixed entry, whose icon and title are given as resource names
        // rather than resource ids.
        applications = new ArrayList<ShareItem>();
        ShareItem item = new ShareItem();
        item.setDownloadUrl("http://www.apps.example/Download/m");
        item.setIconResName("hot_application_zsdx_icon");
        item.setTitleResName("str_more_base_settings_005_palmcollage");
        item.setPackageName("com.zy.univ");
        applications.add(item);
        // The title is set here rather than in initViews, so this depends on initViews having
        // already found titleBar.
        titleBar.setTitle(getString(R.string.str_more_base_settings_005_hotapplication));
        gridAdapter = new XSPHotAplicationGridAdapter(getApplicationContext(), applications);
        gridAdapter.setEventListener(adapterCallback);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_activity_005_base_005_hotapplication);
        titleBar = (XSPTitlebarView) this.findViewById(R.id.hot_application_titleLayout);
        gridView = (GridView) this.findViewById(R.id.hot_application_gridview);
    }

}
