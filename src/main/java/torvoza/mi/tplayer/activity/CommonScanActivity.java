/*
 * Only calls initTitle after the base onCreate; it sets no layout of its own.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;

/**
 * 扫一扫：需要相机，这里没有相机，只有标题栏
 */
public class CommonScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, true, "扫一扫", "", false, "");
    }
}
