/*
 * Offers an app update in a dialog and, if the user accepts, downloads the package and opens the
 * system installer. checkUpdateInfo shows the choice. download shows a blocking progress dialog,
 * copies the file on a worker thread, then posts back to the main thread. There the dialog is
 * dismissed and either a failure toast is shown or the install starts. The context given at
 * construction is used for the dialogs, the toast and the install Intent.
 */
package com.mivolix.carpool.rentcar.versionupgrade;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ab.util.AbToastUtil;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：提示有新版本，确认后下载安装包并打开安装
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdateInfo(final String downloadUrl, String currentVersionName, final String serverVersionName, String updateContent) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("当前版本：V" + currentVersionName + "\n最新版本：V" + serverVersionName + "\n" + updateContent)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(downloadUrl, serverVersionName);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(final String downloadUrl, final String versionName) {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("正在下载新版本");
        // The dialog is not cancelable, so it stays until the posted result dismisses it.
        progress.setCancelable(false);
        progress.show();
        // Dialogs and activity starts must happen on the main thread, so the worker hands its
        // result to this handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    InputStream in = conn.getInputStream();
                    // The file name carries the server version, so each version gets its own file
                    // and a repeat download overwrites it.
                    File file = new File(MyApplication.getAapplication().getExternalStorageDirectory(), "carpool_" + versionName + ".apk");
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    // apk is set only after the whole copy, so null tells the main thread that the
                    // download failed.
                    apk = file;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final File downloaded = apk;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (downloaded == null) {
                            AbToastUtil.showToast(context, "下载失败，请稍后重试");
                            return;
                        }
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(Uri.fromFile(downloaded), "application/vnd.android.package-archive");
                        // This flag is needed to start an activity from a context that may not be
                        // an Activity.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(install);
                    }
                });
            }
        }).start();
    }
}
