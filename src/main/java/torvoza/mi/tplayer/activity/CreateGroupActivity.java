/*
 * Shows a group-name field. The title bar's commit button creates a Hyphenate group with that name
 * and closes the screen on success.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

import torvoza.mi.tplayer.R;

/**
 * 创建群组：输入群名，点“确定”建群后关闭
 */
public class CreateGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        initTitle(true, true, "创建群组", "", true, "确定");
        final EditText name = findViewById(R.id.group_name);
        mJmui_commit_btn.setOnClickListener(v -> {
            try {
                // Called synchronously in the click handler with an empty description, no members
                // and default options. A HyphenateException leaves the screen open and toasts its
                // message.
                EMClient.getInstance().groupManager().createGroup(name.getText().toString(), "", new String[0], "", new EMGroupOptions());
                Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show();
                finish();
            } catch (HyphenateException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
