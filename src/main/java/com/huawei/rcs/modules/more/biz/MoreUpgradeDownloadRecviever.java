/*
 * Reacts to DownloadManager broadcasts for upgrade downloads. A completion broadcast is acted on
 * only when its download id already has an entry in the shared downloadStatuses map. In that case
 * the receiver queries DownloadManager for that id, records the outcome in the map, and on success
 * starts the package installer on the downloaded file. A click on the download notification
 * instead opens the system download list.
 */
package com.huawei.rcs.modules.more.biz;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.util.LongSparseArray;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.io.File;

@SuppressLint("InlinedApi")
public class MoreUpgradeDownloadRecviever extends BroadcastReceiver {
    // Record the download status
    public static final LongSparseArray downloadStatuses = new LongSparseArray();

    private void openDownloadList(Context context) {
        LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: onNotificationClicked, open download list");

        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TASK starts
        // the list in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void handleDownloadComplete(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = null;

        try {
            // Get download ID
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            LogApi.i("--->>Upgrade",
                    "MoreUpgradeDownloadRecviever: Receive a completed download, id = " + downloadId);

            // check the id and state
            if (downloadStatuses.indexOfKey(downloadId) >= 0) {
                LogApi.i("--->>Upgrade",
                        "MoreUpgradeDownloadRecviever: Find the record, id = " + downloadId + "  state = "
                                + downloadStatuses.get(downloadId));
                // Set to 1 before the query, so the map shows the broadcast was seen even when the
                // status turns out to be neither success nor failure.
                downloadStatuses.put(downloadId, 1);

                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        // Get the download status
                        int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                        // Any other status, such as pending or paused, leaves the state at 1.
                        switch (downloadStatus) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloadStatuses.put(downloadId, 2);
                                LogApi.i("--->>Upgrade",
                                        "MoreUpgradeDownloadRecviever: Download successful, waiting to install.");
                                installApk(context, cursor, downloadId);
                                break;

                            case DownloadManager.STATUS_FAILED:
                                downloadStatuses.put(downloadId, -1);
                                LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: Download failed !");
                                break;

                            default:
                                break;
                        }
                    }
                } else {
                    LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: The downloaded apk was not found !");
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure in the query or install is logged and swallowed, so the receiver
            // returns normally; the cursor is still closed in finally.
            LogApi.e("--->>Upgrade", "MoreUpgradeDownloadRecviever RuntimeException" + e.getMessage());
        } finally {
            DatabaseUtil.closeQuietly(cursor);
        }
    }

    /**
     * Install Apk
     */
    private void installApk(Context context, Cursor cursor, long downloadId) {
        // Reads the path from the row the caller has already moved to, so the cursor must be
        // positioned on this download's row.
        String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: fileName = " + path);

        File apkFile = new File(path);
        if (apkFile.exists() && apkFile.isFile()) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            // Required when starting an activity from a non-activity context such as a receiver.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);

            // State 3 is set only when the file exists; a missing file leaves the state at 2.
            downloadStatuses.put(downloadId, 3);
            LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: Launch install !");
        } else {
            LogApi.i("--->>Upgrade", "MoreUpgradeDownloadRecviever: The downloaded apk was missing !");
        }
    }

    /**
     * Receive the startup broadcast
     * 1. Click on the notification bar menu list
     * 2. download completed
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent and any other action are ignored.
        if (intent != null) {
            String action = intent.getAction();
            LogApi.i("--->>Upgrade",
                    "MoreUpgradeDownloadRecviever: Receive upgrade broadcast, action = " + action);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                handleDownloadComplete(context, intent);
            } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                openDownloadList(context);
            }
        }
    }
}
