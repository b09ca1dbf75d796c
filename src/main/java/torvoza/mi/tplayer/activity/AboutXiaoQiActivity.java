/*
 * Shows the app's about screen with the version name from APKVersionCodeUtils and two text links
 * that open the same web page in WebActivity. It also has two rows that open external social apps.
 * onCreate runs initView, which binds views and the link listeners, and then initData, which wires
 * the two rows. Each row checks isPackageInstalled to decide whether to use the app-specific URI,
 * fall back to the web, or just show a toast.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import torvoza.mi.tplayer.APKVersionCodeUtils;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.APPConfigData;
import torvoza.mi.tplayer.ui.web.WebActivity;

public class AboutXiaoQiActivity extends BaseActivity {
    private TextView mSDK_version;
    private TextView mxiaoqi_version;
    private RelativeLayout Weibo;
    private RelativeLayout QQGroup;
    TextView agreement;
    TextView privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xiaoqi);
        initView();
        initData();
    }

    private void initView() {
        initTitle(true, true, "关于微距影厅", "", false, "");
        mxiaoqi_version = findViewById(R.id.xiaoqi_version);
        Weibo = findViewById(R.id.Weibo);
        QQGroup = findViewById(R.id.AddQQGroup);
        // The version name is shown with a "v " prefix, for example "v 2.3.1".
        mxiaoqi_version.setText("v " + APKVersionCodeUtils.getVerName(AboutXiaoQiActivity.this));
        agreement = findViewById(R.id.login_user_agreement);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement link and the privacy link pass the same url extra, so both open
                // the same page.
                Intent intent = new Intent(AboutXiaoQiActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html");
                AboutXiaoQiActivity.this.startActivity(intent);
            }
        });
        privacy_policy = findViewById(R.id.login_privacy_policy);
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutXiaoQiActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html");
                AboutXiaoQiActivity.this.startActivity(intent);
            }
        });
    }

    public boolean isSinaWeiboInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    public boolean isQQClientInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Scans every installed package and compares names exactly. Returns false when
     * getPackageManager gives null or when no name matches.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null)
            return false;


        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void initData() {
        Weibo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addCategory("android.intent.category.BROWSABLE");
                // If the app is installed, the intent uses the app's own URI scheme. Otherwise it
                // uses an http URI, which a browser can handle.
                if (AboutXiaoQiActivity.this.isSinaWeiboInstalled(AboutXiaoQiActivity.this)) {
                    intent.setData(Uri.parse("sinaweibo://userinfo?uid=1234567890"));
                } else {
                    intent.setData(Uri.parse("http://weibo.cn/qr/userinfo?uid=1234567890"));
                }
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
        QQGroup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int qqGroupID;
                // A missing config or a configured value of zero or less falls back to the
                // hard-coded group number. For example, a configured 0 or -1 uses the fallback,
                // while any positive value replaces it.
                if ((APPConfigData.getInstance().data == null) || (APPConfigData.getInstance().data.yingyongbao <= 0)) {
                    qqGroupID = 618597936;
                } else {
                    qqGroupID = APPConfigData.getInstance().data.yingyongbao;
                }

                String url = "mqqapi://card/show_pslcard?card_type=group&uin=" + qqGroupID + "&version=1";
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url+""));
                // The intent is started only when isQQClientInstalled finds the package. Otherwise
                // a toast asks the user to install it, and no activity is started.
                if (AboutXiaoQiActivity.this.isQQClientInstalled(AboutXiaoQiActivity.this)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(AboutXiaoQiActivity.this, "您还没有安装QQ，请先安装手机QQ客户端", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
