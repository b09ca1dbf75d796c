/*
 * Shows a bottom sheet for creating a watch room from a video address, room name and cover image,
 * then drives a chain of three service calls that ends in RoomChatActivity. Confirming first sends
 * a create-room command, and on success adds the entered film to the new room, then sends command
 * 308; each step runs only when the previous response has code 0. The RoomData singleton is
 * replaced by each response in turn, so each step reads the fields it needs before the next call
 * overwrites them. Room settings from RoomSettingData and the switches in onCreate feed the
 * password, cover, speed and capacity sent with the first call.
 */
package torvoza.mi.tplayer.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.duma.ld.mylibrary.SwitchView;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.RoomChatActivity;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.RoomSettingData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.m3u8downloader.M3U8Downloader;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.pickerimage.PickImageActivity;
import torvoza.mi.tplayer.pickerimage.utils.StorageType;
import torvoza.mi.tplayer.pickerimage.utils.StorageUtil;
import torvoza.mi.tplayer.pickerimage.utils.StringUtil;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CreateRoomDialog extends BottomDialogBase implements View.OnClickListener {

    /**
     * Initial video address, written into the address field by setData when it is non-empty.
     */
    String URL = "";
    String RoomName = "";
    /**
     * Password sent with the create command; an empty string means the room has no password.
     */
    String RoomPwd = "";
    /**
     * Room capacity sent to the service; the capacity switch only ever sets 2 or 4.
     */
    int PeopleNum = 2;
    EditText et_URL, et_Name;
    /**
     * Cover image sent with both the create and add-film commands; it is replaced by the stored
     * room-settings image when settings exist.
     */
    String ImgURL;
    /**
     * Optional hook called after RoomChatActivity is started from the password prompt when no
     * positiveListener is set.
     */
    public ClickCallBack CreateRoom;

    /**
     * When set, it replaces the default navigation done by the password prompt's confirm button.
     */
    private PromptDialog.OnPositiveListener positiveListener;
    Activity mContext;
    public boolean isAddWebUrl;
    /**
     * Film id sent with the add-film command; it stays 0 unless the first constructor supplies it.
     */
    int Fid = 0;
    /**
     * Source tag sent with the add-film command; the value "app" also hides the address field in
     * the last constructor.
     */
    public String oresource = "web";

    public CreateRoomDialog(int fid,
                            Activity context,
                            String URL,
                            String RoomName,
                            String ImgURL) {
        super(context);
        mContext = context;
        this.URL = URL;
        this.Fid = fid;
        this.RoomName = RoomName;
        this.ImgURL = ImgURL;
        setData();
        // A default password is generated even before the switch is touched: nextInt(10000) yields
        // 0 to 9999, turned into a string without padding, so 42 becomes "42".
        RoomPwd = new SecureRandom().nextInt(10000) + "";
    }

    public CreateRoomDialog(Activity context,
                            String URL,
                            String RoomName,
                            String ImgURL) {
        super(context);
        mContext = context;
        this.URL = URL;
        this.RoomName = RoomName;
        this.ImgURL = ImgURL;
        setData();
        RoomPwd = new SecureRandom().nextInt(10000) + "";
    }

    public CreateRoomDialog(Activity context,
                            String URL,
                            String RoomName,
                            String ImgURL,
                            String ORESOURCE) {
        super(context);
        mContext = context;
        this.URL = URL;
        this.RoomName = RoomName;
        this.ImgURL = ImgURL;
        this.oresource = ORESOURCE;
        // The address field is hidden here only if it has already been bound; otherwise this check
        // does nothing.
        if (oresource != null && oresource.equals("app")) {
            if (et_URL != null) {
                et_URL.setVisibility(View.GONE);

            }
        }
        setData();
        RoomPwd = new SecureRandom().nextInt(10000) + "";
    }


    /**
     * Copies the non-empty initial address and room name into their edit fields; it relies on both
     * fields being bound, and each constructor calls it.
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
        // The edit fields are bound here, so any code that uses them must run after this point.
        setContentView(R.layout.create_room_dialog_edit);

        et_URL = (EditText) findViewById(R.id.et_URL);
        et_Name = (EditText) findViewById(R.id.et_Name);
        // A saved room name from the settings singleton overrides the name passed to the
        // constructor.
        if (RoomSettingData.getInstance().data != null) {
            et_Name.setText(RoomSettingData.getInstance().data.room_name);
        }
        SwitchView RoomPwdSwitch = (SwitchView) findViewById(R.id.RoomPwdSwitch);
        SwitchView numSwitch = (SwitchView) findViewById(R.id.num);
        SwitchView SendDynamic = (SwitchView) findViewById(R.id.SendDynamic);
        findViewById(R.id.addCover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image picker is opened only when storage write permission is already
                // granted; otherwise a long toast asks the user to grant it, and no permission
                // request is made.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    // The picked image is written to a fresh temporary path from tempFile, so each
                    // pick gets its own file.
                    PickImageActivity.start(mContext,
                            4, 1, tempFile(), true, 9, true, false, 0, 0);

                }

            }
        });
        RoomPwdSwitch.setOnClickCheckedListener(new SwitchView.onClickCheckedListener() {
            @Override
            public void onClick() {
                // Turning the switch on draws a new random password from 0 to 9999; turning it off
                // clears the password so the room is created open.
                if (RoomPwdSwitch.isChecked()) {
                    int randomnum = new SecureRandom().nextInt(10000);
                    RoomPwd = randomnum + "";
                } else {
                    RoomPwd = "";
                }
            }
        });
        numSwitch.setOnClickCheckedListener(new SwitchView.onClickCheckedListener() {
            @Override
            public void onClick() {
                if (numSwitch.isChecked()) {
                    PeopleNum = 4;
                    Log.d("PeopleNum", PeopleNum + "");
                } else {
                    PeopleNum = 2;
                    Log.d("PeopleNum", PeopleNum + "");
                }
            }
        });
        // The global "send content" flag is reset to true each time the dialog is built, matching
        // the switch's starting state, and the listener below keeps it in sync.
        XiaoqiApplication.SendContent = true;
        SendDynamic.setOnClickCheckedListener(new SwitchView.onClickCheckedListener() {
            @Override
            public void onClick() {
                if (SendDynamic.isChecked()) {
                    XiaoqiApplication.SendContent = true;
                } else {
                    XiaoqiApplication.SendContent = false;
                }
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is checked after trimming, but the name is not, so a name made only
                // of spaces passes validation.
                if (et_URL.getText().toString() == null || et_URL.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "影片地址不可以空白!", Toast.LENGTH_LONG).show();
                    return;
                } else if (et_Name.getText().toString() == null || et_Name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "房间名字不可以空白", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    CallServiceData callServiceData = new CallServiceData();
                    CallServiceData.RoomData roomData = new CallServiceData.RoomData();
                    callServiceData.cmd = ServiceCMD.CREATE_ROOM_CMD;
                    List<String> list = new ArrayList<>();
                    // Downloads for every resource in the current room's film list are paused
                    // before the new room is created; with no current room data, an empty list is
                    // passed.
                    if (RoomData.getInstance().data != null && RoomData.getInstance().data.list != null) {
                        for (int i = 0; i < RoomData.getInstance().data.list.size(); i++) {
                            list.add(RoomData.getInstance().data.list.get(i).resource);
                        }
                    }
                    M3U8Downloader.getInstance().pause(list);

                    // One loading dialog covers the whole three-call chain; every failure branch
                    // and every final path dismisses it.
                    Dialog loadingDialog = DialogCreator.createLoadingDialog(mContext, mContext.getString(R.string.jmui_loadMovie));
                    loadingDialog.show();
                    int playspeed = 1;
                    // Stored room settings win over the dialog state: a non-empty saved password
                    // replaces RoomPwd, and the saved image replaces ImgURL even when that image
                    // is null. Without settings, the play speed defaults to 1.
                    if (RoomSettingData.getInstance().data != null) {
                        if (RoomSettingData.getInstance().data.pwd != null && !RoomSettingData.getInstance().data.pwd.equals("")) {
                            RoomPwd = RoomSettingData.getInstance().data.pwd;
                        }
                        ImgURL = RoomSettingData.getInstance().data.img;
                        playspeed = RoomSettingData.getInstance().data.playspeed;
                    }
                    roomData.resource = et_URL.getText().toString().trim();
                    roomData.roomName = et_Name.getText().toString();
                    roomData.img = ImgURL;
                    roomData.roomPwd = RoomPwd;
                    roomData.peoplenum = PeopleNum;
                    roomData.playspeed = playspeed;
                    // The room data is serialised to a JSON string and placed in the data field,
                    // so it is JSON encoded twice inside the outer command.
                    callServiceData.data = new Gson().toJson(roomData);
                    ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                        @Override
                        public void onComputeEnd(String result) throws JSONException {
                            Log.d("croom_json", result);
                            // The response becomes the new RoomData singleton before its code is
                            // checked, so later steps read roomId from it.
                            RoomData.setInstance(new Gson().fromJson(result, RoomData.class));
                            // Any existing room player is released and cleared whatever the
                            // response code, before the result is checked.
                            if (XiaoqiApplication.RoomVideoPlayer != null){
                                XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().releaseMediaPlayer();
                            }
                            XiaoqiApplication.RoomVideoPlayer=null;
                            if (RoomData.getInstance().code == 0) {
                                try {
                                    RoomData data = new RoomData();
                                    // An empty RoomData event is posted on the default EventBus
                                    // for subscribers elsewhere in the app.
                                    EventBus.getDefault().post(data);
                                    loadingDialog.show();
                                    CallServiceData callServiceData = new CallServiceData();
                                    List<CallServiceData.AddRoomFilmData> list = new ArrayList<>();
                                    CallServiceData.AddRoomFilmData addRoomFilmData = new CallServiceData.AddRoomFilmData();
                                    // The add-film request sends one film with a fixed duration of
                                    // "120", the current field values, and the room id taken from
                                    // the create response.
                                    addRoomFilmData.duration = "120";
                                    addRoomFilmData.img = ImgURL;
                                    addRoomFilmData.name = et_Name.getText().toString();
                                    addRoomFilmData.resource = et_URL.getText().toString();
                                    // This read must happen before the add-film response replaces
                                    // the singleton.
                                    addRoomFilmData.roomId = RoomData.getInstance().data.roomId;
                                    addRoomFilmData.fId = Fid;
                                    addRoomFilmData.oresource = oresource;
                                    list.add(addRoomFilmData);
                                    callServiceData.cmd = ServiceCMD.ADD_ROOM_FILM_CMD;
                                    callServiceData.data = new Gson().toJson(list);
                                    Log.d("319json", new Gson().toJson(callServiceData));
                                    ServiceManager.CommonAPI(new Gson().toJson(callServiceData), new CallBackBase() {
                                        @Override
                                        public void onComputeEnd(String result) throws JSONException {
                                            Log.d("addroom_json", result);
                                            RoomData.setInstance(new Gson().fromJson(result, RoomData.class));
                                            if (RoomData.getInstance().code == 0) {
                                                try {
                                                    // Command 308 is sent as a literal JSON string with
                                                    // an empty data object.
                                                    ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                                        @Override
                                                        public void onComputeEnd(String result) throws JSONException {
                                                            Log.d("309json", result);
                                                            // This response becomes the singleton whose pwd and
                                                            // roomId are shown to the user below.
                                                            RoomData.setInstance(new Gson().fromJson(result, RoomData.class));
                                                            if (RoomData.getInstance().code == 0) {
                                                                Intent intent = new Intent(mContext, RoomChatActivity.class);
                                                                // Without a chat user, the room still opens but a
                                                                // toast warns of delayed messages; otherwise a chat
                                                                // group named after the room is created.
                                                                if (UserManager.getInstance().getMIMCUser() == null) {
                                                                    ToastUtil.shortToast(mContext, "聊天服务1启动失败,可能导致聊天消息延迟");
                                                                } else {
                                                                    UserManager.getInstance().getMIMCUser().createUnlimitedGroup(et_Name.getText().toString(), null);
                                                                }
                                                                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                // The clipboard is overwritten with an empty
                                                                // plain-text clip labelled "movieData".
                                                                cmb.setPrimaryClip(ClipData.newPlainText("movieData", ""));
                                                                // A room with a password first shows a prompt with
                                                                // its id and password; a room without one goes
                                                                // straight to RoomChatActivity.
                                                                if (RoomData.getInstance().data.pwd != null && !RoomData.getInstance().data.pwd.equals("")) {
                                                                    String roomId = RoomData.getInstance().data.roomId + "";
                                                                    String pwd = RoomData.getInstance().data.pwd + "";
                                                                    String roomData = "房间号:" + roomId + "\n密码:" + pwd + "\n可在房间内加号的信息中查看!";
                                                                    new PromptDialog(getContext())
                                                                            .setDialogType(4)
                                                                            .setAnimationEnable(true)
                                                                            .setTitleText("房间信息")
                                                                            .setContentText(roomData)
                                                                            .setExitListener("取消", new PromptDialog.OnPositiveListener() {
                                                                                @Override
                                                                                public void onClick(PromptDialog dialog) {
                                                                                    // Cancelling closes both dialogs without opening the
                                                                                    // chat screen.
                                                                                    dismiss();
                                                                                    loadingDialog.dismiss();
                                                                                }
                                                                            })
                                                                            .setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                                                                @Override
                                                                                public void onClick(PromptDialog dialog) {
                                                                                    // With no positiveListener set, this opens
                                                                                    // RoomChatActivity with request code 1 and then
                                                                                    // calls CreateRoom; a listener set through
                                                                                    // setPositiveListener replaces both actions.
                                                                                    if (positiveListener == null) {
                                                                                        Log.d("testaaaaa=", "1111111111");
                                                                                        mContext.startActivityForResult(intent, 1);
                                                                                        if (CreateRoom != null) {
                                                                                            CreateRoom.onNormalCallBack();
                                                                                        }
                                                                                    } else {
                                                                                        Log.d("testaaaaa=", "55555555555");
                                                                                        positiveListener.onClick(dialog);
                                                                                    }
                                                                                    dismiss();
                                                                                    loadingDialog.dismiss();
                                                                                }
                                                                            })
                                                                            .show();
                                                                } else {
                                                                    // The chat screen starts at once here, with the same
                                                                    // request code 1 used by the prompt.
                                                                    Log.d("testaaaaa=", "ggggggg");
                                                                    mContext.startActivityForResult(intent, 1);
                                                                    dismiss();
                                                                    loadingDialog.dismiss();
                                                                }

                                                            } else {
                                                                // A non-zero code is reported with the server's msg.
                                                                CommonNoData commonData = new Gson().fromJson(result, CommonNoData.class);
                                                                ToastUtil.shortToast(mContext, commonData.msg);
                                                                loadingDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onErrorlCallBack(String result) {
                                                            loadingDialog.dismiss();
                                                            ToastUtil.shortToast(mContext, result);
                                                        }

                                                        @Override
                                                        public void onNormalCallBack() {

                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else {

                                                RoomData commonData = new Gson().fromJson(result, RoomData.class);

                                                // The failure message is read from the add-film
                                                // response and shown in a toast.
                                                ToastUtil.shortToast(getContext(), commonData.msg);
                                                loadingDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onErrorlCallBack(String result) {
                                            loadingDialog.dismiss();
                                            ToastUtil.shortToast(mContext, result);
                                        }

                                        @Override
                                        public void onNormalCallBack() {

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The create response is parsed twice, once for the log and once
                                // for the toast, both using its msg.
                                Log.d("addroom_json", new Gson().fromJson(result, RoomData.class).msg);
                                ToastUtil.shortToast(getContext(), new Gson().fromJson(result, RoomData.class).msg);
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onErrorlCallBack(String result) {
                            loadingDialog.dismiss();
                            ToastUtil.shortToast(mContext, result);
                        }

                        @Override
                        public void onNormalCallBack() {

                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while building or sending the create request are only
                    // printed, so the loading dialog may stay open.
                    e.printStackTrace();
                }


            }
        });


    }


    /**
     * Returns this dialog so the call can be chained after construction.
     */
    public Dialog setPositiveListener(PromptDialog.OnPositiveListener positiveListener) {

        this.positiveListener = positiveListener;
        return this;
    }


    private String tempFile() {
        // Builds a temporary .jpg path whose file name comes from StringUtil.get32UUID().
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }


    @Override
    public void onClick(View view) {
        // Any view that uses this dialog as its click listener simply closes the dialog.
        dismiss();
    }


}
