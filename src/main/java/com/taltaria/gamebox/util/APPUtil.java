/*
 * Static helpers for packages and files. They read the channel id from the manifest, hand an APK
 * to the system installer through a FileProvider, and check whether a package is installed or a
 * file exists.
 */
package com.taltaria.gamebox.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class APPUtil {
    /** The box's web pages; paths are appended to it. */
    public static String Weburl = "https://portal.example/#/";

    /** The channel this build is for, from the manifest's "agent" meta-data. */
    public static String getAgentId(Context context) {
        try {
            // A missing "agent" key returns null from getString. Any exception, such as absent
            // meta-data, returns "" instead.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("agent");
        } catch (Exception e) {
            return "";
        }
    }

    /** Hands the downloaded package to the system installer. */
    public static void installApk(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It has to match a provider
        // declared in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        if (packageName == null) return false;
        try {
            // Flags are 0 because only existence matters. A missing package throws
            // NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
