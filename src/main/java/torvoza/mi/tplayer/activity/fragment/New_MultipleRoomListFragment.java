/*
 * Shows a pull-to-refresh, paged list of rooms fetched from the server, and lets the user open a
 * room, report it, or close it when Constants.IsManager is set. The refresh and load-more
 * listeners build the same filter request from the public filter fields and the page counter
 * NowPage. They store the parsed result in mRoomsData, which the inner adapter reads for its item
 * count and for every bound row. Refresh replaces the list and load-more appends to it. Tapping a
 * room's image sends a join request, with a password from a dialog when the room has one, then a
 * second request whose result fills the RoomData singleton before RoomChatActivity starts.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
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

/**
 * The filter fields are public and are read each time a request string is built, so a new value
 * set from outside takes effect on the next refresh or load-more.
 */
public class New_MultipleRoomListFragment extends Fragment {


    /**
     * Uses a vertical LinearLayoutManager and gets its adapter from initList.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created once in initList during onCreateView; both listeners call notifyDataSetChanged on it
     * when a response arrives.
     */
    Adapter_Diary mAdapter;
    /**
     * Next page to request. Refresh resets it to 1, and each handled response adds one. For
     * example, refresh sends page 1 and leaves 2; the first load-more sends 2 and leaves 3.
     */
    int NowPage = 1;
    /**
     * Shared by the manager long-press dialog and the report dialog; each new dialog overwrites
     * it, and their button handlers cancel whichever one it holds.
     */
    Dialog mDialog;
    /**
     * Sent unchanged as the ispwd value of the list request.
     */
    public int isPwd = 2;
    /**
     * Left at the int default of 0, so with MaxAge the default range sent is minage 0 to maxage
     * 100.
     */
    public int MinAge;
    public int MaxAge = 100;
    /**
     * Inserted as-is between escaped quotes in the list request; the default empty string sends an
     * empty sex value.
     */
    public String Sex = "";
    public RefreshLayout mRefreshLayout;  //刷新控件
    /**
     * Null until the first refresh response that contains an array; until then getItemCount
     * returns 0 and load-more appends nothing.
     */
    RoomListData mRoomsData;
    private Activity mContext;
    /**
     * The inflated layout; onCreateView looks up the list and refresh views in it and returns it.
     */
    private View mRootView;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public New_MultipleRoomListFragment() {

    }

    // 转义一个位于JSON字符串内、而该字符串本身又嵌在JSON中的值
    private static String escapeNested(String value) {
        // A null value yields the four letters null; the caller puts the result between quotes, so
        // it arrives as the text null, not a JSON null.
        if (value == null) {
            return "null";
        }
        Gson gson = new Gson();
        String inner = gson.toJson(value);
        // A serialized string always begins and ends with a quote, so cutting the first and last
        // character leaves just the escaped body.
        inner = inner.substring(1, inner.length() - 1);
        // Escaping that body a second time lets it survive two JSON parses. For example, a"b
        // becomes a\"b after the first pass and a\\\"b after the second; the outer parse yields
        // a\"b, and the inner parse yields a"b.
        String outer = gson.toJson(inner);
        return outer.substring(1, outer.length() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the view is not attached here; the fragment framework adds the
        // returned root to the container itself.
        mRootView = inflater.inflate(R.layout.fragment_room, null);
        //开启RecyclerView
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.Reclistview);

        //设置RecycleView管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//设置垂直方向
        //设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Sets the adapter before any request is sent, so the response callbacks always have an
        // adapter to notify.
        initList();
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Makes the list content move down together with the refresh header while it is pulled.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // Starts a refresh as soon as the view is created, so the first page loads without a pull.
        mRefreshLayout.autoRefresh();
        // Shared by the refresh and load-more callbacks to parse response text into RoomListData.
        Gson gson = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//添加下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request string is built, so the string carries page 1.
                NowPage = 1;
                // The filters are a JSON object stored as a string in "data", so every inner quote
                // is written \\\" here and becomes \" in the sent text. Refresh always sends
                // page 1, while load-more sends the current NowPage.
                String json = "{\"cmd\":316,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\"\\\",\\\"ispwd\\\":" + isPwd + ",\\\"num\\\":4,\\\"minage\\\":" + MinAge + ",\\\"maxage\\\":" + MaxAge + ",\\\"sex\\\":\\\"" + Sex + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                Log.d("316routeMultip", json);
                try {
                    // CommonAPI takes the whole request text; its response text arrives in
                    // onComputeEnd, and a failure arrives in onErrorlCallBack.
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onComputeEnd(String jsonData) throws JSONException {
                            System.out.println("316json" + jsonData);
                            // The list is replaced only when the response text contains a JSON
                            // array. Any other response keeps the old list.
                            if (jsonData.contains(":[")) {
                                // The parsed object replaces the whole list, and
                                // notifyDataSetChanged rebinds every visible row from it.
                                mRoomsData = gson.fromJson(jsonData, RoomListData.class);
                                mAdapter.notifyDataSetChanged();
                                // After a replace with page 1, NowPage becomes 2, so the next
                                // load-more asks for the second page.
                                NowPage++;
                                // finishRefresh is called on every path, including errors and send
                                // exceptions, so the refresh header always closes.
                                refreshlayout.finishRefresh();
                            } else {
                                refreshlayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onErrorlCallBack(String error) {
                            Log.d("318Error", error);
                            refreshlayout.finishRefresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshlayout.finishRefresh();
                }
            }
        });
        // Pulling up at the end of the list requests the next page and appends it to the current
        // rows.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//添加上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same request as refresh, but NowPage is not reset, so it carries the page after
                // the last one handled.
                String json = "{\"cmd\":316,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,\\\"key\\\":\\\"\\\",\\\"ispwd\\\":" + isPwd + ",\\\"num\\\":4,\\\"minage\\\":" + MinAge + ",\\\"maxage\\\":" + MaxAge + ",\\\"sex\\\":\\\"" + Sex + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onComputeEnd(String jsonData) throws JSONException {
                            // If the response is not a room list, data or data.data can be null,
                            // and the loop below then runs zero times.
                            RoomListData data = gson.fromJson(jsonData, RoomListData.class);
                            // The null checks are in the loop condition, so a missing list ends
                            // the loop before any get call.
                            for (int i = 0; data != null && data.data != null && i < data.data.size(); i++) {
                                Log.d("" + i, i + "");
                                // Rows are appended only when an earlier refresh has already
                                // filled mRoomsData; otherwise the loaded rows are dropped.
                                if (mRoomsData != null && mRoomsData.data != null && data != null && data.data != null)
                                    mRoomsData.data.add(data.data.get(i));
                            }
                            // NowPage advances after every successful response, including one with
                            // no rooms, so the next load-more asks for the following page.
                            NowPage++;
                            mAdapter.notifyDataSetChanged();
                            // Uses the field rather than the listener argument; both refer to the
                            // same refresh view.
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onErrorlCallBack(String error) {
                            // An error stops the load-more animation without changing NowPage.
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


    /**
     * Creates the adapter and attaches it; must run after mRecyclerView is found.
     */
    private void initList() {
        mAdapter = new Adapter_Diary();//创建适配器

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Keeps no copy of the rows; each call reads straight from mRoomsData, so replacing or
     * appending there and then notifying is enough to update the list.
     */
    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {
        private ArrayList<String> datas = null;


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach set to false lets RecyclerView attach the item
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.new_room_item, parent, false);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // Gives the new item a 16:9 height from the screen width. The division happens first
            // in integers: width 1080 gives 1080/16 = 67, then 67*9 = 603 pixels.
            ViewGroup.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    width / 16 * 9);
            view.setLayoutParams(lp);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // On every bind the height is set back to WRAP_CONTENT, so the item takes its
            // content's height instead of the 16:9 value from creation.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The same error image serves as placeholder and fallback, and all loaded images are
            // kept in Glide's disk cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.image_error)
                    .error(R.mipmap.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.mTextView.setText(mRoomsData.data.get(position).roomName);
            // A URL containing http is loaded as is; any other non-empty img is appended to
            // Constants.baseUrl, so abc.jpg loads from Constants.baseUrl followed by abc.jpg; null
            // or empty shows the error image.
            if (mRoomsData.data.get(position).img != null && mRoomsData.data.get(position).img.contains("http")) {
                Glide.with(getContext()).load(mRoomsData.data.get(position).img)
                        .apply(options).into(holder.mMovieBG);
            } else if (mRoomsData.data.get(position).img != null && !mRoomsData.data.get(position).img.equals("")) {
                Glide.with(getContext())
                        .load(Constants.baseUrl + mRoomsData.data.get(position).img)
                        .apply(options).into(holder.mMovieBG);
            } else {
                Glide.with(getContext()).load(R.mipmap.image_error).apply(options).into(holder.mMovieBG);
            }

            // A room with peoplenum 2 shows only the first two head slots. Both branches set
            // visibility because a recycled holder may still carry the state of another room.
            if (mRoomsData.data.get(position).peoplenum == 2) {
                holder.mhead_photo2.setVisibility(View.GONE);
                holder.mhead_photo3.setVisibility(View.GONE);
            } else {
                holder.mhead_photo2.setVisibility(View.VISIBLE);
                holder.mhead_photo3.setVisibility(View.VISIBLE);
            }

            // pwd is compared with equals, so every row needs a non-null pwd; an empty one hides
            // the lock icon.
            if (mRoomsData.data.get(position).pwd.equals("")) {
                holder.mRoom_lock.setVisibility(View.GONE);
            } else {
                holder.mRoom_lock.setVisibility(View.VISIBLE);
            }
            // Shown with a leading hash: roomId 1024 displays as #1024.
            holder.mRoom_list_number.setText("#" + mRoomsData.data.get(position).roomId);
            if (mRoomsData.data.get(position).headImgs != null) {
                // Reads indexes 0 to 3, so a non-null headImgs must hold at least four entries and
                // vipmodes at least one; only the first slot gets the user id and vip value, and
                // the others get 0, 0.
                holder.mhead_photo.SetHead(mRoomsData.data.get(position).headImgs.get(0), mRoomsData.data.get(position).aUserId, mRoomsData.data.get(position).vipmodes.get(0));
                holder.mhead_photo1.SetHead(mRoomsData.data.get(position).headImgs.get(1), 0, 0);
                holder.mhead_photo2.SetHead(mRoomsData.data.get(position).headImgs.get(2), 0, 0);
                holder.mhead_photo3.SetHead(mRoomsData.data.get(position).headImgs.get(3), 0, 0);
            }
            // createTime is turned into text before TimeUtil formats it for display after the
            // creation label.
            holder.mTimeTV.setText("创建于: " + TimeUtil.getTimeFormatText("" + mRoomsData.data.get(position).createTime));
            // Tapping the first head opens AboutOther, passing aUserId as the idData extra.
            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    // Reads the row at the position captured when this row was bound.
                    intent.putExtra("idData", mRoomsData.data.get(position).aUserId);
                    startActivity(intent);
                }
            });
            // The long-press listener is attached only while Constants.IsManager is true.
            if (Constants.IsManager) {
                holder.mMovieBG.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        View.OnClickListener itemsOnClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel button copies the room name to the clipboard; the
                                // commit button sends the close request.
                                switch (v.getId()) {
                                    case R.id.jmui_cancel_btn:
                                        mDialog.cancel();
                                        //将roomName放到剪贴板
                                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copied as plain text under the label Label.
                                        ClipData mClipData = ClipData.newPlainText("Label", mRoomsData.data.get(position).roomName);
                                        cm.setPrimaryClip(mClipData);
                                        break;
                                    case R.id.jmui_commit_btn:

                                      {
                                        // Built from objects rather than by hand: data holds the
                                        // RoomModel as a JSON string, and Gson escapes it again
                                        // when the outer object is serialized.
                                        CallServiceData callServiceData = new CallServiceData();
                                        callServiceData.cmd = ServiceCMD.CLOSE_ROOM_CMD;

                                        CallServiceData.RoomModel model = new CallServiceData.RoomModel();
                                        model.roomId = mRoomsData.data.get(position).roomId;
                                        callServiceData.data = new Gson().toJson(model);
                                        Log.d("to_json", new Gson().toJson(callServiceData));
                                        try {
                                            // No callback is passed, so the response is ignored
                                            // and the list is not reloaded after the request.
                                            ServiceManager.CommonAPI(new Gson().toJson(callServiceData), null);
                                        } catch (Exception e) {
                                        }
                                        mDialog.cancel();
                                        break;
                                    }
                                }
                                // Runs after the switch for every button, including ids that
                                // neither case matches.
                                mDialog.cancel();
                            }
                        };
                        // The title includes the room name, and the window is set to 80% of the
                        // screen width, 864 pixels on a 1080-pixel screen.
                        mDialog = DialogCreator.createDialog(getContext(), "确定删除?" + mRoomsData.data.get(position).roomName, itemsOnClick);
                        mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // Returning true consumes the long press, so the click listener on the
                        // same view does not fire when the finger lifts.
                        return true;
                    }
                });

            }


            // Confirming a report only shows a toast; this handler sends no request.
            holder.jubaoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View.OnClickListener itemsOnClick = new View.OnClickListener() {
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
                    // The confirmation names the room by its roomId.
                    mDialog = DialogCreator.createDialog(getContext(), "确定举报" + mRoomsData.data.get(position).roomId + "房间的不良信息?", itemsOnClick);
                    mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDialog.show();
                }
            });
            //绑定事件
            holder.mMovieBG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Created on every tap but only shown for password rooms.
                    final EditDialog editDialog = new EditDialog(getContext());
                    // A room without a password is joined immediately using only its roomId.
                    if (mRoomsData.data.get(position).pwd.equals("")) {
                        // Same nested escaping as the list request, with roomId as a bare number.
                        String json = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":" + mRoomsData.data.get(position).roomId + "}\",\"time\":1,\"sign\":\"\"}";
                        try {
                            ServiceManager.CommonAPI(json, new CallBackBase() {


                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onComputeEnd(String jsonData) throws JSONException {
                                    Log.d("json", jsonData);
                                    // The join response goes into the RoomData singleton first,
                                    // and then its code is checked; 0 continues to the second
                                    // request.
                                    RoomData.setInstance(new Gson().fromJson(jsonData, RoomData.class));
                                    if (RoomData.getInstance().code == 0) {
                                        try {
                                            // The second request's data is an empty object; its
                                            // response overwrites RoomData, and the group id and
                                            // roomId used below come from it.
                                            String json = "{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}";
                                            ServiceManager.CommonAPI(json, new CallBackBase() {

                                                @Override
                                                public void onNormalCallBack() {

                                                }

                                                @Override
                                                public void onComputeEnd(String jsonData) throws JSONException {
                                                    Log.d("309json", jsonData);
                                                    RoomData.setInstance(new Gson().fromJson(jsonData, RoomData.class));
                                                    if (UserManager.getInstance().getMIMCUser() != null) {
                                                        // The group id is turned into text and parsed back
                                                        // as a long; text that is not a number throws
                                                        // NumberFormatException. The join is attempted only
                                                        // when a user object exists.
                                                        UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + ""), null);
                                                    }
                                                    // Announces the join with the user's nickname, using
                                                    // the roomId from the second response.
                                                    SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                    Intent intent = new Intent(getContext(), RoomChatActivity.class);
                                                    // Started through the host activity with request
                                                    // code 1, so the result goes to the activity's
                                                    // onActivityResult, not to this fragment.
                                                    getActivity().startActivityForResult(intent, 1);
                                                }

                                                @Override
                                                public void onErrorlCallBack(String error) {

                                                }
                                            });
                                        } catch (Exception e) {
                                        }

                                    } else {
                                        // Any non-zero code shows the server's msg, parsed again
                                        // from the same response text.
                                        ToastUtil.shortToast(getContext(), new Gson().fromJson(jsonData, RoomData.class).msg);
                                    }


                                }

                                @Override
                                public void onErrorlCallBack(String error) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        editDialog.setTitle("输入房间密码");
                        editDialog.setHint("请询问房主密码");
                        // Of the two strings onYesClick receives, only the first is used, as the
                        // room password.
                        editDialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick(String password, String string) {
                                // The password passes through escapeNested, so quotes or
                                // backslashes typed into it keep both JSON layers valid; for
                                // example, p"1 is written as p\\\"1.
                                String json = "{\"cmd\":307,\"data\":\"{\\\"roomId\\\":" + mRoomsData.data.get(position).roomId + ",\\\"roomPwd\\\":\\\"" + escapeNested(password) + "\\\"}\",\"time\":1,\"sign\":\"\"}";
                                try {
                                    ServiceManager.CommonAPI(json, new CallBackBase() {


                                        @Override
                                        public void onNormalCallBack() {

                                        }

                                        @Override
                                        public void onComputeEnd(String jsonData) throws JSONException {
                                            Log.d("json", jsonData);
                                            RoomData.setInstance(new Gson().fromJson(jsonData, RoomData.class));
                                            if (RoomData.getInstance().code == 0) {
                                                try {
                                                    String json = "{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}";
                                                    ServiceManager.CommonAPI(json, new CallBackBase() {


                                                        @Override
                                                        public void onNormalCallBack() {

                                                        }

                                                        @Override
                                                        public void onComputeEnd(String jsonData) throws JSONException {
                                                            Log.d("308json", jsonData);
                                                            // The dialog closes only when the second response
                                                            // arrives; a non-zero join code shows a toast and
                                                            // leaves it open.
                                                            editDialog.dismiss();
                                                            RoomData.setInstance(new Gson().fromJson(jsonData, RoomData.class));
                                                            if (UserManager.getInstance().getMIMCUser() != null) {
                                                                UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid() + ""), null);
                                                            }
                                                            SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                            Intent intent = new Intent(getContext(), RoomChatActivity.class);
                                                            getActivity().startActivityForResult(intent, 1);
                                                        }

                                                        @Override
                                                        public void onErrorlCallBack(String error) {

                                                        }
                                                    });
                                                } catch (Exception e) {
                                                }

                                            } else {
                                                ToastUtil.shortToast(getContext(), new Gson().fromJson(jsonData, RoomData.class).msg);
                                            }
                                        }

                                        @Override
                                        public void onErrorlCallBack(String error) {

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Cancel only closes the dialog; no request is sent.
                        editDialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();
                        // Hides et_Name after show, so the dialog is displayed without that field.
                        editDialog.et_Name.setVisibility(View.GONE);
                    }
                }


            });

        }


        // 总的项数
        @Override
        public int getItemCount() {
            // Returns 0 until a list exists, so onBindViewHolder is never called while mRoomsData
            // is null.
            if (mRoomsData != null && mRoomsData.data != null)
                return mRoomsData.data.size();
            else
                return 0;
        }


        /**
         * Looks up each item's views once when the item is inflated, so binding only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTextView;
            public RoundImageView mMovieBG;
            public ImageButton jubaoBtn;
            public TextView mTimeTV;
            public TextView mRoom_list_number;
            public WjHeadImgView mhead_photo;
            public WjHeadImgView mhead_photo1;
            public WjHeadImgView mhead_photo2;
            public WjHeadImgView mhead_photo3;
            public ImageView mRoom_list_sex;
            public ImageView mRoom_lock;

            public ViewHolder(View viewItem) {
                super(viewItem);
                mTextView = (TextView) viewItem.findViewById(R.id.NameTV);
                mMovieBG = (RoundImageView) viewItem.findViewById(R.id.movieBG);
                jubaoBtn = (ImageButton) viewItem.findViewById(R.id.jubao);
                mTimeTV = (TextView) viewItem.findViewById(R.id.TimeTV);
                mRoom_list_number = (TextView) viewItem.findViewById(R.id.Room_list_number);
                mhead_photo = (WjHeadImgView) viewItem.findViewById(R.id.head_photo);
                mhead_photo1 = (WjHeadImgView) viewItem.findViewById(R.id.head_photo1);
                mhead_photo2 = (WjHeadImgView) viewItem.findViewById(R.id.head_photo2);
                mhead_photo3 = (WjHeadImgView) viewItem.findViewById(R.id.head_photo3);
                mRoom_list_sex = (ImageView) viewItem.findViewById(R.id.Room_list_sex);
                mRoom_lock = (ImageView) viewItem.findViewById(R.id.Room_lock);
            }

        }
    }
}
