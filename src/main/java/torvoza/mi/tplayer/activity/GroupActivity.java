/*
 * Only calls initTitle after the base onCreate; it sets no layout of its own.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;

/**
 * 群组：旧版通讯录里的群组入口，只有标题栏
 */
public class GroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, true, "群组", "", false, "");
    }
}
