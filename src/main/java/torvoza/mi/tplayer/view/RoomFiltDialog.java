/*
 * Bottom dialog that gathers room-search filters (password state, room size, gender and a
 * two-thumb numeric range) and passes them to a FiltCallBack when the yes button is tapped. Each
 * radio group's listener writes its choice into a field as the selection changes, so the callback
 * gets the last checked option, or the field defaults if a group was never touched. onCreate must
 * run before setData, because setData writes into the EditText views that onCreate looks up, and
 * callback must be assigned before yes is tapped.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.jaygoo.widget.RangeSeekBar;

import java.math.BigDecimal;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.FiltCallBack;

public class RoomFiltDialog extends BottomDialogBase
        implements View.OnClickListener {

    EditText et_URL,et_Name;
    RadioGroup RoomNumRG,PwdGroup,SexGroup;
    String URL="",RoomName="",RoomPwd="",ImgURL;
    /**
     * The defaults match the "all" options: PeopleNum 0 matches RoomALL, and isPwd 2 matches
     * PwdALL.
     */
    int PeopleNum=0,isPwd=2;
    /**
     * An empty string means no gender filter, the same value the SexALL option sets.
     */
    String Sex="";
    RangeSeekBar sb_range_3;
    public  LinearLayout RoomNum;
    Activity mContext;
    public FiltCallBack callback;
    public RoomFiltDialog(Activity context) {
        super(context);
        mContext = context;
    }
    /**
     * Only non-empty values replace the text, so a null or blank URL or RoomName leaves the field
     * as it was.
     */
    public void setData(){
        if(URL!=null&&!URL.equals("")){
            et_URL.setText(URL);
        }
        if(RoomName!=null&&!RoomName.equals("")){
            et_Name.setText(RoomName);
        }
    }
    @Override
    protected void onCreate() {
        setContentView(R.layout.room_query_filt_dialog_edit);

        et_URL = (EditText) findViewById(R.id.et_URL);
        et_Name = (EditText) findViewById(R.id.et_Name);

        sb_range_3 = (RangeSeekBar) findViewById(R.id.sb_range_3);
        // Both thumbs start at the ends of the 10 to 80 range, so an untouched bar reports 10 and
        // 80.
        sb_range_3.setRange(10, 80);
        sb_range_3.setProgress(10, 80);
        // The "0" pattern shows the thumb indicators as whole numbers.
        sb_range_3.setIndicatorTextDecimalFormat("0");

        RoomNum = (LinearLayout) findViewById(R.id.RoomNum);
        PwdGroup =  (RadioGroup) findViewById(R.id.PwdGroup) ;
        PwdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.NoPwd:
                        isPwd=0;
                        Log.d("318", isPwd + "NoPwd");
                        break;
                    case R.id.Pwd:
                        isPwd=1;
                        Log.d("318", isPwd + "Pwd");
                        break;
                    case R.id.PwdALL:
                        isPwd=2;
                        Log.d("318", isPwd + "");
                        break;
                }
            }
        });

        SexGroup =  (RadioGroup) findViewById(R.id.SexGroup) ;
        SexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.Man:
                        Sex ="男";
                        break;
                    case R.id.female:
                        Sex ="女";
                        break;
                    case R.id.SexALL:
                        Sex ="";
                        break;
                }

            }
        });

        RoomNumRG =  (RadioGroup) findViewById(R.id.RoomNumRG) ;
        RoomNumRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.DoubleRoom:
                        PeopleNum=2;
                        break;
                    case R.id.MultipleRoom:
                        PeopleNum=4;
                        break;
                    case R.id.RoomALL:
                        PeopleNum=0;
                        break;
                }

            }
        });


        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thumb progress is fractional, so it is wrapped in BigDecimal to be rounded
                // exactly.
                BigDecimal left   = new BigDecimal(sb_range_3.getLeftSeekBar().getProgress());
                BigDecimal right   = new BigDecimal(sb_range_3.getRightSeekBar().getProgress());
                // Scale 0 with half-up rounding turns 34.6 into 35, which leaves no decimal point
                // in toString, so parseInt does not fail.
                left = left.setScale(0, BigDecimal.ROUND_HALF_UP);
                right = right.setScale(0, BigDecimal.ROUND_HALF_UP);
                Log.d("318", isPwd + "sss");
                // The arguments go in the order password state, room size, gender, lower bound,
                // upper bound.
                callback.onRoomCallBack(isPwd,PeopleNum,Sex
                , Integer.parseInt(left.toString())
                , Integer.parseInt(right.toString()));
            }
        });

    }
    /**
     * Closes the dialog for any view that has this object set as its click listener.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }


}
