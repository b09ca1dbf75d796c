/*
 * Shows a paged, pull-to-refresh list of rooms and lets the user open, report or (for managers)
 * close a room from its card. Refresh and load-more both send a JSON command 316 string through
 * ServiceManager.CommonAPI, built from the filter fields isPwd, MinAge, MaxAge and Sex and the
 * page counter NowPage. Gson parses the replies into the shared mRoomsData, which Adapter_Diary
 * reads by position to bind each card. Tapping a card sends command 307 with the room id and, for
 * locked rooms, a typed password. On code 0 it sends command 308, joins the MIMC group, posts a
 * join message and starts RoomChatActivity.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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
import torvoza.mi.tplayer.utils.dialog.ProgressWheel;
import torvoza.mi.tplayer.view.EditDialog;
import torvoza.mi.tplayer.view.RoundImageView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * The refresh and load-more callbacks, the adapter and every click handler share mRoomsData,
 * NowPage and mDialog, so all of them must run on the thread that drives the list.
 */
public class New_RoomListFragment extends Fragment {
    private View mRootView;
    private Activity mContext;
    private RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and each reply that is accepted
     * moves it on by one. So after a refresh and two load-mores, pages 1, 2 and 3 are in the list
     * and NowPage is 4.
     */
    int NowPage=1;
    /**
     * Sent as the ispwd filter in every command 316 request. Being public, a caller can change it,
     * and it takes effect on the next refresh or load-more.
     */
    public int isPwd=2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_room, null);
        //实例化RecyclerView
        mRecyclerView = (RecyclerView)mRootView.findViewById(R.id.Reclistview);
        // A vertical, non-reversed linear layout, so cards stack top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before any data arrives. getItemCount returns 0 while mRoomsData
        // is null, so the list starts empty.
        initList();
        mRefreshLayout = (RefreshLayout)mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        //刚进入加载
        mRefreshLayout.autoRefresh();

        // One Gson instance, shared by both paging callbacks below.
        final Gson gson = new Gson();

        // A refresh always restarts from page 1 and replaces the whole list, rather than appending
        // to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(final RefreshLayout refreshlayout) {
                NowPage = 1;
                // The data value is itself a JSON object written as an escaped string, hence the
                // triple backslashes. With the defaults the inner object is
                // {"page":1,"pageSize":20,"key":"","ispwd":2,"num":2,"minage":0,"maxage":100,"sex":""}.
                String tz = "{\"cmd\":316,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\"\\\",\\\"ispwd\\\":" + isPwd + ",\\\"num\\\":2,\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+Sex+"\\\"}\",\"time\":1,\"sign\":\"\"}";
                Log.d("316route",tz);
                try {
                    ServiceManager.CommonAPI(tz, new CallBackBase() {
                        public void onErrorlCallBack(String error) {
                            refreshlayout.finishRefresh();
                        }

                        public void onNormalCallBack() {
                        }

                        public void onComputeEnd(String base64) throws JSONException {
                            System.out.println("316json" + base64);
                            // The list is only replaced when the reply contains ":[", a substring
                            // check for a JSON array. Any other reply keeps the old rows and
                            // leaves NowPage at 1. finishRefresh runs either way, so the header
                            // spinner always stops.
                            if (base64.contains(":[")) {
                                mRoomsData = gson.fromJson(base64, RoomListData.class);
                                mAdapter.notifyDataSetChanged();
                                // The next load-more asks for page 2, because page 1 has just been
                                // loaded.
                                NowPage = NowPage + 1;
                            }
                            refreshlayout.finishRefresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshlayout.finishRefresh();
                }
            }
        });

        // Load-more requests page NowPage with the same filters and appends the reply to the rows
        // already held.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                String tz = "{\"cmd\":316,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\"\\\",\\\"ispwd\\\":" + isPwd + ",\\\"num\\\":2,\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+Sex+"\\\"}\",\"time\":1,\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(tz, new CallBackBase() {
                        public void onErrorlCallBack(String error) {
                            mRefreshLayout.finishLoadMore();
                        }

                        public void onNormalCallBack() {
                        }

                        public void onComputeEnd(String base64) throws JSONException {
                            // Unlike refresh, there is no ":[" check here. The reply is parsed as
                            // it is, and the null checks below decide whether anything is used.
                            RoomListData data = gson.fromJson(base64, RoomListData.class);
                            // Rows are appended only if the reply parsed with a list and a list is
                            // already held. If no refresh has succeeded yet, mRoomsData is null,
                            // nothing is added and NowPage stays as it was.
                            if (data != null && data.data != null && mRoomsData != null && mRoomsData.data != null) {
                                for (int i = 0; i < data.data.size(); i++) {
                                    Log.d("" + i, "" + i);
                                    mRoomsData.data.add(data.data.get(i));
                                }
                                // NowPage moves on only after rows were appended. A reply that is
                                // dropped leaves the same page to be requested again next time.
                                NowPage = NowPage + 1;
                                mAdapter.notifyDataSetChanged();
                            }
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

    // 初始化列表
    private void initList() {
        // The adapter reads the fragment's mRoomsData directly and holds no copy of its own.
        // Replacing or appending rows there plus notifyDataSetChanged is all it takes to redraw.
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }

    // 创建一个数据适配器
    Adapter_Diary mAdapter;

    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {
        private ArrayList<String> datas = null;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_room_item, parent,
                    false);
            // 高度按屏幕宽度的16:9计算
            int width = getResources().getDisplayMetrics().widthPixels;
            // Integer division happens before multiplying. For a 1080-pixel-wide screen, 1080 / 16
            // = 67, and 67 * 9 = 603 pixels rather than 607.5. onBindViewHolder then sets the
            // height back to WRAP_CONTENT, so this height only lasts until the first bind.
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width / 16 * 9));
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        // 用于对RecyclerView中的元素进行赋值
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Runs on every bind, so a card always takes its height from its content, not from the
            // 16:9 value set when the view was created.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The same image_error drawable serves as placeholder and error image, and the fetched
            // images go to both disk caches.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.image_error)
                    .error(R.mipmap.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.mTextView.setText(mRoomsData.data.get(position).roomName);
            // There are three cases for the cover. A value containing "http" is loaded as a full
            // URL. Any other non-empty value is put after Constants.baseUrl, so "/a.jpg" becomes
            // baseUrl + "/a.jpg". A null or empty value shows image_error. The spinner stays up
            // until Glide reports success or failure.
            if(mRoomsData.data.get(position).img != null && mRoomsData.data.get(position).img.contains("http")){
                //加载时
                holder.new_roomitem_progresswheel.setVisibility(View.VISIBLE);
                // Both listener methods return false. Glide then still draws the loaded image or
                // the error drawable into mMovieBG, and the listener only hides the spinner.
                Glide.with(getContext()).load(mRoomsData.data.get(position).img)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                //加载失败时
                                holder.new_roomitem_progresswheel.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                //加载成功时
                                holder.new_roomitem_progresswheel.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .apply(options)
                        .into(holder.mMovieBG);
            }else {
                //加载时
                holder.new_roomitem_progresswheel.setVisibility(View.VISIBLE);
                if (mRoomsData.data.get(position).img != null && !mRoomsData.data.get(position).img.equals("")) {
                    Glide.with(getContext()).load(Constants.baseUrl + mRoomsData.data.get(position).img)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    //加载失败时
                                    holder.new_roomitem_progresswheel.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    //加载成功时
                                    holder.new_roomitem_progresswheel.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(holder.mMovieBG);
                } else {
                    // Nothing is fetched from the network here, so the spinner is hidden right
                    // away instead of waiting for a callback.
                    holder.new_roomitem_progresswheel.setVisibility(View.GONE);
                    Glide.with(getContext()).load(R.mipmap.image_error)
                            .apply(options)
                            .into(holder.mMovieBG);
                }
            }
            // Rooms whose peoplenum is 2 hide the third and fourth avatar. Every other count shows
            // all four. Both branches set visibility, because a recycled card may still carry the
            // previous room's state.
            if(mRoomsData.data.get(position).peoplenum==2){
                holder.mhead_photo2.setVisibility(View.GONE);
                holder.mhead_photo3.setVisibility(View.GONE);
            }else {
                holder.mhead_photo2.setVisibility(View.VISIBLE);
                holder.mhead_photo3.setVisibility(View.VISIBLE);
            }
            // pwd must be non-null here. An empty string means the room is open, and any other
            // value marks it as locked and shows the lock icon.
            if(mRoomsData.data.get(position).pwd.equals("")){
                holder.mRoom_lock.setVisibility(View.GONE);
            }else {
                holder.mRoom_lock.setVisibility(View.VISIBLE);
            }
            // createTime is turned into a string by adding "", and TimeUtil formats it for the
            // label.
            holder.mTimeTV.setText("创建于: " + TimeUtil.getTimeFormatText(mRoomsData.data.get(position).createTime + ""));
            holder.mRoom_list_number.setText("#" + mRoomsData.data.get(position).roomId);
            // When headImgs is present it must hold at least four entries and vipmodes at least
            // one, since indexes 0 to 3 and 0 are read. Only the first avatar gets the owner id
            // aUserId and a vip mode. The other three are passed 0 and 0.
            if (mRoomsData.data.get(position).headImgs != null) {
                holder.mhead_photo.SetHead(mRoomsData.data.get(position).headImgs.get(0), mRoomsData.data.get(position).aUserId, mRoomsData.data.get(position).vipmodes.get(0));
                holder.mhead_photo1.SetHead(mRoomsData.data.get(position).headImgs.get(1), 0, 0);
                holder.mhead_photo2.SetHead(mRoomsData.data.get(position).headImgs.get(2), 0, 0);
                holder.mhead_photo3.SetHead(mRoomsData.data.get(position).headImgs.get(3), 0, 0);
            }
            // position is fixed when the card is bound. The handler reads mRoomsData at click
            // time, so it relies on a refresh rebinding cards through notifyDataSetChanged.
            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转到详情界面
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    intent.putExtra("idData", mRoomsData.data.get(position).aUserId);
                    startActivity(intent);
                }
            });

            // The long-press close dialog is only attached while Constants.IsManager is true when
            // the card is bound.
            if (Constants.IsManager) {
                holder.mMovieBG.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 删除
                        View.OnClickListener implLogout = new View.OnClickListener() {
                            // The cancel button copies the room name to the clipboard as well as
                            // dismissing. The commit button sends the close-room command. The
                            // cancel after the switch also closes the dialog for any other view
                            // id.
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.jmui_cancel_btn:
                                        mDialog.cancel();
                                        //复制房间名
                                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                                        cm.setPrimaryClip(ClipData.newPlainText("Label", mRoomsData.data.get(position).roomName));
                                        break;
                                    case R.id.jmui_commit_btn:
                                        // The request is built as a CallServiceData object and
                                        // serialised by Gson. Its data field holds the RoomModel,
                                        // itself serialised to a JSON string, so the shape matches
                                        // the hand-built strings used for the other commands.
                                        CallServiceData mCallServiceData = new CallServiceData();
                                        mCallServiceData.cmd = ServiceCMD.CLOSE_ROOM_CMD;
                                        CallServiceData.RoomModel model = new CallServiceData.RoomModel();
                                        model.roomId = mRoomsData.data.get(position).roomId;
                                        mCallServiceData.data = new Gson().toJson(model);
                                        Log.d("to_json", new Gson().toJson(mCallServiceData) + "");
                                        try {
                                            // The reply is only logged. The list is not refreshed
                                            // here, so the room stays visible until the next
                                            // refresh or load-more.
                                            ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), new CallBackBase() {
                                                @Override
                                                public void onErrorlCallBack(String error) {
                                                }

                                                @Override
                                                public void onNormalCallBack() {
                                                }

                                                @Override
                                                public void onComputeEnd(String val) throws JSONException {
                                                    Log.d("to_json", val + "");
                                                }
                                            });
                                        } catch (Exception e) {
                                        }
                                        mDialog.cancel();
                                        break;
                                    default:
                                        break;
                                }
                                mDialog.cancel();
                            }

                        };
                        // mDialog is a single field shared with the report dialog. Each long press
                        // replaces it, and the click handler reads the field when a button is
                        // pressed, so it acts on whichever dialog was created last.
                        mDialog = DialogCreator.createDialog(getContext(), "确定删除?"+mRoomsData.data.get(position).roomName, implLogout);
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        // The width is set after creation but before show, at 80% of the screen. A
                        // 1080-pixel screen gives (int)(864.0) = 864 pixels, with the height
                        // wrapping the content.
                        mDialog.getWindow().setLayout((int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        return true;
                    }
                });

            }
            //举报
            holder.jubaoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming a report only shows a toast. No request is sent from this
                    // handler.
                    View.OnClickListener implLogout = new View.OnClickListener() {
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.jmui_cancel_btn:
                                    mDialog.cancel();
                                    break;
                                case R.id.jmui_commit_btn:
                                    ToastUtil.shortToast(getContext(), "举报信息已经收到了,我们会尽快处理");
                                    mDialog.cancel();
                                    break;
                                default:
                                    break;
                            }
                            mDialog.cancel();
                        }
                    };
                    // The prompt shows the room id, not the name as the manager dialog does.
                    mDialog = DialogCreator.createDialog(getContext(), "确定举报" + mRoomsData.data.get(position).roomId + "房间的不良信息?", implLogout);

                    int widthPixels = getResources().getDisplayMetrics().widthPixels;
                    mDialog.getWindow().setLayout((int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDialog.show();
                }
            });
            //默认进房
            holder.mMovieBG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditDialog editDialog = new EditDialog(getContext());
                    // An empty pwd sends command 307 at once with just the roomId. Any other value
                    // opens the password dialog, and the request is sent from its confirm button.
                    if (mRoomsData.data.get(position).pwd.equals("")) {
                        String tz = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":" + mRoomsData.data.get(position).roomId + "}\",\"time\":1,\"sign\":\"\"}";
                        try {
                            ServiceManager.CommonAPI(tz, new CallBackBase() {
                                public void onErrorlCallBack(String error) {
                                }

                                public void onNormalCallBack() {
                                }

                                public void onComputeEnd(String val) throws JSONException {
                                    Log.d("json", val);
                                    // The RoomData singleton is overwritten with the 307 reply
                                    // before code is checked, so other readers see it even when
                                    // entry failed.
                                    RoomData.setInstance(new Gson().fromJson(val, RoomData.class));
                                    // Only code 0 leads on to command 308. Any other code parses
                                    // the reply again and shows its msg as a toast.
                                    if (RoomData.getInstance().code == 0) {
                                        try {
                                            // The 308 request carries an empty data object. Its
                                            // reply replaces the RoomData singleton again, and
                                            // GetGroupid and data.roomId are read from that second
                                            // reply.
                                            ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                                public void onErrorlCallBack(String error) {
                                                }

                                                public void onNormalCallBack() {
                                                }

                                                public void onComputeEnd(String val) throws JSONException {
                                                    Log.d("309json", val);
                                                    RoomData.setInstance(new Gson().fromJson(val, RoomData.class));
                                                    //加入MIMC房间
                                                    if (UserManager.getInstance().getMIMCUser() != null) {
                                                        // GetGroupid() is turned into a string by adding ""
                                                        // and then parsed to a long, so a value that is not
                                                        // numeric throws NumberFormatException inside this
                                                        // callback. The group join is skipped when no MIMC
                                                        // user exists.
                                                        UserManager.getInstance().getMIMCUser()
                                                                .joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + "")
                                                                        , null);
                                                    }
                                                    //发送文字给房间
                                                    SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                    // The chat screen is started through the host
                                                    // activity with request code 1, so the result goes
                                                    // to the activity's onActivityResult and not to this
                                                    // fragment.
                                                    Intent intent = new Intent(getContext(), RoomChatActivity.class);
                                                    getActivity().startActivityForResult(intent, 1);
                                                }
                                            });


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.shortToast(getContext(), "加入房间失败");
                                        }
                                    } else {
                                        // The reply is parsed a second time only to read msg for
                                        // the toast.
                                        ToastUtil.shortToast(getContext(), ((RoomData) new Gson().fromJson(val, RoomData.class)).msg);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The password dialog stays open while both requests are in flight. It is
                        // dismissed only when the 308 reply arrives, so a rejected password leaves
                        // it showing next to the error toast.
                        editDialog.setTitle("输入房间密码");
                        editDialog.setHint("请询问房主密码");
                        editDialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                            public void onYesClick(String num, String s) {
                                // 密码嵌在两层JSON字符串中，需两次转义
                                String pwd = num == null ? null : num.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
                                // Same shape as the open-room request, with roomPwd added as a
                                // string field after roomId.
                                String tz = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":" + mRoomsData.data.get(position).roomId + ",\\\"roomPwd\\\":\\\"" + pwd + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                                try {
                                    ServiceManager.CommonAPI(tz, new CallBackBase() {
                                        public void onErrorlCallBack(String error) {
                                        }

                                        public void onNormalCallBack() {
                                        }

                                        public void onComputeEnd(String val) throws JSONException {
                                            Log.d("json", val);
                                            RoomData.setInstance(new Gson().fromJson(val, RoomData.class));
                                            if (RoomData.getInstance().code == 0) {
                                                try {
                                                    ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                                        public void onErrorlCallBack(String error) {
                                                        }

                                                        public void onNormalCallBack() {
                                                        }

                                                        public void onComputeEnd(String val) throws JSONException {
                                                            Log.d("309json", val);
                                                            // The dialog closes as soon as the 308 reply
                                                            // arrives, before the group join and before the chat
                                                            // screen starts.
                                                            editDialog.dismiss();
                                                            RoomData.setInstance(new Gson().fromJson(val, RoomData.class));
                                                            //加入MIMC房间
                                                            if (UserManager.getInstance().getMIMCUser() != null) {
                                                                UserManager.getInstance().getMIMCUser()
                                                                        .joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + "")
                                                                                , null);
                                                            }
                                                            //发送文字给房间
                                                            SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                            Intent intent = new Intent(getContext(), RoomChatActivity.class);
                                                            getActivity().startActivityForResult(intent, 1);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                ToastUtil.shortToast(getContext(), ((RoomData) new Gson().fromJson(val, RoomData.class)).msg);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Cancelling only closes the dialog. No request is sent.
                        editDialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                            public void onNoClick() {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();
                        // et_Name is hidden only after show(), so the dialog presents just the
                        // password input.
                        editDialog.et_Name.setVisibility(View.GONE);
                    }
                }
            });
        }

        // 决定元素的数量，利用数据总数进行判断
        @Override
        public int getItemCount() {
            // Returns 0 until the first successful refresh sets mRoomsData, so an empty or failed
            // first load shows no cards instead of throwing.
            if (mRoomsData == null || mRoomsData.data == null) {
                return 0;
            }
            return mRoomsData.data.size();
        }

        // 重写的自定义ViewHolder
        class ViewHolder extends RecyclerView.ViewHolder {
            public RoundImageView mMovieBG;
            public ImageButton jubaoBtn;
            public TextView mTextView;
            public TextView mTimeTV;
            public TextView mRoom_list_number;
            public WjHeadImgView mhead_photo;
            public WjHeadImgView mhead_photo1;
            public WjHeadImgView mhead_photo2;
            public WjHeadImgView mhead_photo3;
            public ImageView mRoom_list_sex;
            public ImageView mRoom_lock;
            public ProgressWheel new_roomitem_progresswheel;

            /**
             * Looks up every card view once per holder. mRoom_list_sex is found here, but
             * onBindViewHolder never sets it.
             */
            public ViewHolder(View view) {
                super(view);
                jubaoBtn = (ImageButton) view.findViewById(R.id.jubao);
                mTextView = view.findViewById(R.id.NameTV);
                mMovieBG = (RoundImageView) view.findViewById(R.id.movieBG);
                mTimeTV = (TextView) view.findViewById(R.id.TimeTV);
                mRoom_list_number = (TextView) view.findViewById(R.id.Room_list_number);
                mhead_photo = (WjHeadImgView) view.findViewById(R.id.head_photo);
                mRoom_list_sex = (ImageView) view.findViewById(R.id.Room_list_sex);
                mRoom_lock = (ImageView) view.findViewById(R.id.Room_lock);
                mhead_photo1 = (WjHeadImgView) view.findViewById(R.id.head_photo1);
                mhead_photo2 = (WjHeadImgView) view.findViewById(R.id.head_photo2);
                mhead_photo3 = (WjHeadImgView) view.findViewById(R.id.head_photo3);
                new_roomitem_progresswheel = (ProgressWheel) view.findViewById(R.id.new_roomitem_progresswheel);
            }
        }
    }
    /**
     * Filled by refresh and extended by load-more. Its data list is the single source that the
     * adapter and all click handlers index by position.
     */
    RoomListData mRoomsData;
    /**
     * Minimum age filter for command 316. Being an int field, it starts at 0.
     */
    public int MinAge;
    /**
     * Maximum age filter. Together with MinAge it defaults the range to 0 through 100.
     */
    public int MaxAge=100;
    /**
     * Sex filter, sent as a quoted string. It is empty by default.
     */
    public String Sex="";
    /**
     * Holds whichever confirm dialog was opened last, manager close or report. Its button handlers
     * cancel it through this field.
     */
    Dialog mDialog;
}
