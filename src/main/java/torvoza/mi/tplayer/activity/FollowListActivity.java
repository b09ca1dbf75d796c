/*
 * Shows a paged list of fans fetched from the server with request command 110, in pages of 20. A
 * pull-to-refresh sets NowPage back to 1, and a load-more gesture moves it forward; both then call
 * getData. On success, the first page replaces fansData and later pages are appended to it.
 * initData then binds a fresh adapter that reads fansData directly, and on failure the page
 * counter is rolled back so the same page is asked for again.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Context;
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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.FansData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.listview.FansListItem;

import org.json.JSONException;

public class FollowListActivity extends BaseActivity {
    private ListView mFriend_listView;
    private ListAdapter mAdapter;
    private Dialog mDialog;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds the list built up across all loaded pages and the code of the latest response; the
     * adapter reads it directly.
     */
    FansData fansData;
    /**
     * One-based page number sent with each request. It is raised before a load-more and lowered
     * again if that request fails.
     */
    int NowPage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_fans_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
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
                // The counter goes up before the request so that getData asks for the next page;
                // the failure paths undo this.
                NowPage++;
                getData();
            }
        });
    }

    /**
     * The refresh header gets the primary color with a white accent. The status bar color is set
     * only on API 21 and above, where Window.setStatusBarColor exists.
     */
    private void setThemeColor(int colorPrimary, int colorPrimaryDark) {
        mRefreshLayout.setPrimaryColorsId(colorPrimary, android.R.color.white);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorPrimaryDark));
    }

    void getData(){
        Gson gson=new Gson();
        try {
            // The data field is itself a JSON-encoded string, so its quotes are escaped twice;
            // with NowPage 3 it carries {"page":3,"pageSize":20}.
            ServiceManager.CommonAPI("{\"cmd\":110,\"data\":\"{\\\"page\\\":"+NowPage+",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}",new CallBackBase(){
                @Override
                public void onComputeEnd(String dataString) throws JSONException {
                    // Later pages are appended to the already loaded list
                    if(NowPage>1&&fansData!=null&&fansData.data!=null){
                        // Keeps the code of this response so the check below judges the newest
                        // page, not the first one.
                        fansData.code=new Gson().fromJson(dataString,FansData.class).code;
                        // Appends the items of the new page in response order, so 20 loaded items
                        // plus a full page give 40.
                        for(int i=0;i<new Gson().fromJson(dataString,FansData.class).data.size();i++){
                            fansData.data.add(new Gson().fromJson(dataString,FansData.class).data.get(i));
                        }
                    }else {
                        // Page 1, or a later page with nothing loaded yet, replaces the whole
                        // list, so a refresh discards earlier pages.
                        fansData=gson.fromJson(dataString,FansData.class);
                    }
                    // Code 0 counts as success. Both finish calls run because either a refresh or
                    // a load-more may be in progress.
                    if(fansData.code==0) {
                        initData();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }else {
                        // Moving back one page makes the next load-more ask for the page that
                        // failed; page 1 is never lowered.
                        if(NowPage>1) NowPage--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Shows the msg field of the response as the error text.
                        ToastUtil.shortToast(FollowListActivity.this,new Gson().fromJson(dataString,FansData.class).msg);
                    }
                }
                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                @Override
                public void onErrorlCallBack(String msg){
                    // Rolls back the page counter on an error callback, as a failed result code
                    // does above.
                    if(NowPage>1) NowPage--;
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    private void initView() {
        initTitle(true, true, "我的粉丝", "", false, "");
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.conversation_head_view, null);
        mFriend_listView = (ListView) findViewById(R.id.listview);
    }
    private void initData() {
        // A new adapter is created on every successful load, so the list view rebinds to the
        // current fansData.
        mAdapter = new ListAdapter(mContext);
        mFriend_listView.setAdapter(mAdapter);
        mFriend_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position);
            }
        });
    }
    /**
     * Counts rows from the shared fansData list; getItem and getItemId both return the position
     * itself.
     */
    private class ListAdapter extends BaseAdapter {

        private LayoutInflater listContainer;
        Context ctext;
        FansListItem vertView;
        public ListAdapter(Context ctext) {
            listContainer = LayoutInflater.from(ctext);
            this.ctext=ctext;
        }

        @Override
        public int getCount() {
            // Reports 0 rows before the first successful load, or when the response had no data
            // list.
            if(fansData==null||fansData.data==null){
                return 0;
            }else{
                return fansData.data.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }
    }
}
