/*
 * Shows a paged list of fans for the current account, with pull-to-refresh and load-more. onCreate
 * finds the views and requests the first page. It then wires the refresh header to reset NowPage
 * to 1 and the load-more footer to increase it, and both call getData. getData sends a request for
 * page NowPage, 20 rows per page, through ServiceManager.CommonAPI. Its callback replaces or
 * extends the shared fansData and then builds a new adapter that reads from it. Each callback
 * branch stops both the refresh and load-more animations.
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
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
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

public class MyFansListActivity extends BaseActivity {
    private Dialog mDialog;
    private ListView mFriend_listView;
    private ListAdapter mAdapter;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    /**
     * The page number sent to the server, starting at 1. Refresh resets it, load-more raises it
     * before the request, and the error callback lowers it again so the next attempt asks for the
     * same page.
     */
    int NowPage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_fans_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initView();
        // The first request is sent here. The refresh listeners below only fire on later user
        // gestures.
        getData();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // Shows the refresh header while the first request is running. finishRefresh in the
        // callback closes it.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the callback replace fansData instead of appending to
                // it.
                NowPage=1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request. A failed request lowers it back in onErrorlCallBack.
                NowPage++;
                getData();
            }
        });
    }

    /**
     * Holds every page loaded so far and is read directly by the adapter. It stays null until the
     * first reply is parsed.
     */
    FansData fansData;
    private void setThemeColor(int primaryColor, int statusBarColor) {
        // The second colour, white, is the accent colour used with the primary colour for the
        // refresh header and footer.
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);//全局设置主题颜色
        // Window.setStatusBarColor only exists from API 21, so older devices keep the translucent
        // status bar set in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置statusBar 颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(this,statusBarColor));
        }
    }
    void getData()
    {
        final Gson gson =new Gson();
        try {
            // The data field is itself a JSON string, so its inner quotes are escaped twice. For
            // NowPage=2 it carries {"page":2,"pageSize":20}.
            ServiceManager.CommonAPI("{\"cmd\":" +
                    "111" +
                    ",\"data\":\"{\\\"page\\\":"+NowPage+",\\\"pageSize\\\":"+20+"}\",\"time\":1,\"sign\":\"\"}",new CallBackBase(){
                @Override
                public void onComputeEnd(String data) throws JSONException {
                    L.d(data);
                    // Appending needs an already loaded list. On page 1, or when nothing is loaded
                    // yet, the reply replaces fansData outright. For example, 40 loaded rows plus
                    // a third page of 20 gives 60.
                    if(NowPage>1&&fansData!=null&&fansData.data!=null){//加载更多时
                        FansData more=new Gson().fromJson(data,FansData.class);
                        // The newest page's code overwrites the stored one, so the success check
                        // below judges only this reply.
                        fansData.code=more.code;
                        // The null check sits in the loop condition, so a page without a list adds
                        // nothing and keeps the rows already loaded.
                        for(int i=0;more.data!=null&&i<more.data.size();i++)
                        {
                            fansData.data.add(more.data.get(i));
                        }
                    }else{
                        fansData=gson.fromJson(data,FansData.class);
                    }
                    // Code 0 means success. A new adapter is attached so the list re-reads the
                    // whole of fansData, including appended rows.
                    if(fansData.code==0) {
                        initData();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                    else
                    {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The raw reply is parsed again only to read its msg for the toast.
                        ToastUtil.shortToast(MyFansListActivity.this,new Gson().fromJson(data,FansData.class).msg);
                    }
                }

                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String error) {
                    // Only pages above 1 are rolled back, which keeps NowPage at 1 or more.
                    if(NowPage>1){
                        NowPage--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView(){
        initTitle(true,true,"我的粉丝","",false,"");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        layoutInflater.inflate(R.layout.conversation_head_view,null);
        mFriend_listView = (ListView)findViewById(R.id.listview);
    }
    /**
     * Runs after every successful reply. It replaces the adapter and the click listener each time.
     */
    private void initData(){
        mAdapter = new ListAdapter(mContext);
        mFriend_listView.setAdapter(mAdapter);
        mFriend_listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position);
            }
        });
    }
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater listContainer;           //视图容器
        Context context;
        FansListItem vertView;

        public ListAdapter(Context context) { //创建视图容器
            this.listContainer = LayoutInflater.from(context);
            this.context = context;
        }

        /**
         * Reads the shared fansData directly. The count is 0 before the first reply or when the
         * reply had no list.
         */
        public int getCount() {
            if(fansData!=null&&fansData.data!=null) {

                return fansData.data.size();

            }
            else {
                return 0;
            }
        }

        /**
         * Returns the position itself, not the fan record.
         */
        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }

    }
}
