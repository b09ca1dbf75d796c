package torvoza.mi.tplayer.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.socket.SocketService;

/**
 * Click handler for the previous-title dialog. Whichever button is pressed, the dialog ends up
 * dismissed.
 */
class RoomChatActivity$44 implements View.OnClickListener {
    final RoomChatActivity roomActivity;

    RoomChatActivity$44(RoomChatActivity activity) {
        this.roomActivity = activity;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId())
        {
        case R.id.jmui_cancel_btn:
            this.roomActivity.mDialog.cancel();
            break;
        case R.id.jmui_commit_btn:
            // Index 0 has no earlier entry, so stepping back here would read list entry -1.
            if (RoomData.getInstance().data.mindex == 0)
            {
                Toast.makeText(this.roomActivity, "当前是第一部影片!", 1).show();
            }
            else
            {
                // Random tag from 0 to 9999, sent with the switch message.
                int j = (int)(Math.random() * 10000);
                Toast.makeText(this.roomActivity, "正在切換上一部影片!", 1).show();
                // The index moves first, so the URL, name and fId below all come from the same new
                // entry.
                RoomData.getInstance().data.mindex = (RoomData.getInstance().data.mindex - 1);
                this.roomActivity.mPlayUrl = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).resource;
                this.roomActivity.mPlayName = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name;
                this.roomActivity.mFid = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId;
                this.roomActivity.AddHistroy();
                RoomData.getInstance().data.payDuration = "";
                this.roomActivity.PauseDownload();
                // Playback is stopped only in states 2 and 5. Any other state goes straight to the
                // forced state below.
                if ((XiaoqiApplication.RoomVideoPlayer.getCurrentState() == 2) || (XiaoqiApplication.RoomVideoPlayer.getCurrentState() == 5)) {
                    XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
                }
                // The state is set to 8 before PlayVideo starts the new title.
                XiaoqiApplication.RoomVideoPlayer.mCurrentState = 8;
                Log.d("Playpath===0", "gggggggggggggg");
                this.roomActivity.PlayVideo(this.roomActivity.mPlayUrl , roomActivity.mPlayName);
                // The room is told of the switch only after local playback has been started.
                SocketService.SendMovieMessage(511, RoomData.getInstance().data.roomId, UserInfoData.getInstance().data.userId, UserInfoData.getInstance().data.nickname, this.roomActivity.mPlayUrl, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId, j);
                this.roomActivity.RoominfoView.SetPlayIcon(RoomData.getInstance().data.mindex);
            }
            this.roomActivity.mDialog.cancel();
            break;
        default:
            break;
        }
        // Runs for every view id, so the dialog is dismissed even for ids the switch does not
        // handle.
        this.roomActivity.mDialog.cancel();
    }
}
