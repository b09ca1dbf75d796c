/*
 * Shows the text passed in the "result" intent extra under a "scan result" title, with no further
 * handling.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.widget.TextView;

import torvoza.mi.tplayer.R;

public class ScanResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        initTitle(true,true,"扫描结果","",false,"");
        TextView tv_scanResult=findViewById(R.id.tv_scanResult);
        tv_scanResult.setText(getIntent().getStringExtra("result"));

    }
}
