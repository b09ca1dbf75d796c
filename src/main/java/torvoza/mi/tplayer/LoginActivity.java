/*
 * Shows a login layout with a translucent status bar and switches the whole app into night mode,
 * rebuilding the activity once so that the mode takes effect. Its two text links each open the
 * same web page in WebActivity, passing the address under the "url" extra. A helper shows short
 * toasts for any activity it is given.
 */
package torvoza.mi.tplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import torvoza.mi.tplayer.ui.web.WebActivity;

@Deprecated
public class LoginActivity extends AppCompatActivity {
    EditText loginUsername, loginPassWord;
    TextView agreement, privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Lets the layout draw beneath the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initView();
        // The check stops a loop: after recreate() the new onCreate already sees MODE_NIGHT_YES
        // and skips this block.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // Rebuilds the activity so the night-mode resources apply to this screen as well.
            recreate();
        }
    }

    private void initView() {
        agreement = findViewById(R.id.login_user_agreement);//用户协议设置
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity gets the page address under the "url" key; the privacy link below
                // sends the same address.
                Intent intent = new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html");
                LoginActivity.this.startActivity(intent);
            }
        });
        privacy_policy = findViewById(R.id.login_privacy_policy);//隐私政策设置
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class).putExtra("url", "https://portal.example/web/article.html");
                LoginActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Uses the given activity rather than this one as the toast's context, shown for the short
     * duration.
     */
    public void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    private void initLogin(String uid, String token, int precisionRating) {
    }


}
