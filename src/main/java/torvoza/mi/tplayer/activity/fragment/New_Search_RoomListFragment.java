/*
 * Shows a paged list of rooms returned by search command 316, filtered by the public fields
 * SearchText, isPwd, Num, MinAge, MaxAge and Sex. Pull-to-refresh asks for page 1 and replaces the
 * list, load-more asks for NowPage and appends, and NowPage moves on after each handled reply.
 * Tapping a room's image joins it with command 307 and then 308, stores the reply in the RoomData
 * singleton and opens RoomChatActivity; rooms with a password ask for it first. When
 * Constants.IsManager is set, a long press offers to close the room. Each request's data field is
 * a JSON string inside the JSON request, so user text goes through escapeNested.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.activity.RoomChatActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.RoomListData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.service.socket.SocketService;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.EditDialog;
import torvoza.mi.tplayer.view.RoundImageView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class New_Search_RoomListFragment extends Fragment {

    private View mRootView;
    private RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    private Activity mContext;
    /**
     * Next page number to request. Refresh sets it to 1 and each handled reply adds one, so after
     * a refresh the first load-more asks for page 2.
     */
    int NowPage = 1;
    /**
     * The public filter fields below are read each time a request string is built, so a change
     * takes effect on the next refresh or load-more.
     */
    public String SearchText = "";
    public int isPwd = 2;
    public int MinAge;
    public int MaxAge = 100;
    public String Sex ="";
    public int Num = 0;

    //转义用户输入，使其可安全放入嵌套在JSON字符串中的JSON字符串
    private static String escapeNested(String value) {
        // Null is returned as is; string concatenation then writes it as the four letters null
        // inside the quotes.
        if (value == null) {
            return null;
        }
        // The first pass escapes for the inner JSON string: a"b becomes a\"b. Backslashes are
        // escaped before quotes so the backslashes added for quotes are not doubled again.
        String inner = value.replace("\\", "\\\\").replace("\"", "\\\"");
        // The second pass escapes again for the outer JSON string: a\"b becomes a\\\"b. The outer
        // parse gives back a\"b and the inner parse gives a"b.
        return inner.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to a parent here; the fragment returns it from this
        // method.
        mRootView = inflater.inflate(R.layout.fragment_room, null);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.Reclistview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter must exist before the listeners below run, because their callbacks call
        // mAdapter.notifyDataSetChanged().
        initList();
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // Starts a refresh right away, so the list is filled without a pull gesture.
        mRefreshLayout.autoRefresh();
        // One Gson instance is shared by the refresh and load-more callbacks; they capture it as
        // an effectively final local.
        Gson gson = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, whatever load-more has reached.
                NowPage = 1;
                // Builds the outer JSON by hand, with data as an escaped inner JSON string and a
                // page size of 20. With SearchText ab, page 1 and default fields, the inner object
                // is page 1, pageSize 20, key ab, ispwd 2, num 0, minage 0, maxage 100 and an
                // empty sex.
                String SS_Search = "{\"cmd\":316,\"data\":\"{\\\"page\\\":"+ NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\""+escapeNested(SearchText)+"\\\",\\\"ispwd\\\":"+isPwd+",\\\"num\\\":"+Num+",\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+escapeNested(Sex)+"\\\"}\",\"time\":1,\"sign\":\"\"}";
                Log.d("316route",SS_Search);
                try {
                    ServiceManager.CommonAPI(SS_Search, new CallBackBase() {
                        @Override
                        public void onNormalCallBack() {

                        }
                        @Override
                        public void onComputeEnd(String returnText) throws JSONException {
                            System.out.println("316json"+returnText);
                            // Only a reply whose text contains a JSON array value replaces the
                            // list and advances the page. Any other reply leaves the current list
                            // on screen.
                            if(returnText.contains(":[")) {
                                mRoomsData = gson.fromJson(returnText, RoomListData.class);
                                mAdapter.notifyDataSetChanged();
                                NowPage++;
                            }
                            // The refresh indicator is stopped whether or not the list changed,
                            // and also in the error callback.
                            refreshlayout.finishRefresh();
                        }
                        @Override
                        public void onErrorlCallBack(String error) {
                            refreshlayout.finishRefresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same request as a refresh but without resetting NowPage, so it asks for the page
                // after the last one handled.
                String SS_Search = "{\"cmd\":316,\"data\":\"{\\\"page\\\":"+ NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\""+escapeNested(SearchText)+"\\\",\\\"ispwd\\\":"+isPwd+",\\\"num\\\":"+Num+",\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+escapeNested(Sex)+"\\\"}\",\"time\":1,\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(SS_Search, new CallBackBase() {
                        @Override
                        public void onNormalCallBack() {

                        }
                        @Override
                        public void onComputeEnd(String returnText) throws JSONException {
                            RoomListData addData = gson.fromJson(returnText, RoomListData.class);
                            // A reply that parses to null or has no data list only stops the
                            // load-more indicator; NowPage is not advanced.
                            if (addData == null || addData.data == null) {
                                mRefreshLayout.finishLoadMore();
                                return;
                            }
                            // Items are appended to the existing mRoomsData list, so the rows
                            // already shown keep their positions.
                            for (int i = 0;i<addData.data.size();i++){
                                Log.d(""+i,""+i);
                                mRoomsData.data.add(addData.data.get(i));
                            }
                            // Advances even when the page came back as an empty list, as long as
                            // the list itself is present.
                            NowPage++;
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishLoadMore();
                        }
                        @Override
                        public void onErrorlCallBack(String error) {
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return mRootView;
    }

    private void initList() {
        // Adapter_Diary reads mRoomsData from the fragment on every call, so replacing that field
        // and notifying is enough to change what is shown.
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Null until the first refresh reply containing an array; getItemCount reports zero until
     * then.
     */
    RoomListData mRoomsData;

    //创建数据仓库
    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {
        private ArrayList<String> datas = null;

        /**
         * Holds the dialog opened by the latest long press, so its button listener, created before
         * the dialog, can close it.
         */
        Dialog mDialog;

        //重写适配器里的方法
        @Override
        public Adapter_Diary.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            //创建ViewHolder，进行缓存操作
            Adapter_Diary.ViewHolder holder = null;

            //填充数据源
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.new_room_item, parent, false);

            //得到屏幕宽度
            int WidthPx = getResources().getDisplayMetrics().widthPixels;
            //通过LayoutParams 将高度设为屏幕宽度的9/16
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidthPx / 16 * 9);
            // The height above divides before multiplying. A 1080 px wide screen gives 1080 / 16 =
            // 67, then 67 * 9 = 603 px.
            view.setLayoutParams(layoutParams);
            holder = new Adapter_Diary.ViewHolder(view);

            return holder;
        }

        //重写这个方法，实现填充数据
        @Override
        public void onBindViewHolder(final Adapter_Diary.ViewHolder holder, final int position) {

            // Each bind replaces the 16:9 height set at creation with WRAP_CONTENT, so the bound
            // row's height follows its content.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Both the placeholder and the error image are image_error, and the ALL disk strategy
            // caches both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.image_error)//图片加载出来前，显示的图片
                    .error(R.mipmap.image_error) //图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
            holder.mTextView.setText(mRoomsData.data.get(position).roomName);
            // An img value containing http is loaded as given; any other value is treated as a
            // path under Constants.baseUrl.
            if (mRoomsData.data.get(position).img.contains("http")){
                Glide.with(getContext())
                        .load(mRoomsData.data.get(position).img)
                        .apply(options)
                        .into(holder.mMovieBG);
            }else{
                Glide.with(getContext())
                        .load(Constants.baseUrl + mRoomsData.data.get(position).img)
                        .apply(options)
                        .into(holder.mMovieBG);
            }
            //设置麦位
            if (mRoomsData.data.get(position).peoplenum==2){
                // A room with peoplenum 2 hides the third and fourth seat avatars; any other count
                // shows all of them, which also resets recycled rows.
                holder.mhead_photo2.setVisibility(View.GONE);
                holder.mhead_photo3.setVisibility(View.GONE);
            }else {
                holder.mhead_photo2.setVisibility(View.VISIBLE);
                holder.mhead_photo3.setVisibility(View.VISIBLE);
            }
            // A non-empty pwd marks the room as locked. The same test chooses between joining at
            // once and asking for a password on click.
            if (!mRoomsData.data.get(position).pwd.equals("")){
                holder.mRoom_lock.setVisibility(View.VISIBLE);
            }else{
                holder.mRoom_lock.setVisibility(View.GONE);
            }
            // createTime is turned into a string before it goes to TimeUtil for formatting.
            holder.mTimeTV.setText("创建于: " + TimeUtil.getTimeFormatText(mRoomsData.data.get(position).createTime + ""));
            holder.mRoom_list_number.setText("#"+mRoomsData.data.get(position).roomId);

            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile screen of the room's aUserId, passed under the key idData.
                    Intent intents = new Intent(getContext(), AboutOther.class);
                    intents.putExtra("idData",mRoomsData.data.get(position).aUserId);
                    startActivity(intents);
                }
            });

            //管理员长按图片删除房间
            if (Constants.IsManager) {
                // The long press is set only when IsManager is true at bind time; otherwise no
                // long-press listener is added here.
                holder.mMovieBG.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The switch picks the action by the id of the clicked dialog
                                // button; mDialog.cancel() at the end runs after every branch.
                                switch (v.getId()) {
                                    case R.id.jmui_cancel_btn://取消，并复制房间名到剪贴板
                                        mDialog.cancel();
                                        // Cancelling also copies the room name to the system
                                        // clipboard as plain text with the label Label.
                                        ClipData mClipData = ClipData.newPlainText("Label", mRoomsData.data.get(position).roomName);
                                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将ClipData内容放到系统剪贴板里。
                                        cm.setPrimaryClip(mClipData);
                                        break;
                                    case R.id.jmui_commit_btn: {//确定
                                        // The close request is built with Gson: the RoomModel with
                                        // only roomId is turned into a string and placed in data.
                                        // The reply is only logged and the list is not refreshed.
                                        CallServiceData sss = new CallServiceData();
                                        sss.cmd = ServiceCMD.CLOSE_ROOM_CMD;
                                        CallServiceData.RoomModel bean = new CallServiceData.RoomModel();
                                        bean.roomId = mRoomsData.data.get(position).roomId;
                                        sss.data = new Gson().toJson(bean);

                                        Log.d("to_json",new Gson().toJson(sss));
                                        try {
                                            ServiceManager.CommonAPI(new Gson().toJson(sss),new CallBackBase() {
                                                @Override
                                                public void onNormalCallBack() {

                                                }

                                                @Override
                                                public void onComputeEnd(String returnText) throws JSONException {
                                                    Log.d("to_json",returnText);
                                                }

                                                @Override
                                                public void onErrorlCallBack(String error) {

                                                }
                                            });
                                        }catch (Exception e){

                                        }

                                        mDialog.cancel();
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                mDialog.cancel();
                            }
                        };
                        // getOuterFragment supplies the enclosing fragment's context. The title is
                        // the confirm text followed by the room name.
                        mDialog = DialogCreator.createDialog(getOuterFragment().getContext(), "确定删除?"+mRoomsData.data.get(position).roomName, listener);
                        // The dialog is sized to 80% of the screen width, cut to an int, with
                        // height wrapping its content.
                        mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // Returning true consumes the long press, so it is not also treated as a
                        // normal click.
                        return true;
                    }
                });
            }
            holder.mMovieBG.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //增加判断，若密码不为空则弹出密码框
                    EditDialog dialog = new EditDialog(getContext());
                    // Open rooms send the join request at once; locked rooms show the EditDialog
                    // built above to collect a password.
                    if (mRoomsData.data.get(position).pwd.equals("")){
                        // Step one of joining: command 307 with only the roomId.
                        String SS_Search = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":"+ mRoomsData.data.get(position).roomId + "}\",\"time\":1,\"sign\":\"\"}";
                        try {
                            ServiceManager.CommonAPI(SS_Search, new CallBackBase() {
                                @Override
                                public void onNormalCallBack() {
                                }

                                @Override
                                public void onComputeEnd(String returnText) throws JSONException {
                                    Log.d("json", returnText);
                                    RoomData roomData = new Gson().fromJson(returnText, RoomData.class);
                                    // The singleton is replaced before its code is checked, so it
                                    // holds the 307 reply even when the join fails.
                                    RoomData.setInstance(roomData);
                                    // Code 0 leads to step two. Any other code shows the msg field
                                    // of the reply as a toast.
                                    if (RoomData.getInstance().code == 0) {
                                        try {
                                            // Step two, command 308 with empty data, fetches the
                                            // room the user is now in; its reply replaces the
                                            // RoomData singleton again.
                                            ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                                @Override
                                                public void onNormalCallBack() {

                                                }
                                                @Override
                                                public void onComputeEnd(String returnText) throws JSONException {
                                                    Log.d("309json", returnText);
                                                    RoomData.setInstance(new Gson().fromJson(returnText, RoomData.class));
                                                    if (UserManager.getInstance().getMIMCUser() != null) {
                                                        // The group id goes through a string and
                                                        // Long.parseLong, which throws NumberFormatException
                                                        // if that text is not a whole number.
                                                        UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + ""), null);
                                                    }
                                                    Intent intents = new Intent(getContext(), RoomChatActivity.class);
                                                    // Sends the user's nickname plus a joined-room
                                                    // notice as message type 11 to the roomId from the
                                                    // 308 reply.
                                                    SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                    // Started from the host activity with request code
                                                    // 1, so the result goes to the activity and not to
                                                    // this fragment.
                                                    getActivity().startActivityForResult(intents, 1);
                                                }

                                                @Override
                                                public void onErrorlCallBack(String error) {

                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.shortToast(getContext(), "加入房间异常,请刷新列表");
                                        }
                                    } else {
                                        ToastUtil.shortToast(getContext(), new Gson().fromJson(returnText, RoomData.class).msg);
                                    }
                                }
                                @Override
                                public void onErrorlCallBack(String error) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        dialog.setTitle("输入房间密码");
                        dialog.setHint("请询问房主密码");
                        dialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick(String name,String pwd) {
                                // position was captured at bind time, so this check covers a list
                                // that shrank while the dialog was open.
                                if(mRoomsData.data.size()>position) {
                                    // The first argument of onYesClick is sent as roomPwd, escaped
                                    // twice like the search text.
                                    String SS_Search = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":" + mRoomsData.data.get(position).roomId + ",\\\"roomPwd\\\":\\\"" + escapeNested(name) + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                                    try {
                                        ServiceManager.CommonAPI(SS_Search, new CallBackBase() {
                                            @Override
                                            public void onNormalCallBack() {

                                            }

                                            @Override
                                            public void onComputeEnd(String returnText) throws JSONException {
                                                Log.d("json", returnText);
                                                RoomData roomData = new Gson().fromJson(returnText, RoomData.class);
                                                RoomData.setInstance(roomData);
                                                if (RoomData.getInstance().code == 0) {
                                                    try {
                                                        ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                                            @Override
                                                            public void onNormalCallBack() {

                                                            }

                                                            @Override
                                                            public void onComputeEnd(String returnText) throws JSONException {
                                                                Log.d("309json", returnText);
                                                                // The password dialog closes only when the 308 reply
                                                                // arrives; a failed 307 leaves it open with a toast.
                                                                dialog.dismiss();
                                                                //传递当前Room数据
                                                                RoomData.setInstance(new Gson().fromJson(returnText, RoomData.class));
                                                                if (UserManager.getInstance().getMIMCUser() != null) {
                                                                    UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + ""), null);
                                                                }
                                                                SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                                Intent intents = new Intent(getContext(), RoomChatActivity.class);
                                                                getActivity().startActivityForResult(intents, 1);
                                                            }

                                                            @Override
                                                            public void onErrorlCallBack(String error) {

                                                            }
                                                        });
                                                    } catch (Exception e) {

                                                    }
                                                } else {
                                                    ToastUtil.shortToast(getContext(), new Gson().fromJson(returnText, RoomData.class).msg);
                                                }
                                            }

                                            @Override
                                            public void onErrorlCallBack(String error) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    ToastUtil.shortToast(getContext(),"加入房间异常,请刷新列表");
                                }
                            }
                        });
                        dialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // The name field is hidden after show(), leaving a single input.
                        dialog.et_Name.setVisibility(View.GONE);
                    }
                }
            });
        }

        //返回数据的总数
        @Override
        public int getItemCount() {
            // Zero rows until a refresh has stored a reply with a data list.
            if (mRoomsData == null || mRoomsData.data == null) {
                return 0;
            }
            return mRoomsData.data.size();
        }

        //创建viewHolder，相当于listView的配置器
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public TextView mTimeTV;
            public RoundImageView mMovieBG;
            public WjHeadImgView mhead_photo;
            public WjHeadImgView mhead_photo1;
            public WjHeadImgView mhead_photo2;
            public WjHeadImgView mhead_photo3;
            public ImageView mRoom_list_sex;
            public ImageView mRoom_lock;
            public TextView mRoom_list_number;

            /**
             * The row's views are looked up once when the holder is created and reused on each
             * bind.
             */
            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(R.id.NameTV);
                mMovieBG = (RoundImageView) view.findViewById(R.id.movieBG);
                mTimeTV = (TextView) view.findViewById(R.id.TimeTV);
                mRoom_list_number = (TextView) view.findViewById(R.id.Room_list_number);
                mhead_photo = (WjHeadImgView) view.findViewById(R.id.head_photo);
                mhead_photo1 = (WjHeadImgView) view.findViewById(R.id.head_photo1);
                mhead_photo2 = (WjHeadImgView) view.findViewById(R.id.head_photo2);
                mhead_photo3 = (WjHeadImgView) view.findViewById(R.id.head_photo3);
                mRoom_list_sex = (ImageView) view.findViewById(R.id.Room_list_sex);
                mRoom_lock = (ImageView) view.findViewById(R.id.Room_lock);
            }
        }

        /**
         * Returns the enclosing fragment so inner listeners can reach its context while their own
         * this is the listener.
         */
        final New_Search_RoomListFragment getOuterFragment() {
            return New_Search_RoomListFragment.this;
        }
    }

    /**
     * Set in initList during onCreateView; the request callbacks use it to notify the
     * RecyclerView.
     */
    Adapter_Diary mAdapter;

}
