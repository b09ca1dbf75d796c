/*
 * Shows the comment list for one community post, identified by Cid, as a paged RecyclerView under
 * a pull-to-refresh layout, and lets the user reply to, like, delete or report a comment. Every
 * server call goes through ServiceManager.CommonAPI as a cmd JSON string whose data field is
 * itself a JSON string, and results come back through CallBackBase callbacks. Refresh and
 * load-more both fill the shared RelpyData list, which the adapter reads by position. Opening the
 * reply dialog stores the reply target in fields that sendComment reads later, so the dialog must
 * be opened through showCommentInputDialog before a comment is sent.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.Replylist_Activity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.data.CommunityMessageRelpyData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.BottomDialog;
import torvoza.mi.tplayer.view.CommentDialogFragment;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;

import org.json.JSONException;

/**
 * Implements the dialog's send listener so that text typed in CommentDialogFragment comes back to
 * sendComment, with the reply target stored by showCommentInputDialog.
 */
public class Comment_Fragment extends Fragment implements CommentDialogFragment.CommentDialogSendListener{
    Adapter_Diary mAdapter;
    LinearLayout NoMes;

    CommentDialogFragment dialogFragment;
    /**
     * Set together by showCommentInputDialog and read by sendComment: the post id, the comment id
     * and the user being replied to.
     */
    int replyCid;
    int replyCcid;
    int replyUserId;
    /**
     * Adapter position of the comment being replied to, used by sendComment to find the comment in
     * RelpyData.data that gets the new reply.
     */
    int Position;


    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and it goes up by one only
     * after a successful response, so a failed page is requested again on the next load.
     */
    int NowPage = 1;

    /**
     * Post id placed in every page request, so it must be set before the first refresh sends a
     * request.
     */
    public int Cid;

    RefreshLayout mRefreshLayout;
    CommunityMessageData mCommunityMessageData = new CommunityMessageData();
    /**
     * Backing list for the adapter. A page-1 response replaces the whole object, and later pages
     * are appended to its data list.
     */
    CommunityMessageRelpyData RelpyData =new CommunityMessageRelpyData();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_bbs_all,null);
        // The RecyclerView must be found here, before initList attaches the adapter to it.
        mRecyclerView = contentView.findViewById(R.id.Reclistview);
        LinearLayoutManager layoutmanage = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutmanage);
        mRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);

        // Colours the refresh header and also sets the activity's status bar colour.
        setThemeColor(R.color.jmui_jpush_blue,R.color.jmui_jpush_blue);
        if(mRefreshLayout!=null){
            // Starts the first load. The refresh this starts is handled by the refresh listener
            // registered below, which requests page 1.
            mRefreshLayout.autoRefresh();
        }
        initList();
        // Looked up before any response can arrive, because every page callback toggles this
        // empty-state view.
        NoMes = contentView.findViewById(R.id.NoMes);

        Gson gson = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of being
                // appended to it.
                NowPage = 1;
                try {
                    // The inner object is written as an escaped string inside data. With Cid=5 and
                    // NowPage=1 this gives
                    // {"cmd":209,"data":"{\"cId\":5,\"page\":1,\"pageSize\":20}",...}.
                    String requst="{\"cmd\":209,\"data\":\"{\\\"cId\\\":"+Cid+",\\\"page\\\":"+NowPage+",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
                    ServiceManager.CommonAPI(requst, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            Log.d("209json=",json);
                            // The response is parsed again at each use, and code 0 is the only
                            // value treated as success.
                            if(gson.fromJson(json, CommunityMessageRelpyData.class).code==0){
                                // Past the first page the new items are appended. For example,
                                // after page 1 succeeds NowPage is 2, and the next load requests
                                // page 2 and adds its items to the existing list.
                                if(NowPage>1){
                                    if(RelpyData==null){
                                        RelpyData =new CommunityMessageRelpyData();
                                    }
                                    RelpyData.code = gson.fromJson(json, CommunityMessageRelpyData.class).code;
                                    for (int i = 0; i <gson.fromJson(json, CommunityMessageRelpyData.class).data.size() ; i++) {
                                        RelpyData.data.add(gson.fromJson(json, CommunityMessageRelpyData.class).data.get(i));
                                    }
                                }else{
                                    RelpyData = gson.fromJson(json, CommunityMessageRelpyData.class);
                                    }
                                // A null or empty list after merging shows the empty-state view,
                                // and anything else hides it.
                                if(RelpyData.data==null||RelpyData.data.size()==0){
                                    NoMes.setVisibility(View.VISIBLE);
                                }else{
                                    NoMes.setVisibility(View.GONE);
                                }
                                mAdapter.notifyDataSetChanged();
                                // Incremented only on success, after the list has been updated.
                                NowPage++;
                                // Both indicators are finished because the same handler runs for
                                // whichever gesture started the request.
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();

                            }else{
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                                    // A non-zero code stops the indicators and shows the server's
                                    // msg text, leaving the list and page unchanged.
                                    ToastUtil.shortToast(getContext(),gson.fromJson(json, CommunityMessageRelpyData.class).msg);


                            }

                        }

                        @Override
                        public void onErrorlCallBack(String message) {
                            // Errors only stop the indicators, and the list and NowPage stay as
                            // they were.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onNormalCallBack() {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while sending are printed only, so the indicators are not
                    // finished on this path.
                    e.printStackTrace();
                }
            }
        });

        // Load-more uses the current NowPage without resetting it, so it fetches the page after
        // the last one loaded. Its response handling matches the refresh handler.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    String requst="{\"cmd\":209,\"data\":\"{\\\"cId\\\":"+Cid+",\\\"page\\\":"+NowPage+",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
                    ServiceManager.CommonAPI(requst, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            Log.d("209json=",json);
                            if(gson.fromJson(json, CommunityMessageRelpyData.class).code==0){
                                // The merge rule here is the same as in refresh: append past page
                                // 1, otherwise replace.
                                if(NowPage>1){
                                    if(RelpyData==null){
                                        RelpyData =new CommunityMessageRelpyData();
                                    }
                                    RelpyData.code = gson.fromJson(json, CommunityMessageRelpyData.class).code;
                                    for (int i = 0; i <gson.fromJson(json, CommunityMessageRelpyData.class).data.size() ; i++) {
                                        RelpyData.data.add(gson.fromJson(json, CommunityMessageRelpyData.class).data.get(i));
                                    }
                                }else{
                                    RelpyData = gson.fromJson(json, CommunityMessageRelpyData.class);
                                    }
                                if(RelpyData.data==null||RelpyData.data.size()==0){
                                    NoMes.setVisibility(View.VISIBLE);
                                }else{
                                    NoMes.setVisibility(View.GONE);
                                }
                                mAdapter.notifyDataSetChanged();
                                // Advances to the next page only after the response has been
                                // merged.
                                NowPage++;
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();

                            }else{
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                             ToastUtil.shortToast(getContext(),gson.fromJson(json, CommunityMessageRelpyData.class).msg);
                            }

                        }

                        @Override
                        public void onErrorlCallBack(String message) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onNormalCallBack() {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        return contentView;
    }
    /**
     * Records who and what is being replied to, then opens the input dialog. sendComment later
     * reads the stored fields, so this must run before any text is sent.
     */
    private void showCommentInputDialog(String replyName ,int Cid,int Ccid,int userId,int Positon) {


        String hint;
        // The hint shows the target's nickname after the reply prefix.
        hint = "回复: " + replyName;
        replyCid = Cid;
        replyCcid = Ccid;
        replyUserId = userId;
        Position = Positon;

        // Uses the platform android.app fragment manager of the hosting activity, not the androidx
        // one this fragment belongs to.
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        android.app.Fragment prev =getActivity().getFragmentManager().findFragmentByTag("InputDialogFragment");
        // Removing any dialog already shown under the same tag in the same transaction keeps only
        // one input dialog on screen.
        if (prev != null) {
            ft.remove(prev);
        }
        dialogFragment = CommentDialogFragment.newInstance(hint);

        dialogFragment.show(ft, "InputDialogFragment");
        // The listener is attached right after show, and it points back to this fragment.
        dialogFragment.setDialogListener(this);
    }
   /**
    * Appends one top-level comment and refreshes the list. RelpyData.data must already exist,
    * which is the case after a successful page load.
    */
   public void AddRelpy(CommunityMessageRelpyData.CommentClass cc){
        RelpyData.data.add(cc);
        mAdapter.notifyDataSetChanged();
        if(RelpyData.data.size()>0){
            NoMes.setVisibility(View.GONE);
        }
    }
    private RecyclerView mRecyclerView;
    /**
     * Creates the adapter, which reads RelpyData directly, so no data is passed in here.
     */
    private void initList(){
        // 设置适配器
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }
    private void setThemeColor(int color_id, int status_bar_color_id) {
        //设置主题颜色

        mRefreshLayout.setPrimaryColorsId(color_id, android.R.color.white);
        // setStatusBarColor exists only from API 21, so older devices keep their status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), status_bar_color_id));
        }

    }
    /**
     * Runs only after showCommentInputDialog has created dialogFragment. It sends the reply with
     * the target stored at that time.
     */
    @Override
    public void sendComment(CommentDialogFragment dialog, String commentText) {
        if (dialogFragment != null) {
            Gson gson = new Gson();
            // the comment text is escaped for the inner and the outer JSON level
            String data = "{\"cId\":"+replyCid+",\"ccId\":"+replyCcid+",\"rUserid\":"+replyUserId+",\"content\":"+gson.toJson(commentText)+"}";
            // gson.toJson(data) turns the whole inner object into a JSON string literal, so
            // {"cId":3,...} is sent as "{\"cId\":3,...}", and the comment text inside it is
            // escaped a second time.
            String requst = "{\"cmd\":216,\"data\":"+gson.toJson(data)+",\"time\":1,\"sign\":\"\"}";
            Log.d("209json=",requst);
            // The loading dialog is dismissed in both branches of onComputeEnd and in
            // onErrorlCallBack.
            Dialog loadingDialog = DialogCreator.createLoadingDialog(getContext(), getString(R.string.jmui_loading));
            loadingDialog.show();

            try {
                ServiceManager.CommonAPI(requst, new CallBackBase() {
                    @Override
                    public void onComputeEnd(String json) throws JSONException {
                        Log.d("209json=",json);
                        CommonNoData RoomNoData = gson.fromJson(json, CommonNoData.class);
                        loadingDialog.dismiss();
                        if (RoomNoData.code== 0) {
                            // On success the input dialog closes and the reply is added locally,
                            // without reloading the list.
                            dialogFragment.dismiss();
                            //添加一条数据展示出来  数据没有成功还是失败
                            CommunityMessageRelpyData.RelpyClass rc = new CommunityMessageRelpyData.RelpyClass();
                            // The local reply carries only the post id, the text and the current
                            // user's nickname. It is added to the replyList of the comment at the
                            // stored Position.
                            rc.cId = replyCid;
                            rc.content = commentText;
                            rc.nickname = UserInfoData.getInstance().data.nickname;
                            RelpyData.data.get(Position).replyList.add(rc);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the input dialog stays open with the typed text, and the
                            // server's msg is shown.
                            ToastUtil.shortToast(getContext(), RoomNoData.msg);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onErrorlCallBack(String message) {
                       // Transport errors dismiss the loading dialog and show the error message.
                       loadingDialog.dismiss();
                       ToastUtil.shortToast(getContext(),message);
                    }

                    @Override
                    public void onNormalCallBack() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 适配器
    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {


        /**
         * Inflates one comment row for each holder and attaches it to the parent only when
         * RecyclerView adds the holder.
         */
        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // 加载布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);

            return new ViewHolder(view);
        }

        /**
         * Each bind fills the row from RelpyData.data at position and re-attaches every listener
         * and a new popup menu. The handlers capture the position passed to this bind.
         */
        @Override
        public void onBindViewHolder( ViewHolder holder,  int position) {
            // 绑定数据
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.head2)
                    .error(R.mipmap.head2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Parses the like responses in the click handler below.
            Gson gson = new Gson();


            // Long-pressing either the outer row or the content area opens the bottom action
            // dialog for this comment.
            holder.layoutanim.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ShowMenu(position);
                    return true;
                }
            });

            holder.ContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ShowMenu(position);
                    return true;
                }
            });
            // Text, avatar, name and relative time all come from the same list entry.
            holder.mContentTV.setText(RelpyData.data.get(position).content);
            holder.mhead_photo.SetHead(RelpyData.data.get(position).headImg, RelpyData.data.get(position).userId, RelpyData.data.get(position).vip_mode);
            holder.mNameTV.setText(RelpyData.data.get(position).nickname);
            holder.mTimeTV.setText(TimeUtil.getTimeFormatText(RelpyData.data.get(position).createTime));



            // isLike 0 shows the empty icon, and any other value shows the selected icon.
            if(RelpyData.data.get(position).isLike ==0){
                holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
            }else{
                holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
            }


            // Converted to text by string concatenation, because an int passed to setText would be
            // read as a resource id.
            holder.likeNumTV.setText(RelpyData.data.get(position).likeNum+"");


            // Sends status 2 when the comment is currently liked (isLike==1) and status 1
            // otherwise, with typ 1. The local state changes only after the server confirms.
            holder.zan_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String PostUrl;
                    if(RelpyData.data.get(position).isLike==1){
                        PostUrl="{\"cmd\":222,\"data\":\"{\\\"cId\\\":"+RelpyData.data.get(position).cId+",\\\"ccId\\\":"+RelpyData.data.get(position).ccId+",\\\"ouserId\\\":"+RelpyData.data.get(position).userId+",\\\"status\\\":2,\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}";
                    }else{
                        PostUrl="{\"cmd\":222,\"data\":\"{\\\"cId\\\":"+RelpyData.data.get(position).cId+",\\\"ccId\\\":"+RelpyData.data.get(position).ccId+",\\\"ouserId\\\":"+RelpyData.data.get(position).userId+",\\\"status\\\":1,\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}";
                    }

                    Log.d("route222" ,PostUrl);

                    try {
                        ServiceManager.CommonAPI(PostUrl, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                Log.d("222json",json);


                                CommonNoData RoomNoData = gson.fromJson(json, CommonNoData.class);

                                // On success the local state flips and the row's views are updated
                                // directly. For example, isLike 0 and likeNum 4 become isLike 1
                                // and likeNum 5, and the reverse path subtracts one.
                                if (RoomNoData.code==0) {



                                    if(RelpyData.data.get(position).isLike ==0){
                                        RelpyData.data.get(position).isLike =1;
                                        RelpyData.data.get(position).likeNum = RelpyData.data.get(position).likeNum+1;
                                        holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));

                                        holder.likeNumTV.setText(RelpyData.data.get(position).likeNum+"");
                                    }else{
                                        RelpyData.data.get(position).isLike =0;
                                        holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                        RelpyData.data.get(position).likeNum = RelpyData.data.get(position).likeNum-1;
                                        holder.likeNumTV.setText(RelpyData.data.get(position).likeNum+"");
                                    }


                                }
                            }

                            // Like failures change nothing and show nothing.
                            @Override
                            public void onErrorlCallBack(String message) {

                            }

                            @Override
                            public void onNormalCallBack() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });




            // Tapping the content opens a reply to this comment, passing its nickname, ids, author
            // and position.
            holder.ContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentInputDialog(RelpyData.data.get(position).nickname,RelpyData.data.get(position).cId,RelpyData.data.get(position).ccId,RelpyData.data.get(position).userId,position);
                }
            });

            // A sex value of "男" shows the man icon, and any other value, including null, shows
            // the woman icon.
            if(RelpyData!=null&&RelpyData.data!=null){
                if(RelpyData.data.get(position).sex!=null&&RelpyData.data.get(position).sex.equals("男")){
                    holder.SexIV.setBackgroundResource(R.mipmap.man);
                }else{
                    holder.SexIV.setBackgroundResource(R.mipmap.woman);
                }
            }


            // Shows up to the first two replies as a preview. The second row is hidden when there
            // is exactly one reply, and the whole block is hidden when there are none.
            if(RelpyData.data.get(position).replyList!=null&&RelpyData.data.get(position).replyList.size()!=0){
                holder.ReplyLayout.setVisibility(View.VISIBLE);
                // Opens the full reply list with the post id, the comment id and the whole comment
                // entry as extras.
                holder.ReplyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), Replylist_Activity.class);
                        intent.putExtra("cid",RelpyData.data.get(position).cId);
                        intent.putExtra("ccid",RelpyData.data.get(position).ccId);
                        intent.putExtra("data" ,RelpyData.data.get(position));
                        getContext().startActivity(intent);
                    }
                });
                if(RelpyData.data.get(position).replyList.size()==1){
                    holder.ReplyName1.setText( RelpyData.data.get(position).replyList.get(0).nickname+":");
                    holder.ReplyContent1.setText(RelpyData.data.get(position).replyList.get(0).content);
                    holder.ReplyLayout2.setVisibility(View.GONE);
                }else{
                    holder.ReplyName1.setText( RelpyData.data.get(position).replyList.get(0).nickname+":");
                    holder.ReplyContent1.setText(RelpyData.data.get(position).replyList.get(0).content);
                    holder.ReplyName2.setText( RelpyData.data.get(position).replyList.get(1).nickname+":");
                    holder.ReplyContent2.setText(RelpyData.data.get(position).replyList.get(1).content);
                    holder.ReplyLayout2.setVisibility(View.VISIBLE);
                }
            }else{
                holder.ReplyLayout.setVisibility(View.GONE);
            }



            // A new popup is built on every bind. Its one entry depends on whether the comment
            // belongs to the current user.
            holder.mDropPopMenu = new DropPopMenu(getContext());
            holder.mDropPopMenu.setMenuList(getMenuList(RelpyData.data.get(position).userId));
            holder.mDropPopMenu.setOnItemClickListener((parent, view, position1, id, item) -> {
                // Deleting requires both the delete title and ownership of the comment, checked
                // against the logged-in user's id.
                if(item.itemTitle.equals("删除")&&UserInfoData.getInstance().data.userId==RelpyData.data.get(position).userId){
                    Gson gson1 = new Gson();
                    // Deletes by comment id alone. The request is wrapped the same way as the
                    // other commands.
                    String roomStrBody = "{\"cmd\":207,\"data\":\"{\\\"ccId\\\":"+ RelpyData.data.get(position).ccId+"}\",\"time\":1,\"sign\":\"\"}";
                    try {
                        ServiceManager.CommonAPI(roomStrBody, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                Log.d("json",json);
                                CommonNoData RoomNoData = gson1.fromJson(json, CommonNoData.class);
                                if (RoomNoData.code==0) {
                                    // Removes the entry locally for immediate feedback, then
                                    // autoRefresh reloads page 1 from the server.
                                    RelpyData.data.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    mRefreshLayout.autoRefresh();
                                    Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                } else {
                                    // A non-zero code shows the server's msg, and the list is left
                                    // unchanged.
                                    ToastUtil.shortToast(getContext(),gson1.fromJson(json, CommonNoData.class).msg);
                                }
                            }

                            @Override
                            public void onErrorlCallBack(String message) {

                            }

                            @Override
                            public void onNormalCallBack() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if(item.itemTitle.equals("举报")){
                   Toast.makeText(getContext(),"举报已提交,我们会尽速审核内容",Toast.LENGTH_SHORT).show();

                }

            });


        }

        /**
         * Shows the bottom dialog for the comment at position. Its title1 entry is hidden unless
         * the comment is the current user's. The delete request runs when the dialog calls
         * onNormalCallBack on the callback set here.
         */
        void ShowMenu(int position){
          BottomDialog dialog =   new BottomDialog(getActivity());
            if(RelpyData.data.get(position).userId!=UserInfoData.getInstance().data.userId){
                dialog.title1.setVisibility(View.GONE);
            }

            dialog.callback = new CallBackBase() {
                @Override
                public void onComputeEnd(String json) throws JSONException {

                }

                @Override
                public void onNormalCallBack() {
                    Gson gson1 = new Gson();
                    // Same delete request as the popup menu path: comment id only.
                    String roomStrBody = "{\"cmd\":207,\"data\":\"{\\\"ccId\\\":"+ RelpyData.data.get(position).ccId+"}\",\"time\":1,\"sign\":\"\"}";
                    try {
                        ServiceManager.CommonAPI(roomStrBody, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                Log.d("json",json);
                                CommonNoData RoomNoData = gson1.fromJson(json, CommonNoData.class);
                                if (RoomNoData.code==0) {
                                    // On success the entry is removed, the list reloads from page
                                    // 1, and the dialog closes. The dialog also closes on failure
                                    // and on transport error.
                                    RelpyData.data.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    mRefreshLayout.autoRefresh();
                                    Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } else {
                                    ToastUtil.shortToast(getContext(),gson1.fromJson(json, CommonNoData.class).msg);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onErrorlCallBack(String message) {
                                // Transport errors show the message and close the dialog.
                                ToastUtil.shortToast(getContext(),message);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNormalCallBack() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorlCallBack(String message) {

                }
            };

            dialog.show();
        }

        /**
         * Always returns exactly one item: delete for the user's own comment, report for anyone
         * else's.
         */
        private List<MenuItem> getMenuList(int userId){
            List<MenuItem> list = new ArrayList<>();
            if(UserInfoData.getInstance().data.userId==userId){
                list.add(new MenuItem(1, "删除"));
            }else{
                list.add(new MenuItem(1, "举报"));
            }
            return list;
        }
        /**
         * Returns 0 until a response has filled RelpyData.data, so the list binds nothing before
         * the first load.
         */
        @Override
        public int getItemCount() {
            // 返回数据项数量
            if (RelpyData != null && RelpyData.data != null) {
                return RelpyData.data.size();
            } else {
                return 0;
            }
        }

         /**
          * Holds the row views found once per holder so that binds do not have to look them up
          * again.
          */
         class ViewHolder extends RecyclerView.ViewHolder {
             DropPopMenu mDropPopMenu;
          public  ImageView zan_btn;
          public   TextView mContentTV;
          public  WjHeadImgView mhead_photo;
          public  TextView mNameTV;
          public   ImageView mgallery_sex;
          public   TextView mTimeTV;
          public   JzvdStd mvideoplayer;
          public   ImageView SexIV;
          public   TextView commentNumTv;
          public   TextView likeNumTV;
          public   LinearLayout layoutanim;
            LinearLayout ReplyLayout;

            LinearLayout ReplyLayout2;
            TextView ReplyName1;
            TextView ReplyContent1;
            TextView ReplyName2;
            TextView ReplyContent2;

            LinearLayout ContentLayout;


            public ViewHolder(View view) {
                super(view);

                zan_btn = view.findViewById(R.id.zan_btn);
                mContentTV = view.findViewById(R.id.contentTV);
                mhead_photo = view.findViewById(R.id.head_photo);
                mNameTV = view.findViewById(R.id.NameTV);
                mgallery_sex = view.findViewById(R.id.gallery_sex);
                mTimeTV = view.findViewById(R.id.TimeTV);
                mvideoplayer = view.findViewById(R.id.videoplayer);
                // Holds the same gallery_sex view as mgallery_sex. The bind code uses only this
                // field for the sex icon.
                SexIV = view.findViewById(R.id.gallery_sex);
                commentNumTv = view.findViewById(R.id.commentNumTv);
                likeNumTV =  view.findViewById(R.id.likeNumTV);
                layoutanim =  view.findViewById(R.id.layoutanim);

                // Views for the two-line reply preview. ReplyLayout wraps the whole preview and
                // ReplyLayout2 wraps the second line.
                ReplyLayout =view.findViewById(R.id.ReplyLayout);
                ReplyLayout2 =view.findViewById(R.id.ReplyLayout2);
                ReplyName1 =view.findViewById(R.id.ReplyName1);
                ReplyContent1 =view.findViewById(R.id.ReplyContent1);
                ReplyName2 =view.findViewById(R.id.ReplyName2);
                ReplyContent2 =view.findViewById(R.id.ReplyContent2);
                // Target of both the tap that opens a reply and one of the long-press listeners.
                ContentLayout = view.findViewById(R.id.ContentLayout);



            }
        }
    }
}
