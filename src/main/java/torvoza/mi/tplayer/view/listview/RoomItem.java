/*
 * Builds one card from the room_item layout and binds it either to a room entry or to a community
 * post through the two SetData overloads. The room path shows only the owner name, room name and
 * avatar, and it hides the overflow button. The post path copies the author's fields into a local
 * UserInfoData and removes every entry naming one specific image file from the post's image list.
 * It shows the overflow button only when the post's author is the current user, and it wires a
 * follow toggle that posts to ServiceManager.CommonAPI and updates its label on success. Picking
 * the single overflow menu entry calls Deletecallback; the image adapter and startBrowse read the
 * shared list field.
 */
package torvoza.mi.tplayer.view.listview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torvoza.mi.tplayer.R;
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
import torvoza.mi.tplayer.view.RoundBottomImageView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class RoomItem extends LinearLayout {

    /**
     * Inflating with this view as parent makes inflate return this view, so rootView lookups
     * search the attached layout.
     */
    View rootView;

    TextView timeTV;
    TextView nameTV;
    TextView contentTV;

    WjHeadImgView head_photo;
    Context mcontext;
    ImageView image;
    List<Rect> rects = new ArrayList<>();
    /**
     * Image paths relative to Constants.baseUrl; the adapter reads this field for its count and
     * its cells.
     */
    ArrayList<String> list = new ArrayList<>();
    mTestAdapter adapter;
    RelativeLayout TogetherBtn;
    RoundBottomImageView movieBG;
    public ImageView moreBtn;
    private DropPopMenu mDropPopMenu;
    /**
     * Receives the post author's nickname, avatar, follow flag and id on each post bind.
     */
    UserInfoData userInfoData = new UserInfoData();
    public ClickCallBack callback;
    /**
     * Called when any entry of the overflow menu is picked.
     */
    public ClickCallBack Deletecallback;

    public RoomItem(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.room_item, this);


        mcontext = context;
        moreBtn = (ImageView) rootView.findViewById(R.id.moreBtn);
        nameTV = (TextView) rootView.findViewById(R.id.NameTV);
        timeTV = (TextView) rootView.findViewById(R.id.TimeTV);
        movieBG = (RoundBottomImageView) rootView.findViewById(R.id.movieBG);


        TogetherBtn = (RelativeLayout) rootView.findViewById(R.id.TogetherBtn);

        contentTV = (TextView) rootView.findViewById(R.id.contentTV);

        head_photo = (WjHeadImgView) rootView.findViewById(R.id.head_photo);




        // follow and followtext are public fields declared further down and are looked up here
        // with the other views.
        follow = (LinearLayout) rootView.findViewById(R.id.follow);
            followtext = (TextView) rootView.findViewById(R.id.followtext);

        // The popup menu is built once per row, and its single delete entry comes from
        // getMenuList.
        mDropPopMenu = new DropPopMenu(mcontext);
        // 设置选项单击回调处理
        mDropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {

                // The clicked position and item are not checked, which works because the menu
                // holds only one entry.
                Deletecallback.onNormalCallBack();

            }
        });
        mDropPopMenu.setMenuList(getMenuList());
        moreBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The menu opens anchored to the tapped overflow button.
                mDropPopMenu.show(view);
            }
        });

        // An avatar tap only shows a short toast notice.
        head_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mcontext, "查看对方空间尚在开发中,请耐心等待哦!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns a one-entry menu whose item has id 1.
     */
    private List<MenuItem> getMenuList() {
        List<MenuItem> menuList = new ArrayList<>();

        menuList.add(new MenuItem(1, "删除"));
        return menuList;
    }

    /**
     * Only calls the superclass: no layout is inflated and no view fields are assigned on this
     * path.
     */
    public RoomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reloads each image into its grid cell, records that cell's drawable bounds, then opens the
     * browser at the tapped index. adapter.imgS must hold one ImageView per path in the same order
     * as list.
     */
    private void startBrowse(int mPostion) {
        rects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JImageShowUtil.displayImage(Constants.baseUrl + list.get(i), adapter.imgS.get(i));
            rects.add(JMatrixUtil.getDrawableBoundsInView(adapter.imgS.get(i)));
        }
        JBrowseImgActivity.start(this.getContext(), list, mPostion, rects);
    }


    /**
     * The overload picked at compile time by the argument type decides which initData runs.
     */
    public void SetData(RoomListData.RoomClass data) {
         initData(data);
    }

    /**
     * Room cards never show the overflow button, and the avatar call passes 0 as its third
     * argument where the post path passes vip_mode.
     */
    private void initData(final RoomListData.RoomClass data){
        moreBtn.setVisibility(GONE);
        nameTV.setText(data.username);
        contentTV.setText(data.roomName);
        head_photo.SetHead(data.headImg, data.UserId, 0);
    }

    public LinearLayout follow;
    public TextView followtext;
    /**
     * The author fields are copied before the views are bound.
     */
    public void SetData(final CommunityMessageData.MessageClass data) {

        userInfoData.data.nickname = data.nickname;
        userInfoData.data.headImg = data.headImg;
        userInfoData.data.attention = data.attention;
        userInfoData.data.userId = data.userId;
        initData(data);
    }

    private void initData(final CommunityMessageData.MessageClass data) {
        // list now refers to data.imgPath itself, so the removals below also change the post's
        // list.
        list = data.imgPath;
        // drop the placeholder image from the list
        for (int i=0;i<list.size();i++){
            if(list.get(i).contains("59b09b9575bbb3047042aa510daab120.png")){
                list.remove(i);
                i--;
            }
        }
        // The overflow button, which leads to delete, shows only when the post's author id equals
        // the id of the current user held in the UserInfoData singleton.
        if (data.userId != UserInfoData.getInstance().data.userId) {

            moreBtn.setVisibility(GONE);

        } else {
            moreBtn.setVisibility(VISIBLE);
        }
        // An attention of 0 shows the unfollowed label; any other value shows the followed label.
        if(data.attention == 0){
            followtext.setText("关注");
        }else{
            followtext.setText("已关注");
        }
        // Each tap sends command 203 for data.userId, using status 1 when attention is 0 and
        // status 2 otherwise. The loading dialog is closed by either the success or the error
        // callback.
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                String sendData;
                Dialog loadingDialog;

                if(data.attention == 0){
                    sendData = "{\"cmd\":203,\"data\":\"{\\\"status\\\":1,\\\"userId\\\":"+data.userId+"}\",\"time\":1,\"sign\":\"\"}";
                    loadingDialog = DialogCreator.createLoadingDialog(getContext(), getContext().getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(sendData, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {
                            }

                            @Override
                            public void onComputeEnd(String info) throws JSONException {
                                loadingDialog.dismiss();
                                // attention and the label flip only when the reply's code is 0, so
                                // the next tap sends the opposite status.
                                if(gson.fromJson(info,CommonNoData.class).code == 0){
                                    data.attention = 1;
                                    followtext.setText("已关注");
                                }
                            }

                            @Override
                            public void onErrorlCallBack(String info) {
                                loadingDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        // Exceptions thrown while issuing the request are only printed.
                        e.printStackTrace();
                    }
                }else{
                    sendData = "{\"cmd\":203,\"data\":\"{\\\"status\\\":2,\\\"userId\\\":"+data.userId+"}\",\"time\":1,\"sign\":\"\"}";
                    loadingDialog = DialogCreator.createLoadingDialog(getContext(), getContext().getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(sendData, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {
                            }

                            @Override
                            public void onComputeEnd(String info) throws JSONException {
                                loadingDialog.dismiss();
                                if(gson.fromJson(info,CommonNoData.class).code == 0){
                                    data.attention = 0;
                                    followtext.setText("关注");
                                }
                            }

                            @Override
                            public void onErrorlCallBack(String info) {
                                loadingDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        nameTV.setText(data.nickname);
        contentTV.setText(data.content);
        head_photo.SetHead(data.headImg, data.userId, data.vip_mode);
        // The adapter gets null data because its overridden methods read the outer list.
        adapter = new mTestAdapter(mcontext, null,
                R.layout.gridview_item, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});

    }

    /**
     * A SimpleAdapter subclass that serves the outer list as gridview_item cells, ignoring its
     * superclass data.
     */
    class mTestAdapter extends SimpleAdapter {

        private LayoutInflater listContainer;//视图容器
        private Context context; //上下文
        ArrayList<HashMap<String, String>> listItem;
        /**
         * Each newly inflated cell's ImageView is added in creation order; startBrowse indexes it
         * by image position.
         */
        List<ImageView> imgS = new ArrayList<>();

        public mTestAdapter(Context context, List<? extends Map<String, ?>> data,
                            int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            //创建视图容器并设置上下文
            this.listContainer = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero cells, so the grid stays empty instead of failing on size().
            if (list == null)
                return 0;
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public View getView(final int mPosition, View convertView, ViewGroup parent) {
            //自定义视图
            ListItemView listItemView = null;
            // A new cell is inflated and tagged with its holder; a recycled cell gets its holder
            // back from the tag.
            if (convertView == null) {
                //获取gridview_item布局文件的视图
                convertView = listContainer.inflate(R.layout.gridview_item, null);
                listItemView = new ListItemView();

                listItemView.mimageView = (ImageView) convertView.findViewById(R.id.image);

                imgS.add(listItemView.mimageView);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // Rebinding replaces the listener so the tap opens the browser at this cell's current
            // position.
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

            // Null or empty paths are not loaded, so the cell keeps its current image.
            if (list.get(mPosition) != null && !list.get(mPosition).equals("")) {
                Glide.with(mcontext).
                        load(Constants.baseUrl + list.get(mPosition)).apply(options).into(listItemView.mimageView);
            }


            return convertView;
        }

        class ListItemView {
            public ImageView mimageView;
            public TextView txtName;
        }


    }

}
