/*
 * A list row that inflates the fans_item layout into itself and keeps references to its name, time
 * and head-photo views. A touch listener on the inner layoutanim container turns its background
 * grey while pressed and white again on release or cancel. On release it also calls the optional
 * callback. Only the one-argument constructor does this wiring.
 */
package torvoza.mi.tplayer.view.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.view.WjHeadImgView;

public class FansListItem extends LinearLayout {
    TextView nameTV;
    TextView timeTV;
    TextView contentTV;
    ImageView image;
    View rootView;
    Context mcontext;
    ArrayList<String> list = new ArrayList<>();
    WjHeadImgView head_photo;
    public JzvdStd jcVideoPlayer;
    public LinearLayout follow;
    public TextView followtext;
    /**
     * Checked for null on every release, so it can be set any time after construction; while null,
     * a release only resets the colour.
     */
    public ClickCallBack callback;

    public FansListItem(Context mcontext) {
        super(mcontext);
        LayoutInflater inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this item, so rootView is this
        // LinearLayout itself.
        rootView = inflater.inflate(R.layout.fans_item, this);
        this.mcontext = mcontext;
        nameTV = rootView.findViewById(R.id.NameTV);
        timeTV = rootView.findViewById(R.id.TimeTV);
        head_photo = rootView.findViewById(R.id.head_photo);
        LinearLayout layoutanim = rootView.findViewById(R.id.layoutanim);
        layoutanim.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layoutanim.setBackgroundColor(Color.parseColor("#cccccc"));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // A press that moves still fires the callback on release, because ACTION_MOVE
                    // is ignored and no bounds are checked.
                    case MotionEvent.ACTION_UP:
                        layoutanim.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        if (callback != null) {
                            callback.onNormalCallBack();
                        }
                        // falls through: release also resets the background like cancel
                    case MotionEvent.ACTION_CANCEL:
                        layoutanim.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    default:
                        break;
                }
                // Returning true claims the gesture from ACTION_DOWN on, which is what lets
                // ACTION_UP reach this listener.
                return true;
            }
        });
        head_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    /**
     * No inflation happens here, so an item built from XML attributes has no child views and no
     * touch handling.
     */
    public FansListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


}
