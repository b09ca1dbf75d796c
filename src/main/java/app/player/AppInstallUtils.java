package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.ui.dialog.PromptDialog;
import torvoza.mi.tplayer.utils.DialogCreator;

public class AppInstallUtils {
    /**
     * uri is compared as an exact package name against every installed package's name. The method
     * returns false when nothing matches or the package list is null.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                packageNames.add(packages.get(i).packageName);
            }
        }

        if (packageNames.contains(uri)) {
            installed = true;
        } else {
            installed = false;
        }
        return installed;
    }

    public static void openMarketDetails(Context context, String packageName) {
        try {
            final Uri uri = Uri.parse("market://details?id=" + packageName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(context, "手机暂未安装应用商店.清先安装应用商店", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void launchOrInstallApp(Context context, String packageName) {
        if (isAppInstalled(context, packageName)) {
            // An installed package with no launchable activity gives a null intent, and then
            // nothing happens.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK lets the launch start from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            showInstallPrompt(context, packageName);
        }
    }

    public static void showInstallPrompt(Context context, String packageName) {
        PromptDialog dialog = DialogCreator.createTipDialog(context, "该应用尚未安装，是否进行下载安装?");

        // The right button only dismisses. The left one opens the store page and then dismisses.
        dialog.setRightButton("否",(dialog2)-> dialog2.dismiss());
        dialog.setLeftButton("是",(dialog2)-> {
            openMarketDetails(context, packageName);
            dialog2.dismiss();
        });
        dialog.show();
    }
}
