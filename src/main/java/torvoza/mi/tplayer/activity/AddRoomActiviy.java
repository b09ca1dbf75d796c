/*
 * Invisible hop activity that joins a room from intent extras and then opens the room chat. It
 * sends command 307 with the room id and password, and only after that returns code 0 does it send
 * command 308. Each response replaces the shared RoomData instance, so later screens read the room
 * from there. After the second success it joins the room's MIMC group when a user is present,
 * posts an EventBus event, announces the join in the room and starts RoomChatActivity. Failure
 * responses toast the server message and finish this activity.
 */
package torvoza.mi.tplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.service.socket.SocketService;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 中转：按 intent 中的房间号和密码进入房间，再打开房间聊天
 * */
public class AddRoomActiviy extends Activity {
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        String roomPwd = getIntent().getStringExtra("RoomPwd");
        // The room id comes from the "notificationId" extra, defaulting to 0, and a missing
        // password becomes an empty string. toJson quotes and escapes the password, so room 42
        // with password ab yields {"roomId":42,"roomPwd":"ab"}.
        String data = "{\"roomId\":" + getIntent().getIntExtra("notificationId", 0) + ",\"roomPwd\":" + new Gson().toJson(roomPwd == null ? "" : roomPwd) + "}";
        // The data is encoded a second time with toJson, so the payload travels as an escaped JSON
        // string inside the envelope rather than as a nested object.
        String Json = "{\"cmd\":" + 307 + ",\"data\":" + new Gson().toJson(data) + ",\"time\":" + 1 + ",\"sign\":\"\"}";
        Log.d("307json", Json);
        try {
            ServiceManager.CommonAPI(Json, new CallBackBase() {
                public void onComputeEnd(String json) throws JSONException {
                    RoomData.setInstance(new Gson().fromJson(json, RoomData.class));
                    if (RoomData.getInstance().code == 0) {
                        try {
                            // The second request sends only an empty object and is reached only
                            // when the first request returned code 0.
                            String Json = "{\"cmd\":" + 308 + ",\"data\":\"{}" + "\",\"time\":" + 1 + ",\"sign\":\"\"}";
                            ServiceManager.CommonAPI(Json, new CallBackBase() {
                                public void onComputeEnd(String json) throws JSONException {
                                    Log.d("309json", json);
                                    RoomData.setInstance(new Gson().fromJson(json, RoomData.class));
                                    if (RoomData.getInstance().code == 0) {
                                        if (UserManager.getInstance().getMIMCUser() != null) {
                                            // The group id is turned into text and parsed as a
                                            // long, so it must print as a plain integer or
                                            // parseLong throws.
                                            UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + ""), null);
                                        }
                                        EventBus.getDefault().post(new RoomData());
                                        // Message type 11 goes to the room id taken from the
                                        // response just stored, telling the room who joined.
                                        SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                        Intent intent = new Intent(AddRoomActiviy.this, RoomChatActivity.class);
                                        // Finishing right after the launch closes this hop, so
                                        // going back from the chat does not land on it.
                                        startActivityForResult(intent, 1);
                                        finish();
                                    } else {
                                        ToastUtil.shortToast(AddRoomActiviy.this, (new Gson().fromJson(json, RoomData.class)).msg);
                                        finish();
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onErrorlCallBack(String msg) {
                                    ToastUtil.shortToast(AddRoomActiviy.this, msg);
                                    finish();
                                }
                            });
                        } catch (Exception e) {

                        }
                    } else {
                        finish();
                        ToastUtil.shortToast(AddRoomActiviy.this, (new Gson().fromJson(json, RoomData.class)).msg);
                    }
                }

                @Override
                public void onNormalCallBack() {
                    // A normal callback without a result ends the hop without joining.
                    finish();
                }


                @Override
                public void onErrorlCallBack(String msg) {
                    ToastUtil.shortToast(AddRoomActiviy.this, msg);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
