/*
 * Click listener tied to a FriendInfoActivity, which the constructor stores; the FriendInfoView
 * argument is not kept.
 */
package torvoza.mi.tplayer.controller;

import android.view.View;

import torvoza.mi.tplayer.activity.FriendInfoActivity;
import torvoza.mi.tplayer.view.FriendInfoView;

public class FriendInfoController implements View.OnClickListener{


    private FriendInfoActivity mContext;

    public FriendInfoController(FriendInfoView friendInfoView,FriendInfoActivity mContext){
        this.mContext=mContext;

};
    @Override
    public void onClick(View v) {

    }
}
