/*
 * Builds one conversation row from the item_conv_list layout and fills it from a MessageListBean:
 * the peer's name, avatar, a preview of the latest message and an unread-count badge. Taps on the
 * row body and on the delete label go straight to the public callback and deleteCallback fields,
 * so the owner must assign both before the row can be tapped. A second binding path, initData,
 * fills a community post instead: it toggles a follow state through ServiceManager.CommonAPI and
 * feeds an image grid whose adapter reads the shared list field. startBrowse links that grid to
 * JBrowseImgActivity by collecting each cell's on-screen image bounds.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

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
import torvoza.mi.tplayer.bean.MessageListBean;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class MessageItem extends LinearLayout {

    /**
     * Because the layout is inflated with this view as its parent, inflate returns this view
     * itself, so lookups through rootView search the attached layout.
     */
    View rootView;

    TextView timeTV;
    TextView nameTV;
    TextView contentTV;
    TextView msg_item_content;
    WjHeadImgView head_photo;
    TextView new_group_msg_number;
    TextView tv_delete;
    private CustomGridView gridView;
    Context mcontext;
    ImageView image;
    /**
     * On-screen bounds of the grid images, rebuilt on every startBrowse call; entry i belongs to
     * image path i.
     */
    List<Rect> rects = new ArrayList<>();
    /**
     * Image paths relative to Constants.baseUrl; the adapter reads this field directly for its
     * count and for each cell.
     */
    ArrayList<String> list = new ArrayList<>();
    mTestAdapter adapter;

    public MessageItem(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated views stay attached to this LinearLayout, so the row needs no extra addView
        // call.
        rootView = inflater.inflate(R.layout.item_conv_list, this);


        mcontext = context;
        nameTV = (TextView) rootView.findViewById(R.id.conv_item_name);
        msg_item_content = (TextView) rootView.findViewById(R.id.msg_item_content);
        head_photo = (WjHeadImgView) rootView.findViewById(R.id.msg_item_head_icon);
        new_group_msg_number=  (TextView) rootView.findViewById(R.id.new_group_msg_number);
        tv_delete =   (TextView) rootView.findViewById(R.id.tv_delete);
        // The whole row body forwards its tap to callback with no null check, so callback must be
        // set before the row is shown.
        rootView.findViewById(R.id.sll_main).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                callback.onNormalCallBack();
            }
        });
    }

    /**
     * Only calls the superclass: no layout is inflated and no view fields are assigned on this
     * path.
     */
    public MessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reloads every image into its matching grid cell, records the cell's drawable bounds, then
     * opens the browser at the tapped index. It relies on adapter.imgS holding one ImageView per
     * path in the same order. For example, with three paths and a tap on the second cell, mPostion
     * is 1 and three rects are passed.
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
     * The preview text comes from LastMessage first and is then replaced by the newest entry of
     * messageInfo, if there is one.
     */
    public void SetData(MessageListBean bean) {

        nameTV.setText(bean.userName);
        head_photo.SetHead(bean.HeadImg, bean.userid, 0);
        msg_item_content.setText(bean.LastMessage);
        if (bean.messageInfo != null) {
            if (bean.messageInfo.size() > 0) {
                // The newest message is the last element. With two entries, get(1).getContent() is
                // shown.
                msg_item_content.setText((bean.messageInfo.get(bean.messageInfo.size() - 1)).getContent());
            }
        }
        // The badge appears only for a positive count. The count is turned into a string with "" +
        // i so that setText does not treat the int as a resource id.
        int i = bean.UnReadCount();
        if (i > 0) {
            new_group_msg_number.setVisibility(VISIBLE);
            new_group_msg_number.setText("" + i);
        } else {
            new_group_msg_number.setVisibility(GONE);
        }
        // A new listener is set on each bind, so the delete tap always goes to whatever
        // deleteCallback holds at tap time.
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteCallback.onNormalCallBack();

            }
        });
    }

    public TextView followtext;
    public LinearLayout follow;


    public JzvdStd jcVideoPlayer;

    /**
     * list now refers to the post's own imgPath list, not a copy. The video player is hidden when
     * videoPath is null or empty.
     */
    private void initData(final CommunityMessageData.MessageClass data) {


        list = data.imgPath;

        if (data.videoPath == null||data.videoPath.equals("")) {

            jcVideoPlayer.setVisibility(View.GONE);


        } else {
            jcVideoPlayer.setVisibility(View.VISIBLE);

        }


        // An attention value of 0 shows the unfollowed label; any other value shows the followed
        // label.
        if (data.attention == 0) {
            followtext.setText("关注");
        } else {
            followtext.setText("已关注");
        }
        // Each tap sends command 203 for data.userId with status 1 when attention is 0 and status
        // 2 otherwise. A loading dialog stays open until the success or error callback dismisses
        // it. For example, userId 42 with attention 0 sends a data string of
        // {"status":1,"userId":42}.
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                String sendData;
                Dialog loadingDialog;

                if (data.attention == 0) {
                    sendData = "{\"cmd\":203,\"data\":\"{\\\"status\\\":1,\\\"userId\\\":" + data.userId + "}\",\"time\":1,\"sign\":\"\"}";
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
                                // attention and the label change only when the reply's code is 0,
                                // so the next tap sends the opposite status; any other code leaves
                                // both as they were.
                                if (gson.fromJson(info, CommonNoData.class).code == 0) {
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
                } else {
                    sendData = "{\"cmd\":203,\"data\":\"{\\\"status\\\":2,\\\"userId\\\":" + data.userId + "}\",\"time\":1,\"sign\":\"\"}";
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
                                if (gson.fromJson(info, CommonNoData.class).code == 0) {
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

        // createTime is shown in the form that TimeUtil.getTimeFormatText produces.
        timeTV.setText(TimeUtil.getTimeFormatText(data.createTime));
        contentTV.setText(data.content);
        head_photo.SetHead(data.headImg, data.userId, data.vip_mode);

        // The data list passed to SimpleAdapter is null because the overridden count, item and
        // view methods read the outer list instead.
        adapter = new mTestAdapter(mcontext, null,
                R.layout.gridview_item, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});
        // 设置监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        gridView.setAdapter(adapter);
    }

    public ClickCallBack callback;
    public ClickCallBack deleteCallback;

    /**
     * A SimpleAdapter subclass that ignores its superclass data and serves the outer list as grid
     * cells of gridview_item.
     */
    class mTestAdapter extends SimpleAdapter {

        private LayoutInflater listContainer;//视图容器
        private Context context; //上下文
        ArrayList<HashMap<String, String>> listItem;
        /**
         * Each newly inflated cell's ImageView is appended in creation order; recycled cells add
         * nothing. startBrowse reads this list by image position.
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
            // Holder pattern: a new cell is inflated and tagged with its holder, and a recycled
            // cell gets its holder back from the tag.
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

            // The listener is replaced on every bind so the captured mPosition matches the path
            // now shown in the cell.
            listItemView.mimageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBrowse(mPosition);
                }
            });

            // The same drawable serves as both placeholder and error image, and images are
            // center-cropped to fill the cell.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .priority(Priority.NORMAL);

            // A null or empty path skips the load, so the ImageView keeps whatever it already
            // shows.
            if (list.get(mPosition) != null&&!list.get(mPosition).equals("") ) {
                Glide.with(mcontext).
                        load(Constants.baseUrl + list.get(mPosition)).apply(options).into(listItemView.mimageView);
            }

            return convertView;
        }

        /**
         * Holder stored in each cell's tag so a recycled cell can reach its ImageView without
         * another lookup.
         */
        class ListItemView {
            public ImageView mimageView;
            public TextView txtName;
        }


    }

}
