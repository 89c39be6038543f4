/*
 * Downloads a newer app package and opens the system installer for it once the download finishes.
 * A start intent's "url" extra goes to startDownload, which queues a DownloadManager request,
 * passes the returned id to f_2.a under DOWN_ID_KEY and registers a DownloadCompleteReceiver. When
 * a completion broadcast carries the same id that f_2.b returns for that key, the receiver finds
 * the finished file with getDownloadedApkFile and hands it to installApk. installApk launches the
 * installer only after isSignedAsThisApp accepts the file. Any completion broadcast stops the
 * service, and onDestroy unregisters the receiver.
 */
package com.obtenex.doctor.ui.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.a.a.e.f_2;

import com.obtenex.doctor.DoctorApplication;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Service that will download an update for the app.
 */
public class UpdateService extends Service {

    /**
     * Key passed to f_2.a when the download is queued and to f_2.b in the receiver and in
     * getDownloadedApkFile, so all three places must use the same key.
     */
    private static final String DOWN_ID_KEY = "downId";
    public static final String APK_DIR_NAME = "apk";
    public static final String APK_FILE_NAME = "YL_doctor.apk";

    DownloadManager downloadManager;
    DownloadCompleteReceiver receiver;

    /**
     * Enqueue a new {@link DownloadManager} task for downloading the new app version apk and
     * register a receiver for its completion.
     * @param downloadUrl
     */
    private void startDownload(String downloadUrl) {

        // A null or empty url returns before any receiver or download state changes.
        if (TextUtils.isEmpty(downloadUrl))
            return;

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A repeated start command replaces the earlier receiver, so only one receiver stays
        // registered with this service.
        if (receiver != null)
        {
            unregisterReceiver(receiver);
        }
        receiver = new DownloadCompleteReceiver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle("软件升级");
        request.setDescription("正在下载");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // setNotificationVisibility is only available from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        request.setVisibleInDownloadsUi(false);
        request.allowScanningByMediaScanner();
        // Builds the path <external cache dir>/apk and creates the directory if it is missing.
        File file = new File(getExternalCacheDir().getPath() + File.separator + APK_DIR_NAME);
        if (!file.exists() || !file.isDirectory())
        {
            file.mkdirs();
        }

        // The real location of the file is whatever DownloadManager later reports as
        // COLUMN_LOCAL_URI, which getDownloadedApkFile reads instead of rebuilding this path.
        request.setDestinationInExternalFilesDir(this, file.getPath(), APK_FILE_NAME);

        // The id returned here is what the completion broadcast and the later query are matched
        // against.
        long downId = downloadManager.enqueue(request);
        f_2.a(DoctorApplication.instance, DOWN_ID_KEY, downId);//保存下载任务ID
        UpdateService.this.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null)
        {
            startDownload(intent.getStringExtra("url"));
        }
        // If the system restarts the service it can deliver a null intent, which the check above
        // skips.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (receiver != null)
        {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Broadcast receiver that gets called when a download is completed. It calls the installer
     * to install the downloaded apk, then stops the service.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Reads the stored id with a default of 0, which no real queued download is
                // compared against when nothing was stored.
                long downId = (long) f_2.b(context, DOWN_ID_KEY, 0l);//获取当前APK的下载任务ID

                // Yields -1 when the broadcast has no id extra.
                long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                //判断需要下载的APK ID
                if (downloadID == downId) {
                    // getDownloadedApkFile can return null; installApk checks for that first.
                    installApk(getDownloadedApkFile(context));
                }
                // Runs for every completion broadcast, matching or not, so the service ends after
                // the first one it receives.
                UpdateService.this.stopSelf();
            }
        }

        protected void installApk(File apkFile) {
            // The null check comes first so that the later file calls never run on null; the
            // signature check is the most costly, so it comes last.
            if (apkFile != null &&
                    apkFile.length() > 0 &&
                    apkFile.exists() &&
                    apkFile.isFile() &&
                    isSignedAsThisApp(apkFile)) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
                // Needed because the installer is started from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

    }

    /**
     * Returns whether the apk has this app's package name and the same signing certificates.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        // Returns null when the file cannot be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archiveInfo.signatures;
            Signature[] installedSigs = installedInfo.signatures;
            // An unsigned archive is refused here, so an empty set can never match an empty set.
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates are ignored: archive {A,B} matches
            // installed {B,A}, but {A} does not match {A,B}.
            return new HashSet<Signature>(Arrays.asList(archiveSigs))
                    .equals(new HashSet<Signature>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the file of the successfully finished download whose id was saved, or null.
     */
    public static File getDownloadedApkFile(Context context) {
        DownloadManager dm = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        File apkFile = null;
        long downId = (long) f_2.b(context, DOWN_ID_KEY, 0l);//获取当前APK的下载任务ID
        // Only the -1 value is skipped; other stored ids, including the default 0, still go to the
        // query.
        if (downId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downId);
            // A download that failed or is still running gives an empty cursor, and the method
            // returns null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor c = dm.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(filename)) {
                        // The local URI string is turned into a File through its path part.
                        apkFile = new File(Uri.parse(filename).getPath());
                    }
                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
        }
        return apkFile;
    }

}
