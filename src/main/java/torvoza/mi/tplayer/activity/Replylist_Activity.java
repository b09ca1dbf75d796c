/*
 * Shows one head comment, passed in through the intent under "data", above a paged list of its
 * replies fetched from the server, and lets the user reply, like and delete. Row 0 of the list is
 * always the head comment, and row n shows relpyData.data[n-1], so click, render and menu code all
 * subtract one. Refresh and load-more share NowPage and relpyData through getData. Item clicks set
 * ReplyLz and the reply* fields, and the input dialog later calls back into sendComment, which
 * reads them to pick the target. Every request is a hand-built JSON envelope whose data field is
 * itself an escaped JSON string, sent through ServiceManager.CommonAPI.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageRelpyData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.BottomDialog;
import torvoza.mi.tplayer.view.CommentDialogFragment;
import torvoza.mi.tplayer.view.WjHeadImgView;

import org.json.JSONException;

/**
 * Registers itself as the comment dialog's send listener, so text typed in CommentDialogFragment
 * arrives in sendComment.
 */
public class Replylist_Activity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {
    private ListView mFriend_listView;
    private Context mContext;
    private ListAdapter mAdapter;

    private RefreshLayout mRefreshLayout;
    CommentDialogFragment dialogFragment;
    /**
     * Stays null until the first page response is parsed, and the adapter reports zero rows while
     * it is null. Page 1 replaces it and later pages append to its list.
     */
    CommunityMessageRelpyData.RelpyData relpyData;
    int userId = 0;
    /**
     * One-based page counter: set to 1 on pull-to-refresh, incremented before each load-more
     * request, and stepped back on a failed load-more so the same page is asked for again.
     */
    int NowPage = 1;
    /**
     * Read from the intent extras (default 0), sent in every page request, and copied into the cId
     * of replies added locally.
     */
    int cid = 0;
    int ccid = 0;
    /**
     * Head comment taken from the intent; onCreate reads its nickname straight away, so the extra
     * has to be present. Like toggles change its isLike and likeNum in place.
     */
    CommunityMessageRelpyData.CommentClass LzData;
    /**
     * Chooses the sendComment branch: true replies to the head comment, false replies to the reply
     * whose ids were stored by the last item click.
     */
    boolean ReplyLz = true;
    /**
     * Target of a reply to a reply, filled from relpyData.data[position-1] when a non-header row
     * is clicked.
     */
    int replyUserId = 0;
    int replyId = 0;
    String replyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replylist);
        initView();
        // Looked up after initView and before setThemeColor, which calls straight into this field.
        mRefreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);//下拉的时候是否改变内容位置（DisplayListener）
        mRefreshLayout.autoRefresh();
        cid = getIntent().getIntExtra("cid",0);
        ccid = getIntent().getIntExtra("ccid",0);
        LzData = (CommunityMessageRelpyData.CommentClass)getIntent().getSerializableExtra("data");

        // Pull-to-refresh starts again from page 1, so getData replaces the whole list rather than
        // appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            NowPage = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. If the request fails,
                // onErrorlCallBack rolls it back.
                NowPage++;
                getData();
            }
        });
        // The comment button and the hint text below both open the input dialog aimed at the head
        // comment.
        RelativeLayout comment_btn =(RelativeLayout) findViewById(R.id.comment_btn);

        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyLz = true;//直接回复楼主
                showCommentInputDialog("",LzData.nickname);
            }
        });
        TextView comment_text = findViewById(R.id.comment_text);
        // Shows the head comment's author as the reply hint, e.g. "回复:" followed by
        // LzData.nickname.
        comment_text.setText("回复:"+LzData.nickname);
        comment_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyLz = true;//直接回复楼主
                showCommentInputDialog("",LzData.nickname);
            }
        });
    }
    /**
     * Opens a fresh input dialog. Passing an empty commentText makes the hint "回复:" plus LzName,
     * which is how every caller in this class uses it.
     */
    private void showCommentInputDialog(String commentText,String LzName) {
        if(TextUtils.isEmpty(commentText)){
            commentText = "回复:" + LzName;
        }
        // Any dialog still attached under the same tag is removed in the same transaction, so only
        // one input dialog is ever showing.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        dialogFragment = CommentDialogFragment.newInstance(commentText);
        dialogFragment.show(ft, "InputDialogFragment");
        // The listener is set after show, and it routes the send action back to sendComment here.
        dialogFragment.setDialogListener(this);
    }
    /**
     * Colours the refresh header with the primary colour on white, and the status bar with the
     * accent colour.
     */
    private void setThemeColor(int primaryColorId, int accentColorId) {
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);//全局设置主题颜色
        // Window.setStatusBarColor only exists from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, accentColorId));//设置statusbar颜色
        }
    }
    /**
     * Requests page NowPage (page size 20) of replies for cid and ccid. Page 1 replaces relpyData
     * and later pages are appended. Both refresh and load-more indicators are always finished,
     * because either one may have started the call.
     */
    void getData(){
        Gson gson = new Gson();
        try {
            // The inner object is written with escaped quotes, because the server expects data as
            // a string. For NowPage 2, cid 5 and ccid 7 the data value decodes to
            // {"page":2,"pageSize":20,"cid":5,"ccId":7}.
            String sendString = "{\"cmd\":219,"+
                    "\"data\":\"{\\\"page\\\":"+ NowPage+",\\\"pageSize\\\":20,\\\"cid\\\":"+cid+",\\\"ccId\\\":"+ccid+"}\""+
                    ",\"time\":1,\"sign\":\"\"}";
            Log.d("219json",sendString);
            ServiceManager.CommonAPI(sendString, new CallBackBase() {
                @Override
                public void onComputeEnd(String result) throws JSONException {
                    Log.d("219json",result);
                    // Later pages add their entries to the end of the existing list, which keeps
                    // the list in page order as load-more goes forward.
                    if(NowPage >1){
                        for (int i = 0;i<gson.fromJson(result, CommunityMessageRelpyData.RelpyData.class).data.size();i++) {
                            relpyData.data.add(gson.fromJson(result, CommunityMessageRelpyData.RelpyData.class).data.get(i));
                        }
                    }else {
                        // Page 1 (refresh) swaps in the parsed object whole, dropping any replies
                        // appended by earlier pages or by sendComment.
                        relpyData = gson.fromJson(result, CommunityMessageRelpyData.RelpyData.class);
                    }
                    // Redraw after either branch so getCount sees the new size, which includes the
                    // extra header row.
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String err) {
                    // Only load-more pages are rolled back, e.g. a failed request for page 3 sets
                    // NowPage to 2 again so the next pull asks for page 3 once more; page 1 stays
                    // at 1.
                    if(NowPage > 1){
                        NowPage--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the title bar, wires row clicks to the reply target, and attaches the adapter, which
     * stays empty until relpyData arrives.
     */
    private void initView() {
        initTitle(true, true, "回复", "", false, "");
        mFriend_listView = (ListView) findViewById(R.id.attentionlv);
        mFriend_listView.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                                    {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                                                int position, long arg3) {
                                                            // Defaults to a reply-to-reply target. Only the
                                                            // header branch below switches it back to the head
                                                            // comment.
                                                            ReplyLz = false;
                                                            // Row 0 is the head comment, so a click on row 3
                                                            // targets relpyData.data[2], taking its reId, userId
                                                            // and nickname for sendComment.
                                                            if(position > 0){
                                                                replyId = relpyData.data.get(position-1).reId;
                                                                replyUserId = relpyData.data.get(position-1).userId;
                                                                replyName = relpyData.data.get(position-1).nickname;
                                                                Log.d("216json=1",replyId+"=="+replyUserId);
                                                                showCommentInputDialog("",relpyData.data.get(position-1).nickname);
                                                            }else {
                                                                ReplyLz = true;
                                                                showCommentInputDialog("",LzData.nickname);
                                                            }
                                                        }
                                                    }

        );
        mAdapter = new ListAdapter(this);
        mFriend_listView.setAdapter(mAdapter);
    }

    // 将评论内容转义后嵌入 data 字段（data 本身是一段 JSON 字符串）
    private String escapeContent(Gson gson, String text) {
        String quoted = gson.toJson(gson.toJson(text));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Called by CommentDialogFragment with the typed text. It posts a reply either to the head
     * comment or to the selected reply. On success it appends a locally built reply row instead of
     * fetching the list again.
     */
    @Override
    public void sendComment(CommentDialogFragment dialog, String inputText) {
        Gson gson=new Gson();
        if (dialogFragment != null) {
            if(ReplyLz){
                // A reply to the head comment names the head comment's ids and its author as
                // rUserid, and carries no reid.
                String sendString = "{\"cmd\":216,"+
                        "\"data\":\"{\\\"cId\\\":"+LzData.cId+",\\\"ccId\\\":"+LzData.ccId+",\\\"rUserid\\\":"+LzData.userId+",\\\"content\\\":"+escapeContent(gson, inputText)+"}\""+
                        ",\"time\":1,\"sign\":\"\"}";
                // Blocking loading dialog shown for the whole request and dismissed in the success
                // and error paths.
                final Dialog dialog2 = DialogCreator.createLoadingDialog(this, getString(R.string.jmui_loading));
                dialog2.show();
                try{
                ServiceManager.CommonAPI(sendString, new CallBackBase() {
                    @Override
                    public void onComputeEnd(String result)throws JSONException {
                        Log.d("216json",result);
                        CommonNoData.CommonIntData outRegister_Data = gson.fromJson(result, CommonNoData.CommonIntData.class);
                        dialog2.dismiss();
                        // A code of 0 is taken as success, and data holds the new reply's id. Any
                        // other code shows the server's msg and leaves the input dialog open so
                        // the text can be sent again.
                        if(outRegister_Data.code == 0) {
                            // Builds the new row from the returned id and the logged-in user's
                            // profile, so it shows without a reload. It stays only until the next
                            // refresh replaces the list.
                            CommunityMessageRelpyData.RelpyClass rc= new CommunityMessageRelpyData.RelpyClass() ;
                            rc.cId = cid;
                            rc.reId = outRegister_Data.data;
                            rc.content = inputText;
                            rc.userId = UserInfoData.getInstance().data.userId;
                            rc.nickname = UserInfoData.getInstance().data.nickname;
                            rc.headImg = UserInfoData.getInstance().data.headImg;
                            rc.sex = UserInfoData.getInstance().data.sex;
                            // The addressee name for a head reply is the head comment's author.
                            rc.ruserName = LzData.nickname;
                            relpyData.data.add(rc);
                            dialogFragment.dismiss();
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.shortToast(Replylist_Activity.this, outRegister_Data.msg);
                            dialog2.dismiss();
                        }
                    }

                    @Override
                    public void onNormalCallBack() {

                    }

                    @Override
                    public void onErrorlCallBack(String err) {
                        ToastUtil.shortToast(Replylist_Activity.this,err);
                        dialog2.dismiss();
                    }
                });
                }catch (Exception e){
                e.printStackTrace();
                }
            }else {
                // A reply to a reply adds reid and sets rUserid to the ids stored when that row
                // was clicked.
                String sendString = "{\"cmd\":216," +
                        "\"data\":\"{\\\"cId\\\":" + LzData.cId + ",\\\"ccId\\\":" + LzData.ccId + ",\\\"rUserid\\\":" + replyUserId + ",\\\"reid\\\":" + replyId + ",\\\"content\\\":" + escapeContent(gson, inputText) + "}\"" +
                        ",\"time\":1,\"sign\":\"\"}";
                Log.d("216json=1", sendString);
                final Dialog dialog2 = DialogCreator.createLoadingDialog(this, getString(R.string.jmui_loading));
                dialog2.show();
                try {
                    ServiceManager.CommonAPI(sendString, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String result) throws JSONException {
                            Log.d("209json=", result);
                            CommonNoData.CommonIntData outRegister_Data = gson.fromJson(result, CommonNoData.CommonIntData.class);
                            dialog2.dismiss();
                            if (outRegister_Data.code == 0) {
                                CommunityMessageRelpyData.RelpyClass rc= new CommunityMessageRelpyData.RelpyClass() ;
                                rc.cId = cid;
                                rc.reId = outRegister_Data.data;
                                rc.content = inputText;
                                rc.userId = UserInfoData.getInstance().data.userId;
                                rc.nickname = UserInfoData.getInstance().data.nickname;
                                rc.headImg = UserInfoData.getInstance().data.headImg;
                                rc.sex = UserInfoData.getInstance().data.sex;
                                // The addressee name comes from replyName, set by the row click
                                // that chose this target.
                                rc.ruserName = replyName;
                                relpyData.data.add(rc);
                                dialogFragment.dismiss();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.shortToast(Replylist_Activity.this, outRegister_Data.msg);
                                dialog2.dismiss();
                            }
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String err) {
                            ToastUtil.shortToast(Replylist_Activity.this, err);
                            dialog2.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Adapts the head comment plus relpyData.data to comment_item rows. It reads the activity's
     * fields directly, so it draws whatever state getData and sendComment last left.
     */
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Gson gson = new Gson();
        Context ctext;
        public ListAdapter(Context context){

            inflater = LayoutInflater.from(context);
            ctext = context;
        }

        @Override
        public int getCount() {
            // One extra row for the head comment at position 0. With no data loaded the count is
            // 0, so the head comment only appears once the first page arrives.
            if(relpyData != null&&relpyData.data!=null)
            return relpyData.data.size() + 1;
            else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a data object. Row clicks read relpyData
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Caches the row's child views in the view tag, so recycled rows skip findViewById.
         */
        public class ViewHold{
            private WjHeadImgView head_photo;
            private TextView NameTV;
            private TextView TimeTV;// 时间
            public LinearLayout layoutanim;
            private ImageView gallery_sex;
            private LinearLayout Line;
            private LinearLayout LineMin;
            private TextView likeNumTV;
            private ImageView zan_btn;
            private LinearLayout ReplyLayout;
            private TextView contentTV;
            public LinearLayout ContentLayout;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final ViewHold holder;
            if (convertView == null) {
                holder = new ViewHold();
                // New rows are inflated once and have ReplyLayout hidden at creation time only.
                view = inflater.inflate(R.layout.comment_item, null);
                holder.NameTV = (TextView)view.findViewById(R.id.NameTV);
                holder.head_photo = (WjHeadImgView) view.findViewById(R.id.head_photo);
                holder.TimeTV = (TextView)view.findViewById(R.id.TimeTV);
                holder.gallery_sex = (ImageView) view.findViewById(R.id.gallery_sex);
                holder.contentTV = (TextView) view.findViewById(R.id.contentTV);
                holder.ReplyLayout = (LinearLayout) view.findViewById(R.id.ReplyLayout);
                holder.Line = (LinearLayout) view.findViewById(R.id.Line);//竖线
                holder.ReplyLayout.setVisibility(View.GONE);
                holder.LineMin = (LinearLayout) view.findViewById(R.id.LineMin);//竖线
                holder.likeNumTV = (TextView)view.findViewById(R.id.likeNumTV);
                holder.zan_btn = (ImageView) view.findViewById(R.id.zan_btn);//点赞
                holder.layoutanim = (LinearLayout)view.findViewById(R.id.layoutanim);
                holder.ContentLayout = (LinearLayout)view.findViewById(R.id.ContentLayout);
                view.setTag(holder); // 存储数据
            } else {
                holder = (ViewHold) convertView.getTag();
                view = convertView;

            }
            // Header row: drawn entirely from LzData, with the long vertical line showing and the
            // short one hidden.
            if(position == 0){
                holder.Line.setVisibility(View.VISIBLE);
                holder.LineMin.setVisibility(View.GONE);//竖线
                // isLike 0 shows the empty like icon and any other value shows the selected one.
                // The count text is the same in both cases.
                if(LzData.isLike == 0){
                    holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                    holder.likeNumTV.setText(""+LzData.likeNum);
                }else {
                    holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                    holder.likeNumTV.setText(""+LzData.likeNum);
                }
                holder.head_photo.SetHead(LzData.headImg,LzData.userId,LzData.vip_mode);
                if(relpyData!=null&&relpyData.data!=null){
                    // A sex of "男" shows the man icon. Any other value, including null, shows the
                    // woman icon.
                    if(LzData.sex!=null) {
                        if (LzData.sex.equals("男")) {
                            holder.gallery_sex.setBackgroundResource(R.mipmap.man);
                        } else {
                            holder.gallery_sex.setBackgroundResource(R.mipmap.woman);
                        }
                    }else {
                        holder.gallery_sex.setBackgroundResource(R.mipmap.woman);
                    }
                }
                holder.TimeTV.setText(TimeUtil.getTimeFormatText(LzData.createTime));
                holder.NameTV.setText(LzData.nickname);
                holder.contentTV.setText(LzData.content);
                holder.likeNumTV.setText(""+LzData.likeNum);
                final ViewHold finalHolder = holder;
                holder.zan_btn.setOnClickListener(new View.OnClickListener() {//点赞
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        String sendString;
                        // Sends status 2 when the head comment is already liked and 1 otherwise,
                        // with typ 1, under cmd 222 with the head comment's cId and ccId.
                        if(LzData.isLike == 1){
                            sendString = "{\"cmd\":222,"+
                                    "\"data\":\"{\\\"cId\\\":"+LzData.cId+",\\\"ccId\\\":"+LzData.ccId+",\\\"ouserId\\\":"+ LzData.userId+",\\\"status\\\":2,\\\"typ\\\":1}\""+
                                    ",\"time\":1,\"sign\":\"\"}";
                        }else {
                            sendString = "{\"cmd\":222,"+
                                "\"data\":\"{\\\"cId\\\":"+LzData.cId+",\\\"ccId\\\":"+LzData.ccId+",\\\"ouserId\\\":"+ LzData.userId+",\\\"status\\\":1,\\\"typ\\\":1}\""+
                                ",\"time\":1,\"sign\":\"\"}";
                        }

                        Log.d("route222",sendString);
                        try{
                            ServiceManager.CommonAPI(sendString, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String result) throws JSONException {
                                    L.d(result);
                                    CommonNoData outRegister_Data = gson.fromJson(result, CommonNoData.class);
                                    // Local state flips only after a code-0 reply, and it reads
                                    // isLike at response time. For example, liked with 4 likes
                                    // becomes unliked with 3, and the captured holder's icon and
                                    // count are updated.
                                    if(outRegister_Data.code == 0){
                                        if(LzData.isLike == 0){
                                            LzData.isLike = 1;
                                            LzData.likeNum = LzData.likeNum+1;
                                            finalHolder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                            finalHolder.likeNumTV.setText(""+LzData.likeNum);
                                        }else {
                                            LzData.isLike = 0;
                                            finalHolder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                            LzData.likeNum = LzData.likeNum-1;
                                            finalHolder.likeNumTV.setText(""+LzData.likeNum);
                                        }
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onErrorlCallBack(String err) {

                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                // Reply rows use relpyData.data[position-1] for the avatar, like state, sex icon,
                // time and name.
                holder.head_photo.SetHead(relpyData.data.get(position-1).headImg,relpyData.data.get(position-1).userId,relpyData.data.get(position-1).vip_mode);
                if(relpyData.data.get(position-1).isLike == 0){
                    holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                    holder.likeNumTV.setText(""+relpyData.data.get(position-1).likeNum);
                }else {
                    holder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                    holder.likeNumTV.setText(""+relpyData.data.get(position-1).likeNum);
                }
                if(relpyData!=null && relpyData.data!=null){
                    if(relpyData.data.get(position-1).sex!=null) {
                        if (relpyData.data.get(position-1).sex.equals("男")) {
                            holder.gallery_sex.setBackgroundResource(R.mipmap.man);
                        } else {
                            holder.gallery_sex.setBackgroundResource(R.mipmap.woman);
                        }
                    }else {
                        holder.gallery_sex.setBackgroundResource(R.mipmap.woman);
                    }
                }
                holder.TimeTV.setText(TimeUtil.getTimeFormatText(relpyData.data.get(position-1).createTime));
                holder.NameTV.setText(relpyData.data.get(position-1).nickname);
                // When reply_to_reid differs from the head comment author's userId, the text gets
                // a "回复" name ":" prefix, e.g. 回复Ann:hello. Otherwise only the content is shown.
                if(relpyData.data.get(position-1).reply_to_reid != LzData.userId) {
                    holder.contentTV.setText("回复" + relpyData.data.get(position - 1).ruserName + ":" + relpyData.data.get(position - 1).content);
                }else {
                    holder.contentTV.setText(relpyData.data.get(position - 1).content);
                }
                // A long press on either the outer layout or the content opens the delete menu for
                // this reply. Header rows attach no long-press listener.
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

                holder.likeNumTV.setText(""+relpyData.data.get(position-1).likeNum);
                final ViewHold finalHolder = holder;
                holder.zan_btn.setOnClickListener(new View.OnClickListener() {//点赞
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        String sendString;
                        // Like toggles on replies use cmd 223 and identify the reply by cId and
                        // reId, with status 2 to unlike and 1 to like, the same as for the header.
                        if(relpyData.data.get(position-1).isLike == 1){
                            sendString = "{\"cmd\":223,"+
                                    "\"data\":\"{\\\"cId\\\":"+relpyData.data.get(position-1).cId+",\\\"reId\\\":"+relpyData.data.get(position-1).reId+",\\\"ouserId\\\":"+ relpyData.data.get(position-1).userId+",\\\"status\\\":2,\\\"typ\\\":1}\""+
                                    ",\"time\":1,\"sign\":\"\"}";
                        }else {
                            sendString = "{\"cmd\":223,"+
                                    "\"data\":\"{\\\"cId\\\":"+relpyData.data.get(position-1).cId+",\\\"reId\\\":"+relpyData.data.get(position-1).reId+",\\\"ouserId\\\":"+ relpyData.data.get(position-1).userId+",\\\"status\\\":1,\\\"typ\\\":1}\""+
                                    ",\"time\":1,\"sign\":\"\"}";
                        }

                        Log.d("route222",sendString);
                        try{
                            ServiceManager.CommonAPI(sendString, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String result) throws JSONException {
                                    Log.d("222json",result);
                                    CommonNoData outRegister_Data = gson.fromJson(result, CommonNoData.class);
                                    // As with the header, the reply object is changed in place
                                    // only after success, and the row captured when the listener
                                    // was set is updated.
                                    if(outRegister_Data.code == 0){
                                        if(relpyData.data.get(position-1).isLike == 0){
                                            relpyData.data.get(position-1).isLike = 1;
                                            relpyData.data.get(position-1).likeNum = relpyData.data.get(position-1).likeNum+1;
                                            finalHolder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                            finalHolder.likeNumTV.setText(""+relpyData.data.get(position-1).likeNum);
                                        }else {
                                            relpyData.data.get(position-1).isLike = 0;
                                            finalHolder.zan_btn.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                            relpyData.data.get(position-1).likeNum = relpyData.data.get(position-1).likeNum-1;
                                            finalHolder.likeNumTV.setText(""+relpyData.data.get(position-1).likeNum);
                                        }
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onErrorlCallBack(String err) {

                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }


            return view;
        }

        /**
         * Opens a bottom menu for the reply at list position "position". Confirming it deletes
         * that reply on the server and then reloads the list.
         */
        void ShowMenu(final int position){
            // Converts the list position to a data index, skipping the header row: position 4
            // gives relpyData.data[3].
            int finalPosition = position-1;
            BottomDialog dialog = new BottomDialog(Replylist_Activity.this);
            // title1 is hidden unless the reply was written by the logged-in user.
            if (relpyData.data.get(finalPosition).userId != UserInfoData.getInstance().data.userId) {
                dialog.title1.setVisibility(View.GONE);
            }
            dialog.callback = new CallBackBase() {
                @Override
                public void onComputeEnd(String result) throws JSONException {

                }

                // The dialog calls onNormalCallBack when its action is chosen, and that sends cmd
                // 217 with the reply's reId.
                @Override
                public void onNormalCallBack() {
                    String sendString;
                    sendString = "{\"cmd\":217,"+
                            "\"data\":\"{\\\"reid\\\":"+ relpyData.data.get(finalPosition).reId+"}\""+
                            ",\"time\":1,\"sign\":\"\"}";
                    try{
                        ServiceManager.CommonAPI(sendString, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String result) throws JSONException {
                                Log.d("json",result);
                                if(new Gson().fromJson(result, CommonNoData.class).code == 0){
                                    // Removes the row locally and then triggers a refresh, which
                                    // reloads page 1 and replaces relpyData, so the list ends up
                                    // matching the server.
                                    relpyData.data.remove(finalPosition) ;
                                    mRefreshLayout.autoRefresh();
                                    Toast.makeText(Replylist_Activity.this,"刪除成功", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }else {
                                    ToastUtil.shortToast(Replylist_Activity.this,new Gson().fromJson(result, CommonNoData.class).msg);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onErrorlCallBack(String err) {
                                ToastUtil.shortToast(Replylist_Activity.this,err);
                                dialog.dismiss();
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorlCallBack(String err) {

                }
            };
            dialog.show();
        }
    }
}
