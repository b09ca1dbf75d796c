/*
 * Shows the current user's replies as a paged list with pull-to-refresh and load-more. Both
 * gestures call getData, which sends cmd 225 for page NowPage with a page size of 10. Page 1
 * replaces ReplysData, later pages append to it, and then the adapter is notified. ListAdapter
 * reads ReplysData directly, and tapping a row opens its detail screen by cId. NowPage is shared
 * between the listeners and the callback, so it must still hold the requested page when the reply
 * arrives.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.ReplyListData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.view.WjHeadImgView;

import org.json.JSONException;

public class Reply_list_Activity extends BaseActivity {
    private ListView mFriend_listView;
    private ListAdapter mAdapter;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    int userId = 0;
    /**
     * One-based page counter: refresh resets it to 1, and load-more increments it before getData
     * reads it.
     */
    int NowPage = 1;

    /**
     * Holds every loaded item. It is null until the first page arrives, which the adapter's
     * getCount checks.
     */
    ReplyListData ReplysData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_list);
        // Falls back to the logged-in user's id when the intent has no userId extra, which needs
        // UserInfoData to already hold data.
        userId=getIntent().getIntExtra("userId",UserInfoData.getInstance().data.userId);
        initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);

        mRefreshLayout.autoRefresh();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NowPage=1;
                getData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. A failed load-more lowers it
                // again.
                NowPage++;
                getData();
            }
        });


    }


    private void setThemeColor(int primaryColor, int statusBarColor) {
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置状态栏颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }


    void getData() {
        final Gson gson = new Gson();
        try {
            // For NowPage 2 the sent data string is {"page":2,"pageSize":10}, embedded as text
            // inside the outer JSON.
            ServiceManager.CommonAPI("{\"cmd\":225,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":10}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String str) {
                    // The guard keeps the counter at 1 when a refresh of the first page fails, so
                    // it never drops to 0.
                    if (NowPage > 1) {
                        NowPage--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onComputeEnd(String jsonstr) throws JSONException {
                    Log.d("225json",jsonstr);
                    // Later pages append to the existing list: 10 items on page 1 plus 10 on page
                    // 2 give 20 rows. The first page replaces the whole object, dropping any pages
                    // loaded before.
                    if(NowPage>1)
                    {
                        for(int i=0;i<gson.fromJson(jsonstr, ReplyListData.class).data.size();i++)
                        {
                            ReplysData.data.add(gson.fromJson(jsonstr, ReplyListData.class).data.get(i));
                        }
                    }
                    else {
                        ReplysData = gson.fromJson(jsonstr, ReplyListData.class);
                    }
                    // Both finish calls run on every outcome, so the indicator of whichever
                    // gesture started the request stops.
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void initView() {

        initTitle(true, true, "我的评论", "", false, "");

        mFriend_listView =  findViewById(R.id.attentionlv);
        mFriend_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Reply_list_Activity.this, New_MessageDetailsActivity.class);
                // The click position indexes ReplysData.data directly, matching the rows built in
                // getView, and that item's cId is passed as the cid extra.
                intent.putExtra("cid", ReplysData.data.get(position).cId);
                startActivity(intent);
            }
        });
        mAdapter = new ListAdapter(this);
        mFriend_listView.setAdapter(mAdapter);
    }






    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Context ctext;
        Gson gson = new Gson();

        public ListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            ctext = context;
        }

        @Override
        public int getCount() {
            // Returns 0 before the first page arrives or when the reply had no data list, so
            // getView is never asked for rows while ReplysData is null.
            if (ReplysData != null && ReplysData.data != null) {
                return ReplysData.data.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position itself; row content is read from
            // ReplysData in getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHold hold = null;
            // like_item is inflated only for a new row, and its views are cached in a ViewHold
            // tag. Recycled rows reuse the tag and are rebound below.
            if (convertView == null) {
                hold = new ViewHold();
                convertView = inflater.inflate(R.layout.like_item, null);
                hold.head_photo = convertView.findViewById(R.id.head_photo);
                hold.NameTV = convertView.findViewById(R.id.NameTV);
                hold.TimeTV = convertView.findViewById(R.id.TimeTV);
                hold.ONameTV = convertView.findViewById(R.id.ONameTV);

                hold.OContentTV = convertView.findViewById(R.id.OContentTV);
                hold.ContentTV = convertView.findViewById(R.id.ContentTV);


                convertView.setTag(hold);
            } else {
                hold = (ViewHold) convertView.getTag();
            }
            hold.NameTV.setText(ReplysData.data.get(position).nickname);
            hold.ONameTV.setText(ReplysData.data.get(position).onickname);
            hold.TimeTV.setText(TimeUtil.getTimeFormatText(ReplysData.data.get(position).createTime));

            // The head view gets headImg, ruserId and vip_mode from the same item as the texts.
            hold.head_photo.SetHead(ReplysData.data.get(position).headImg, ReplysData.data.get(position).ruserId,ReplysData.data.get(position).vip_mode);
          hold.OContentTV.setText(ReplysData.data.get(position).ocontent);
            hold.ContentTV.setText(ReplysData.data.get(position).rcontent);

            return convertView;
        }

        public class ViewHold {

            private WjHeadImgView head_photo;
            TextView ONameTV;
            TextView NameTV,TimeTV,OContentTV,ContentTV;
        }

    }




}
