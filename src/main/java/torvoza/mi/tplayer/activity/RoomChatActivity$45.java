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
 * Click handler for the next-title dialog. It mirrors the previous-title handler but moves the
 * index forward.
 */
class RoomChatActivity$45 implements View.OnClickListener {
    final RoomChatActivity roomActivity;

    RoomChatActivity$45(RoomChatActivity activity) {
        this.roomActivity = activity;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId())
        {
            case R.id.jmui_cancel_btn:
                roomActivity.mDialog.cancel();
                break;
            case R.id.jmui_commit_btn:
                // The last entry has no successor, so nothing is switched when the index already
                // points at it.
                if (RoomData.getInstance().data.mindex == RoomData.getInstance().data.list.size() - 1)
                {
                    Toast.makeText(roomActivity, "沒有下一部影片!", 1).show();
                }
                else
                {
                    // Random tag from 0 to 9999, sent with the switch message.
                    int j = (int)(Math.random() * 10000);
                    RoomData.getInstance().data.mindex = (RoomData.getInstance().data.mindex + 1);
                    // Keeps the index at most size - 1. With 3 entries and an index of 5, the step
                    // gives 6 and the clamp sets it back to 2.
                    if (RoomData.getInstance().data.mindex >= RoomData.getInstance().data.list.size())
                    {
                        RoomData.getInstance().data.mindex = (RoomData.getInstance().data.list.size() - 1);
                    }
                    // Read after the index change, so the URL, name and fId all match one entry.
                    roomActivity.mPlayUrl = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).resource;
                    roomActivity.mPlayName = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name;
                    roomActivity.mFid = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId;
                    roomActivity.AddHistroy();
                    Toast.makeText(roomActivity, "正在切換下一部影片!", 1).show();
                    RoomData.getInstance().data.payDuration = "";
                    roomActivity.PauseDownload();
                    // Playback is stopped only in states 2 and 5. The state is then forced to 8
                    // before the new title starts.
                    if ((XiaoqiApplication.RoomVideoPlayer.getCurrentState() == 2) || (XiaoqiApplication.RoomVideoPlayer.getCurrentState() == 5)) {
                        XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
                    }
                    XiaoqiApplication.RoomVideoPlayer.mCurrentState = 8;
                    Log.d("Playpath===0", "jkjkkkkkkkkk");
                    roomActivity.PlayVideo(roomActivity.mPlayUrl , roomActivity.mPlayName);

                    // The room is told of the switch after local playback has started, using the
                    // title and fId of the new entry.
                    SocketService.SendMovieMessage(511, RoomData.getInstance().data.roomId, UserInfoData.getInstance().data.userId, UserInfoData.getInstance().data.nickname, roomActivity.mPlayUrl, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId, j);
                    roomActivity.RoominfoView.SetPlayIcon(RoomData.getInstance().data.mindex);
                }
                roomActivity.mDialog.cancel();
                break;
            default:
                break;
        }
        // Runs for every view id, so the dialog is always dismissed.
        roomActivity.mDialog.cancel();
    }
}
