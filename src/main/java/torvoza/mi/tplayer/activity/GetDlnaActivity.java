/*
 * Receives a media name and URI as intent extras and offers them to the user in a dialog. It opens
 * a create-room dialog when RoomData holds no room, and a movie-add dialog otherwise. The activity
 * finishes as soon as that dialog is dismissed or cancelled.
 */
package torvoza.mi.tplayer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.common.data.BaseApp;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.MovieAddDialog;

public class GetDlnaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the activity and its dialog are showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String name=getIntent().getStringExtra("name");
        String uri=getIntent().getStringExtra("uri");
        // This toast appears whether or not the extras are present.
        Toast.makeText(BaseApp.getInstance(),"点击创建房间哦!",Toast.LENGTH_SHORT).show();
        Log.d("dlnalog=",name+"11111111"+uri);
        // If either extra is missing, no dialog opens and nothing here finishes the activity.
        if(name!=null&&uri!=null) {
            // A roomId of 0 is treated the same as having no room data.
            if(RoomData.getInstance().data == null || RoomData.getInstance().data.roomId == 0) {
                CreateRoomDialog createRoomDialog = new CreateRoomDialog(GetDlnaActivity.this,uri,name,"","app");
                createRoomDialog.show();
                createRoomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
                createRoomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                    }

                });
            }else {
                MovieAddDialog movieAddDialog = new MovieAddDialog(GetDlnaActivity.this,uri,name,"","app");
                // The resource tag is set on the field as well as passed to the constructor.
                movieAddDialog.oresource="app";
                movieAddDialog.show();
                // The callback is attached after show(); on success it shows a toast and closes
                // the activity.
                movieAddDialog.callBack = new ClickCallBack() {
                    @Override
                    public void onNormalCallBack() {
                        ToastUtil.shortToast(GetDlnaActivity.this,"添加成功");
                        finish();
                    }
                };
                // Cancelling a dialog also dismisses it, so finish may run from both listeners;
                // calling it twice only finishes the activity once.
                movieAddDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
                movieAddDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            }
        }
    }
}
