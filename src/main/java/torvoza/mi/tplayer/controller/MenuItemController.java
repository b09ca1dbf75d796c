/*
 * Handles taps in the conversation list's popup menu. Each item opens the scan, group creation or
 * search screen from the fragment's context with a slide-in animation.
 */
package torvoza.mi.tplayer.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.CommonScanActivity;
import torvoza.mi.tplayer.activity.CreateGroupActivity;
import torvoza.mi.tplayer.activity.SearchContentActivity;
import torvoza.mi.tplayer.activity.fragment.ConversationListFragment;

public class MenuItemController implements View.OnClickListener {
    private ConversationListFragment mFragment;
    public MenuItemController(ConversationListFragment fragment){
        mFragment=fragment;
    }


    @Override
    public void onClick(View v) {
        Intent i0;
        switch (v.getId()){
            // The scan item does not call dismissPopWindow, unlike the other items; it passes
            // ScanMode 512 to CommonScanActivity.
            case R.id.ll_saoYiSao:
                i0 =new Intent(mFragment.getContext(),CommonScanActivity.class);
                i0.putExtra("ScanMode",512);
                mFragment.getContext().startActivity(i0);
                ((Activity) mFragment.getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            // The remaining items close the popup first, then start their screen.
            case R.id.create_group_ll:
                mFragment.dismissPopWindow();
                Intent i = new Intent(mFragment.getContext(),CreateGroupActivity.class);
                mFragment.getContext().startActivity(i);
                ((Activity) mFragment.getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            // This item and the add-friend item both open SearchContentActivity with DefaultSelect
            // 2, and both start it through the fragment rather than the context.
            case R.id.send_message_ll:
                mFragment.dismissPopWindow();
                Intent i2 = new Intent(mFragment.getContext(), SearchContentActivity.class);
                i2.putExtra("DefaultSelect",2);
                mFragment.startActivity(i2);
                ((Activity) mFragment.getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            case R.id.add_friend_with_confirm_ll:
                mFragment.dismissPopWindow();
                Intent i3 = new Intent(mFragment.getContext(), SearchContentActivity.class);
                i3.putExtra("DefaultSelect",2);
                mFragment.startActivity(i3);
                ((Activity) mFragment.getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
        }
    }
}
