/*
 * Shows a paged list of fans for the user given by the "userId" extra, falling back to the
 * logged-in account, with pull-to-refresh and load-more. initView picks the title, attaches a
 * click handler and creates the single adapter. The refresh and load-more listeners adjust NowPage
 * and call getData. getData sends a request for page NowPage, 20 rows per page, for userId. Its
 * callback replaces or extends the shared fansData and then notifies the adapter, which reads
 * fansData directly. Tapping a row opens AboutOther for that fan.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.FansData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.view.WjHeadImgView;

import org.json.JSONException;

public class MyfansActivity extends BaseActivity {
    private Dialog mDialog;
    private ListView mFriend_listView;
    private ListAdapter mAdapter;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    /**
     * The page number sent to the server, starting at 1. Load-more raises it before the request,
     * and a failed or empty append lowers it again.
     */
    int NowPage=1;
    /**
     * The user whose fans are listed. It is read from the intent before initView, because the
     * title depends on it.
     */
    int userId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_myfans_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Defaults to the logged-in account, so UserInfoData.getInstance().data must already be
        // loaded when this screen opens.
        userId = getIntent().getIntExtra("userId", UserInfoData.getInstance().data.userId);
        initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // onCreate sends no request itself. Data only arrives through the refresh and load-more
        // listeners below.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                NowPage=1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                NowPage++;
                getData();
            }
        });
    }
/**
 * Holds every page loaded so far and is shared with the adapter and the click handler. It may be
 * null before the first reply or if page 1 parses to null.
 */
FansData fansData;
    private void setThemeColor(int primaryColor, int statusBarColor) {
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);//全局设置主题颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置statusBar 颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(this,statusBarColor));
        }
    }
    void getData()
    {
        final Gson gson =new Gson();
        try {
            // The data field is itself a JSON string, so its inner quotes are escaped twice. For
            // page 2 and userId 7 it carries {"page":2,"pageSize":20,"userId":7}.
            ServiceManager.CommonAPI("{\"cmd\":" +
                    "111" +
                    ",\"data\":\"{\\\"page\\\":"+NowPage+",\\\"pageSize\\\":"+20+",\\\"userId\\\":"+userId+"}\",\"time\":1,\"sign\":\"\"}",new CallBackBase(){
                @Override
                public void onComputeEnd(String data) throws JSONException {
                    L.d(data);
                    // The reply is parsed once and used by both branches below.
                    FansData reply=gson.fromJson(data,FansData.class);
                    // Appending needs both the reply list and an existing list. If either is
                    // missing, NowPage is lowered so the next load-more asks for the same page
                    // again.
                    if(NowPage>1){//加载更多时
                        if(reply!=null&&reply.data!=null&&fansData!=null&&fansData.data!=null){
                            for(int i=0;i<reply.data.size();i++)
                            {
                                fansData.data.add(reply.data.get(i));
                            }
                        }else{
                            NowPage--;
                        }
                    }else{
                        // Page 1 replaces everything, which drops any rows appended earlier.
                        fansData=reply;
                    }

                    // The adapter reads fansData directly, so a notify is enough here and no new
                    // adapter is needed.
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
                public void onErrorlCallBack(String error) {
                    // Only pages above 1 are rolled back, which keeps NowPage at 1 or more.
                    if(NowPage>1)NowPage--;
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView(){
        // The title depends on whether the listed user is the logged-in account.
        if(userId==UserInfoData.getInstance().data.userId)
        initTitle(true,true,"我的粉丝","",false,"");
        else initTitle(true,true,"他的粉丝","",false,"");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        layoutInflater.inflate(R.layout.conversation_head_view,null);
        mFriend_listView = (ListView)findViewById(R.id.listview);

        mFriend_listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(MyfansActivity.this, AboutOther.class);
                // The row position indexes fansData.data directly, because getCount returns that
                // list's size. The fan's userId is passed under the key "idData".
                intent.putExtra("idData",fansData.data.get(position).userId);
                startActivity(intent);
            }
        });
        // Created once. Later replies only call notifyDataSetChanged on it.
        mAdapter = new ListAdapter(mContext);
        mFriend_listView.setAdapter(mAdapter);
    }



    private class ListAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater inflater;

        public ListAdapter(Context context){

            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            if(fansData!=null&&fansData.data!=null){
                return fansData.data.size();
            }else {
                return 0;
            }
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Reuses a recycled row when one is given, taking its cached views from the tag, and
         * inflates fans_item only for new rows.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHold vh;
            if(convertView == null){
                vh = new ViewHold();
                convertView = inflater.inflate(R.layout.fans_item,null);
                vh.text1 = (TextView)convertView.findViewById(R.id.NameTV);
    vh.head_photo = (WjHeadImgView)convertView.findViewById(R.id.head_photo);
         convertView.setTag(vh);
            }else{
                vh = (ViewHold)convertView.getTag();
            }

            // Every row is refilled from fansData, because a recycled row still shows the data of
            // its earlier position.
            vh.text1.setText(fansData.data.get(position).nickname);
            vh.head_photo.SetHead(fansData.data.get(position).headImg,fansData.data.get(position).attentionUserId,
                    fansData.data.get(position).vip_mode);
            return convertView;
        }
        /**
         * Caches a row's name text and head image view so findViewById runs once per inflated row.
         */
        public class ViewHold{
            private TextView text1;
            private WjHeadImgView head_photo;
        }
    }



}
