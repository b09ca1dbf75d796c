/*
 * A feed row view that inflates the gallery_item layout and binds either a room entry or a
 * community message into it. The message path filters the image paths into the shared list field,
 * sets up a follow toggle that calls the server, and chooses between a single-poster movie card
 * and an image grid. The grid's adapter and startBrowse both read that same list field, so the
 * grid always shows whatever list holds at the time it lays out. The Activity constructor must run
 * before either SetData overload, because it looks up every child view those methods use. Touching
 * the card or grid greys both backgrounds until release, and a release fires callback.
 */
package torvoza.mi.tplayer.view.listview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.activity.JBrowseImgActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.data.RoomListData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * Each instance is built once with an Activity and then rebound through SetData, which replaces
 * the grid adapter on every call.
 */
public class GalleryItem extends LinearLayout {

    /**
     * Own copy of the poster's identity, filled only by the message overload of SetData, separate
     * from the UserInfoData.getInstance() singleton read while binding.
     */
    UserInfoData userInfoData = new UserInfoData();
    /**
     * Screen bounds of each grid image, rebuilt by startBrowse with one entry per list index, so
     * its size always matches list when passed to the browser.
     */
    List<Rect> rects = new ArrayList<>();

    /**
     * Image paths relative to Constants.baseUrl, shared by the adapter, startBrowse and the movie
     * poster load.
     */
    ArrayList<String> list = new ArrayList<>();
    View rootView;
    Activity mcontext;
    ImageView image;
    TextView nameTV;//昵称
    TextView timeTV;//时间
    RelativeLayout TogetherBtn;//在一起
    TextView contentTV;//内容
    WjHeadImgView head_photo;
    public JzvdStd jcVideoPlayer;
    public LinearLayout follow;
    public TextView followtext;
    private ImageView gallery_sex;

    //电影专用
    public RelativeLayout MovieView;
    public ImageView MovieIMG;
    public TextView depictTV;

    /**
     * Fired when a touch on the card body or the grid ends with ACTION_UP; left null, the touch
     * only changes colours.
     */
    public ClickCallBack callback;
    /**
     * Fired by the drop menu's item click; the shown code never null-checks it.
     */
    public ClickCallBack Deletecallback;
    public ImageView moreBtn;
    /**
     * Replaced with a fresh instance each time data is bound.
     */
    mTestAdapter adapter;

    /**
     * Inflates nothing and assigns no child views, so every view field stays null with this
     * constructor.
     */
    public GalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CustomGridView gridView;

    /**
     * Inflates gallery_item into this layout and caches its child views before wiring the touch,
     * menu and grid listeners, which need those references.
     */
    public GalleryItem(final Activity mcontext) {

        super(mcontext);
        rootView = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.gallery_item, this);
        this.mcontext = mcontext;
        nameTV = (TextView) rootView.findViewById(R.id.NameTV);
        timeTV = (TextView) rootView.findViewById(R.id.TimeTV);
        TogetherBtn = (RelativeLayout) rootView.findViewById(R.id.TogetherBtn);
        contentTV = (TextView) rootView.findViewById(R.id.contentTV);
        head_photo = (WjHeadImgView) rootView.findViewById(R.id.head_photo);
        jcVideoPlayer = (JzvdStd) rootView.findViewById(R.id.videoplayer);
        follow = (LinearLayout) rootView.findViewById(R.id.follow);
        followtext = (TextView) rootView.findViewById(R.id.followtext);
        gallery_sex = (ImageView) rootView.findViewById(R.id.gallery_sex);
        //电影专用
        MovieView = (RelativeLayout) rootView.findViewById(R.id.MovieView);
        MovieIMG = (ImageView) rootView.findViewById(R.id.MovieIMG);
        depictTV = (TextView) rootView.findViewById(R.id.depictTV);
        TogetherBtn = (RelativeLayout) rootView.findViewById(R.id.TogetherBtn);

        gridView = (CustomGridView) rootView.findViewById(R.id.gridview);
        LinearLayout layoutanim= (LinearLayout) rootView.findViewById(R.id.layoutanim);

        // Gives press feedback on the card: grey on down, white again on up or cancel, so both
        // backgrounds always reset whichever way the gesture ends.
        layoutanim.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        layoutanim.setBackgroundColor(Color.parseColor("#cccccc"));
                        gridView.setBackgroundColor(Color.parseColor("#cccccc"));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutanim.setBackgroundColor(Color.WHITE);
                        gridView.setBackgroundColor(Color.WHITE);
                        if(callback !=null){
                            callback.onNormalCallBack();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        layoutanim.setBackgroundColor(Color.WHITE);
                        gridView.setBackgroundColor(Color.WHITE);
                        break;
                }
                // Consuming every event keeps the card receiving the rest of the gesture, so the
                // ACTION_UP that fires callback is delivered here.
                return true;
            }
        });

        gridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        layoutanim.setBackgroundColor(Color.parseColor("#cccccc"));
                        gridView.setBackgroundColor(Color.parseColor("#cccccc"));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutanim.setBackgroundColor(Color.WHITE);
                        gridView.setBackgroundColor(Color.WHITE);
                        if(callback !=null){
                            callback.onNormalCallBack();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        layoutanim.setBackgroundColor(Color.WHITE);
                        gridView.setBackgroundColor(Color.WHITE);
                        break;
                }
                // Returning false lets the grid's own touch handling run after this, so its
                // scrolling and cell clicks still work alongside the highlight.
                return false;
            }
        });


        // The menu holds the single delete entry from getMenuList, and any item click goes to
        // Deletecallback.
        mDropPopMenu = new DropPopMenu(mcontext);
        mDropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                Deletecallback.onNormalCallBack();
            }
        });
        mDropPopMenu.setMenuList(getMenuList());

        // Only a placeholder: each initData overload replaces this listener with an empty one
        // before setting the adapter.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, // The AdapterView
                    // where the
                    // click happened
                    View view, // The view within the AdapterView that was
                    // clicked (this will be a view provided
                    // by the adapter)
                    int position, // The position of the view in the adapter
                    long id // The row id of the item that was clicked
            ) {
                // 在本例中position=id
                Log.e("onItemClick", "" + position);
                Toast.makeText(getContext(), position + "'", Toast.LENGTH_LONG).show();
            }
        });


    }

    private DropPopMenu mDropPopMenu;

    /**
     * Returns one entry with id 1; the click handler does not check the id or position, so a new
     * entry here would also trigger Deletecallback.
     */
    private List<MenuItem> getMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1,"删除"));
        return menuItems;
    }


    /**
     * Collects on-screen bounds for every image in list, then opens the full-screen browser at
     * initPos with those bounds.
     */
    private void startBrowse(int initPos) {

        rects.clear();
        for (int i = 0; i < list.size(); i++) {
            // Converts an adapter position to a child index; with first visible position 3, i = 5
            // maps to child 2, and i = 1 maps to -2, for which getChildAt returns null.
            View child = gridView.getChildAt(i - gridView.getFirstVisiblePosition());
            ImageView img = child == null ? null : (ImageView) child.findViewById(R.id.image);
            // Off-screen positions get an empty Rect so that rects index i still lines up with
            // list index i.
            if (img == null) {
                rects.add(new Rect());
                continue;
            }
            // Loads the image again before measuring, so getDrawableBoundsInView reads the
            // drawable this path produces.
            JImageShowUtil.displayImage(Constants.baseUrl + list.get(i), img);
            rects.add(JMatrixUtil.getDrawableBoundsInView(img));
        }
        JBrowseImgActivity.start(getContext(), list, initPos, rects);

    }

    /**
     * Room-entry binding; it never assigns list, so the grid shows whatever paths list already
     * held.
     */
    public void SetData(RoomListData.RoomClass data) {

        initData(data);
    }

    private void initData(RoomListData.RoomClass data) {
        jcVideoPlayer.setVisibility(View.GONE);
        nameTV.setText(data.username);//昵称
        // The signature text goes into the field that the message path uses for the formatted
        // time.
        timeTV.setText(data.signature);
        contentTV.setText(data.roomName);//内容

        // The null data passed up to SimpleAdapter is never read, because the overridden adapter
        // methods use the outer list field instead.
        adapter = new mTestAdapter(mcontext, null,
                R.layout.gridview_item, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});
        // Replaces the constructor's toast listener; opening images happens through the per-image
        // click listener set in getView.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,    // The AdapterView where the
                    // click happened
                    View view,            // The view within the AdapterView that was
                    // clicked (this will be a view provided
                    // by the adapter)
                    int position,            // The position of the view in the adapter
                    long id                // The row id of the item that was clicked
            ) {
            }
        });
        gridView.setAdapter(adapter);

    }

    /**
     * Copies the poster's nickname, head image, follow state and id into this view's own
     * userInfoData before binding the views.
     */
    public void SetData(CommunityMessageData.MessageClass data) {

        userInfoData.data.nickname = data.nickname;
        userInfoData.data.headImg = data.headImg;
        userInfoData.data.attention = data.attention;
        userInfoData.data.userId = data.userId;

        initData(data);
    }

    private void initData(final CommunityMessageData.MessageClass data) {

        // The field now points to the message's own list, so the removals below also change
        // data.imgPath, which the movie poster and the room dialog read later.
        list = data.imgPath;
        //去除ICO
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("59b09b9575bbb3047042aa510daab120.png")) {
                list.remove(i);
                // remove shifts later entries left, so stepping i back makes the loop check the
                // entry that moved into slot i.
                i--;
            }
        }

        int userId = data.userId;
        int currentUserId = UserInfoData.getInstance().data.userId;
        // A null or empty videoPath hides the player and any other value shows it; the player is
        // only made visible here and gets no URL.
        if(data.videoPath==null || data.videoPath.equals("")){
            jcVideoPlayer.setVisibility(View.GONE);
        }else {
            jcVideoPlayer.setVisibility(View.VISIBLE);
        }

        // Zero means not followed and any other value means followed.
        if (data.attention == 0){
            followtext.setText("关注");
        }else {
            followtext.setText("已关注");
        }
        // Only the exact string "男" picks the man icon; null or any other value shows the woman
        // icon.
        if (data.sex !=null && data.sex.equals("男")){
            gallery_sex.setImageResource(R.mipmap.man);
        }else {
            gallery_sex.setImageResource(R.mipmap.woman);
        }

        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle reads data.attention at click time, so after a successful reply the
                // next tap sends the opposite request.
                String cmd = null;
                final Gson gson = new Gson();
                if (data.attention == 0){
                    //关注
                    cmd = "{\"cmd\":" + 203 + ",\"data\":" + "\"{\\\"status\\\":" + 1 + ",\\\"userId\\\":" + data.userId + "}\"" + ",\"time\":" + 1 + ",\"sign\":" + "\"" + "" + "\"}";
                    // The dialog is dismissed on both the reply and the error callbacks.
                    final Dialog loadingDialog = DialogCreator.createLoadingDialog(getContext(), getContext().getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(cmd, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                loadingDialog.dismiss();
                                CommonNoData commonNoData = gson.fromJson(json, CommonNoData.class);
                                // Only code 0 changes the stored state and the label; any other
                                // code closes the dialog and leaves the button as it was.
                                if (commonNoData.code == 0) {

                                    // Writing back into the bound object means rebinding the same
                                    // message later shows the updated follow state.
                                    data.attention = 1;
                                    followtext.setText("已关注");

                                }
                            }

                            @Override
                            public void onErrorlCallBack(String errorMsg) {
                                loadingDialog.dismiss();
                                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    // Same request as the follow branch, with status 2 where that branch sends 1;
                    // on code 0 it sets attention back to 0.
                    cmd = "{\"cmd\":" + 203 + ",\"data\":" + "\"{\\\"status\\\":" + 2 + ",\\\"userId\\\":" + data.userId + "}\"" + ",\"time\":" + 1 + ",\"sign\":" + "\"" + "" + "\"}";
                    final Dialog loadingDialog = DialogCreator.createLoadingDialog(getContext(), getContext().getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(cmd, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                loadingDialog.dismiss();
                                CommonNoData commonNoData = gson.fromJson(json, CommonNoData.class);
                                if (commonNoData.code == 0) {

                                    data.attention = 0;
                                    followtext.setText("关注");

                                }
                            }

                            @Override
                            public void onErrorlCallBack(String errorMsg) {
                                loadingDialog.dismiss();
                                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });

        // Opens the poster's profile page, passing userId under the key "idData".
        head_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent
                        (getContext(), AboutOther.class);
                intent.putExtra("idData", data.userId);
                getContext().startActivity(intent);
            }
        });

        TogetherBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the first image path, after the icon filtering above, or an empty string
                // when none are left.
                new CreateRoomDialog(mcontext,data.resource,data.title,data.imgPath.isEmpty() ? "" : data.imgPath.get(0)).show();
            }


        });

        // When contentTyp is 4 the row shows one poster with the title and description and hides
        // the grid; any other type shows content text above the image grid.
        if (data.contentTyp == 4) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.image_error)
                    .error(R.mipmap.image_error)

                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            MovieView.setVisibility(VISIBLE);
            depictTV.setVisibility(VISIBLE);
            depictTV.setText(data.content);

            contentTV.setText(data.title);
            gridView.setVisibility(GONE);
            ArrayList<String> list = data.imgPath;
            Log.d("list.get(0)", list.get(0));
            // Paths containing "http" load unchanged, and any others get Constants.baseUrl
            // prepended, so "a/b.jpg" becomes baseUrl + "a/b.jpg".
            if (list.get(0).contains("http")) {
                Glide.with(getContext())
                        .load(list.get(0))
                        .apply(requestOptions)
                        .into(MovieIMG);
            } else {
                Glide.with(getContext())
                        .load(Constants.baseUrl + list.get(0))
                        .apply(requestOptions)
                        .into(MovieIMG);
            }
        } else {
            MovieView.setVisibility(GONE);
            depictTV.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
            contentTV.setText(data.content);

        }

        // Set after the branches so every content type shows the nickname and the formatted
        // creation time.
        nameTV.setText(data.nickname);//昵称
        timeTV.setText(TimeUtil.getTimeFormatText(data.createTime));//时间

        // A new adapter for each bind makes the grid read the list just filtered above.
        adapter = new mTestAdapter(mcontext, null,
                R.layout.gridview_item, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});
        // Replaces the constructor's toast listener, as in the room path.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,    // The AdapterView where the
                    // click happened
                    View view,            // The view within the AdapterView that was
                    // clicked (this will be a view provided
                    // by the adapter)
                    int position,            // The position of the view in the adapter
                    long id                // The row id of the item that was clicked
            ) {
            }
        });
        gridView.setAdapter(adapter);

    }


    /**
     * Grid adapter that takes its rows from the enclosing view's list field, so count, items and
     * images follow that field and not the data given to SimpleAdapter.
     */
    class mTestAdapter extends SimpleAdapter {
        private LayoutInflater listContainer;          //视图容器
        private Context context;
        ArrayList<HashMap<String, String>> listItem;

        List<ImageView> imgS = new ArrayList<>();

        public mTestAdapter(Context context, List<? extends Map<String, ?>> data,
                            int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            listContainer = LayoutInflater.from(context);
            this.context = context;

        }

        /**
         * A null list yields an empty grid rather than an exception.
         */
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled cells through the ListItemView tag and rebinds the click listener and
         * image on every call, so a reused cell never keeps an old position.
         */
        public View getView(final int mPosition, View convertView, ViewGroup parent) {
            ListItemView listItemView = null;
            // Each newly inflated cell adds its image view to imgS; recycled cells add nothing.
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.gridview_item, null);
                listItemView = new ListItemView();
                listItemView.mimageView = (ImageView) convertView.findViewById(R.id.image);
                imgS.add(listItemView.mimageView);
                // 设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // A new listener each bind captures this call's mPosition, so a tap opens the browser
            // at the cell's current index.
            listItemView.mimageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBrowse(mPosition);
                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .priority(Priority.NORMAL);
            // A null or empty path skips the load, so the cell keeps whatever drawable its view
            // already showed.
            if (list.get(mPosition) != null && !list.get(mPosition).equals("")) {
                Glide.with(mcontext)
                        .load(Constants.baseUrl + list.get(mPosition))
                        .apply(options)
                        .into(listItemView.mimageView);
            }
            return convertView;
        }

        /**
         * Holder stored as the cell's tag so getView does not look up the image view again; only
         * mimageView is assigned.
         */
        class ListItemView {  // 自定义控件集合
            public ImageView mimageView;
            public TextView txtName;
        }
    }


}
