/*
 * Bottom-sheet filter for a dynamic query that collects a sex choice and an age range, then passes
 * them to a FiltCallBack when the confirm button is pressed. Pressing confirm does not close the
 * dialog; only onClick dismisses it.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jaygoo.widget.RangeSeekBar;

import java.math.BigDecimal;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.FiltCallBack;

public class DynamicFiltDialog extends BottomDialogBase implements View.OnClickListener {

    String URL = "";
    String RoomName = "";
    String RoomPwd = "";
    int PeopleNum = 2;
    /**
     * An empty string stands for all sexes; the other radio buttons store their fixed labels.
     */
    String Sex = "";
    Activity mContext;
    /**
     * This callback must be assigned before the confirm button is pressed, since it is called
     * without a null check.
     */
    public FiltCallBack callback;
    RangeSeekBar sb_range_3;
    EditText et_URL, et_Name;
    RadioGroup SexGroup;
    String ImgURL;

    public DynamicFiltDialog(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Copies the non-empty URL and RoomName into their fields; it needs onCreate to have bound
     * those fields first.
     */
    public void setData() {
        if (URL != null && !URL.equals("")) {
            et_URL.setText(URL);
        }
        if (RoomName != null && !RoomName.equals("")) {
            et_Name.setText(RoomName);
        }
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.dynamic_query_filt_dialog_edit);
        et_URL = (EditText) findViewById(R.id.et_URL);
        et_Name = (EditText) findViewById(R.id.et_Name);
        sb_range_3 = (RangeSeekBar) findViewById(R.id.sb_range_3);
        // Both the range and the initial selection span 10 to 80, so the full range is selected at
        // the start.
        sb_range_3.setRange(10, 80);
        sb_range_3.setProgress(10, 80);
        sb_range_3.setIndicatorTextDecimalFormat("0");
        SexGroup = (RadioGroup) findViewById(R.id.SexGroup);
        SexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.SexALL:
                        Sex = "";
                        break;
                    case R.id.Man:
                        Sex = "男";
                        break;
                    case R.id.female:
                        Sex = "女";
                        break;
                }
            }
        });

        //确定
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each thumb's progress is rounded half-up to a whole number, so 23.5 becomes 24
                // and 23.4 becomes 23. The two zeros passed first are fixed values sent with every
                // callback.
                BigDecimal a = new BigDecimal(sb_range_3.getLeftSeekBar().getProgress());
                BigDecimal aa = a.setScale(0, BigDecimal.ROUND_HALF_UP); // 四舍五入取整
                BigDecimal b = new BigDecimal(sb_range_3.getRightSeekBar().getProgress());
                BigDecimal bb = b.setScale(0, BigDecimal.ROUND_HALF_UP); // 四舍五入取整
                callback.onRoomCallBack(0, 0, Sex, Integer.parseInt(aa.toString()), Integer.parseInt(bb.toString()));
            }
        });

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }


}
