/*
 * Builds a one-shot update check: with() makes an instance, the two setters configure it in a
 * chain, and check() starts the work. The GET runs through OkGo and its success callback compares
 * version codes, passing a newer record to offer, which either asks through a dialog or calls
 * download at once. download saves the file as update.apk and, once the file is ready, install
 * hands it to the package installer. setVersionUrl must come before check, because the URL is read
 * only when the request is built.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;

import krt.wid.http.JsonCallback;

/**
 * Checks the version JSON ({@code versionCode}, {@code versionName}, {@code content} and the apk
 * {@code url}) against the installed versionCode; when the server's is newer it offers the
 * download (or, without the tip, starts it), then opens the installer.
 */
public class VersionChecker {

    private final Context context;
    /**
     * Defaults to false, so unless setShowTip(true) is called, a newer version downloads with no
     * prompt.
     */
    private boolean showTip;
    private String versionUrl;

    private VersionChecker(Context context) {
        this.context = context;
    }

    public static VersionChecker with(Context context) {
        return new VersionChecker(context);
    }

    /** With the tip the user is asked first; without it a newer version downloads at once. */
    public VersionChecker setShowTip(boolean showTip) {
        this.showTip = showTip;
        return this;
    }

    public VersionChecker setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
        return this;
    }

    public void check() {
        // ServerConfig.local turns the configured versionUrl into the address requested. Only
        // onSuccess is overridden here, so this class defines no reaction to a failed request.
        OkGo.<JSONObject>get(ServerConfig.local(versionUrl)).execute(new JsonCallback<JSONObject>() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject version = response.body();
                // optInt gives 0 when versionCode is missing or not a number, so such a record
                // never counts as newer. For example, server 12 against installed 11 offers the
                // update, while 11 against 11 does not.
                if (version != null && version.optInt("versionCode") > installedVersionCode()) {
                    offer(version);
                }
            }
        });
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package counts as version 0, so any positive server
            // versionCode is then offered.
            return 0;
        }
    }

    private void offer(JSONObject version) {
        // Declared final so that the dialog's button listener can still read it after offer
        // returns.
        final String url = version.optString("url");
        if (!showTip) {
            download(url);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.optString("versionName"))
                .setMessage(version.optString("content"))
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(url);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(String url) {
        new FileDownloader.Builder(context)
                .setUrl(url)
                .setFileName("update.apk")
                .setShowProgress(true)
                .execute(new FileReadyCallback() {
                    @Override
                    public void onFileReady(File file) {
                        // Runs only once the downloader reports the file as ready, so the
                        // installer is never started on a partial download.
                        install(file);
                    }
                });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AppConstants.PACKAGE_NAME + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work even when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
