/*
 * A compound header view that inflates a layout holding a round avatar, two badge images and a
 * frame, and keeps references to them. SetHead fills in all of them: it picks one of seven frame
 * backgrounds at random, shows or hides the badges by a numeric vip code, and loads the avatar
 * through Glide with a circle crop. It then makes the avatar open AboutOther for positive user
 * ids. SetLocalHead only loads the image and adds the click. Both methods store the id in mUserId,
 * and the click listener reads that field when it fires.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.wxapi.Constants;

public class WjHeadImgView extends LinearLayout {
    /**
     * Vip shows one of three badge drawables and MVip is a separate badge that is only shown or
     * hidden; SetHead sets both, while HeadFrame only gets its background changed.
     */
    public ImageView MVip,Vip,HeadFrame;
    Context mContext;
    //头像
    public ImageView head_photo;
    /**
     * The click listener reads this field at click time, so the id from the most recent SetHead or
     * SetLocalHead call is the one sent.
     */
    public int mUserId;

    /**
     * Inflates with this view as the parent so the layout's children attach directly to this
     * LinearLayout; the other constructor repeats the same lookups and must stay in step with this
     * one.
     */
    public WjHeadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.wj_head_view,this);
        head_photo = (ImageView) findViewById(R.id.headImg);
        MVip = (ImageView)findViewById(R.id.MVip);
        Vip = (ImageView)findViewById(R.id.Vip);
        HeadFrame = (ImageView)findViewById(R.id.head_frame);
    }

    public WjHeadImgView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.wj_head_view,this);
        head_photo = (ImageView) findViewById(R.id.headImg);
        MVip = (ImageView)findViewById(R.id.MVip);
        Vip = (ImageView)findViewById(R.id.Vip);
        HeadFrame = (ImageView)findViewById(R.id.head_frame);
    }
    //设置头像
    public void SetHead(String url, int id,int vip){
        mUserId = id;
        Random random = new Random();
        // nextInt(7) returns 0 to 6, so adding 1 gives 1 to 7, one per frame case; for example a
        // draw of 3 yields num 4 and head_frame_4.
        int num = random.nextInt(7)+1;
        switch (num){
            case 1:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_1); break;
            case 2:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_2); break;
            case 3:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_3); break;
            case 4:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_4); break;
            case 5:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_5); break;
            case 6:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_6); break;
            case 7:
                HeadFrame.setBackgroundResource(R.mipmap.head_frame_7); break;
            default:
                break;
        }
        // Codes 1, 2 and 3 show Vip with a different drawable and hide MVip, 4 shows only MVip,
        // and 0 hides both. Any other value leaves both badges as they were set by an earlier
        // call.
        switch (vip){
            case 1:
                Vip.setVisibility(View.VISIBLE);
                Drawable mdrawable=Vip.getResources().getDrawable(R.mipmap.vip);
                Vip.setImageDrawable(mdrawable);
                MVip.setVisibility(View.GONE);
                break;
            case 2:
                Vip.setVisibility(View.VISIBLE);
                Drawable ksdrawable=Vip.getResources().getDrawable(R.mipmap.svip);
                Vip.setImageDrawable(ksdrawable);
                MVip.setVisibility(View.GONE);
                break;
            case 3:
                Vip.setVisibility(View.VISIBLE);
                Drawable vidrawable=Vip.getResources().getDrawable(R.mipmap.fvip);
                Vip.setImageDrawable(vidrawable);
                MVip.setVisibility(View.GONE);
                break;
            case 4:
                Vip.setVisibility(View.GONE);
                MVip.setVisibility(View.VISIBLE);
                break;
            case 0:
                Vip.setVisibility(View.GONE);
                MVip.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        RequestOptions requestOptions =new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.head2)
                .error(R.mipmap.head2)
                .circleCrop();

        // Circle-crops the loaded bitmap and keeps both the source and transformed data in Glide's
        // disk cache.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null or empty url falls back to the bundled default avatar. A url containing "http"
        // anywhere is loaded as given; anything else is treated as relative and prefixed with
        // Constants.baseUrl, so "/a.png" loads baseUrl + "/a.png".
        if (url != null && !url.equals("")) {
            if (url.contains("http")) {
                //直接加载头像Url
                Glide.with(mContext)
                        .load(url) // 加载网址Url
                        .apply(options)
                        .into(head_photo);
            } else {
                //相对路径，拼接服务器地址
                Glide.with(mContext)
                        .load(Constants.baseUrl + url) // 加载网址Url
                        .apply(options)
                        .into(head_photo);
            }
        } else {
            //没有头像，赋予统一的头像
            Glide.with(mContext)
                    .load(R.mipmap.head2)
                    .apply(options)
                    .into(head_photo);
        }

        head_photo.setVisibility(VISIBLE);
        // Clearing the listener matters when the view is set again: without it, a listener from an
        // earlier positive id would still open that user's page.
        if (this.mUserId <= 0) {
            head_photo.setOnClickListener(null);
            head_photo.setClickable(false);
        }
        if (this.mUserId > 0) {
            head_photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去别人到主页
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    // AboutOther receives the user id under the key "idData".
                    intent.putExtra("idData", mUserId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Unlike SetHead, it leaves the frame and badges untouched, loads url without the empty check
     * or baseUrl prefix, and only adds a listener when id is positive.
     */
    public void SetLocalHead(String url, int id){
        mUserId = id;
        RequestOptions requestOptions =new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.head2)
                .error(R.mipmap.head2)
                .circleCrop();

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(head_photo);

        if (this.mUserId > 0) {
            head_photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去别人到主页
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    intent.putExtra("idData", mUserId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
