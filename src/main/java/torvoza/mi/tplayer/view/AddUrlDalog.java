/*
 * A bottom dialog that collects a web address and a name, packages them as JSON, and sends one of
 * two service commands through ServiceManager.CommonAPI. The yes button builds a URLData,
 * serializes it into the command's data field, serializes the whole command again, and waits for
 * the reply. A reply code of 0 closes the dialog and shows a success toast; any other code shows a
 * failure toast. The isBan flag, set only by the two-argument constructor, chooses the command and
 * whether the account text is sent.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONException;

public class AddUrlDalog extends BottomDialogBase implements View.OnClickListener{
    String URL = "";

    String RoomName = "";
    String RoomPwd = "";
    int PeopleNum = 2;

    int Fid = 0;
    String ImgURL;
    public EditText et_URL;
    EditText et_Name;
    EditText et_Account;
    public ClickCallBack CreateRoom;
    /**
     * When true, the ban-list command is used and the account text is included; when false, the
     * room-list command is used and the account is left unset.
     */
    public boolean isBan = false;
    Activity mContext;
    public AddUrlDalog(Activity context) {
        super(context);
        mContext = context;
    }
    /**
     * This constructor reads et_Account, which is assigned in onCreate, so the view must already
     * be bound when super(context) returns.
     */
    public AddUrlDalog(Activity context,boolean ban) {
        super(context);
        isBan = ban;
        if(isBan){
            et_Account.setVisibility(View.VISIBLE);
        }else{
            et_Account.setVisibility(View.GONE);
        }
        mContext = context;
    }

    @Override
    protected void onCreate() {
        // The lookups below depend on this layout being set first; each id must exist in
        // add_url_dialog_edit.
        setContentView(R.layout.add_url_dialog_edit);
        et_URL = (EditText) findViewById(R.id.et_URL);
        et_Name = (EditText) findViewById(R.id.et_Name);
        et_Account = (EditText)findViewById(R.id.et_account);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBan){
                    try
                    {
                        // cmd selects the service operation and data carries the payload as a JSON
                        // string. The payload is therefore encoded twice: URLData becomes a string
                        // here, and that string then sits escaped inside the outer command JSON.
                        CallServiceData callServiceDataControl=new CallServiceData();
                        callServiceDataControl.cmd= ServiceCMD.ADD_BAN_FILM_WEB_LIST_CMD;
                        /*拼接json数据*/
                        CallServiceData.URLData urlData = new CallServiceData.URLData();
                        urlData.Url = et_URL.getText().toString();
                        urlData.Web_name = et_Name.getText().toString();
                        // Only the ban branch sends the account; the room branch below leaves it
                        // unset.
                        urlData.account = et_Account.getText().toString();
                        callServiceDataControl.data = new Gson().toJson(urlData);

                        try {
                            /*json转成string*/
                            String JsonServiceCMD = new Gson().toJson(callServiceDataControl);
                            // The reply arrives in onComputeEnd as a JSON string, is parsed as
                            // CommonNoData, and only its code field is examined.
                            ServiceManager.CommonAPI(JsonServiceCMD, new CallBackBase() {

                                @Override
                                public void onErrorlCallBack(String errorMessage) {

                                }

                                @Override
                                public void onComputeEnd(String callApiReturnMsg) throws JSONException {
                                    Log.d("to_json", callApiReturnMsg);
                                    CommonNoData commonNoData = new Gson().fromJson(callApiReturnMsg, CommonNoData.class);
                                    // For example, a reply with code 0 dismisses the dialog, while
                                    // code 1 leaves it open with the fields intact so the user can
                                    // edit them and retry.
                                    if (commonNoData.code == 0) {
                                        AddUrlDalog.this.dismiss();
                                        ToastUtil.shortToast(mContext, "添加成功");
                                    } else {
                                        ToastUtil.shortToast(mContext, "添加失败");
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }
                            });
                        }
                        catch(Exception e)
                        {
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }else{
                    try
                    {
                        CallServiceData callServiceDataControl=new CallServiceData();
                        // This follows the same flow as the ban branch but uses the room-list
                        // command and sends no account.
                        callServiceDataControl.cmd= ServiceCMD.ADD_ROOM_FILM_WEB_LIST_CMD;
                        /*拼接json数据*/
                        CallServiceData.URLData urlData = new CallServiceData.URLData();
                        urlData.Url = et_URL.getText().toString();
                        urlData.Web_name = et_Name.getText().toString();
                        callServiceDataControl.data = new Gson().toJson(urlData);

                        try {
                            /*json转成string*/
                            String JsonServiceCMD = new Gson().toJson(callServiceDataControl);
                            ServiceManager.CommonAPI(JsonServiceCMD, new CallBackBase() {

                                @Override
                                public void onErrorlCallBack(String errorMessage) {

                                }

                                @Override
                                public void onComputeEnd(String callApiReturnMsg) throws JSONException {
                                    Log.d("to_json", callApiReturnMsg);
                                    CommonNoData commonNoData = new Gson().fromJson(callApiReturnMsg, CommonNoData.class);
                                    if (commonNoData.code == 0) {
                                        AddUrlDalog.this.dismiss();
                                        ToastUtil.shortToast(mContext, "添加成功");
                                    } else {
                                        ToastUtil.shortToast(mContext, "添加失败");
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }
                            });
                        }
                        catch(Exception e)
                        {
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This listener only dismisses the dialog; the yes button does not reach it because it has its
     * own listener.
     */
    @Override
    public void onClick(View view) {
        this.dismiss();
    }

}
