/*
 * Paged admin list of banned web addresses, with pull-to-refresh, load-more, adding and deleting
 * of entries. Refresh resets NowPage to 1 and load-more increments it. getData then requests that
 * page with 20 entries per page, replacing mBanUrlData on page 1 and appending to it on later
 * pages. ListAdapter renders mBanUrlData directly and shows nothing while it is still null.
 * Tapping a row asks for confirmation, and DelUrl removes the entry on the server and, on success,
 * from the local list.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.BanUrlData;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.AddUrlDalog;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;

import org.json.JSONException;

public class BanUrlManager_Activity extends BaseActivity {
    int userId = 0;
    private ListView mFriend_listView;
    private ListAdapter mAdapter;
    /**
     * Null until the first page arrives. The adapter, the append branch of getData and DelUrl all
     * read this same object.
     */
    BanUrlData mBanUrlData;
    private RefreshLayout mRefreshLayout;
    /**
     * 1-based number of the page being requested. It is moved before the request and rolled back
     * on error, so a failed load-more can be retried on the same page.
     */
    int NowPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_newchat_web);
        userId = getIntent().getIntExtra("userId", UserInfoData.getInstance().data.userId);

        initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NowPage = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. onErrorlCallBack undoes it, while a normal
                // callback without a result leaves it advanced.
                NowPage++;
                getData();
            }
        });

        findViewById(R.id.add_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AddUrlDalog(BanUrlManager_Activity.this, true).show();
            }
        });
    }


    private void setThemeColor(int primaryColor, int statusBarColor) {
        // The header uses the given color as primary and white as accent.
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);
        // The status bar color can only be set from Lollipop on; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }

    void getData() {
        final Gson gson = new Gson();
        try {
            // data is itself JSON written as an escaped string, so page 2 sends
            // {"page":2,"pageSize":20} inside the data field.
            String Json = "{\"cmd\":" + 341 + ",\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":" + "20" + "}" +
                    "\",\"time\":" + 1 + ",\"sign\":\"\"}";
            ServiceManager.CommonAPI(Json, new CallBackBase() {
                public void onComputeEnd(String join_json) throws JSONException {
                    Log.d("224json", join_json);
                    // Pages after the first are appended to the list already held, so a load-more
                    // relies on an earlier page-1 result being stored in mBanUrlData.
                    if (NowPage > 1) {
                        for (int i = 0; i < gson.fromJson(join_json, BanUrlData.class).data.size(); i++) {
                            mBanUrlData.data.add(gson.fromJson(join_json, BanUrlData.class).data.get(i));
                        }
                    } else {
                        mBanUrlData = gson.fromJson(join_json, BanUrlData.class);
                    }
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more.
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
                public void onErrorlCallBack(String msg) {
                    // Page 1 is never decremented, so NowPage stays at least 1.
                    if (NowPage > 1) {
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


    private void initView() {
        initTitle(true, true, "违禁网址管理", "", false, "");
        mFriend_listView = (ListView) findViewById(R.id.newchatwebLV);
        mFriend_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is captured as final, so the confirm button deletes the row that was
                // tapped.
                new PromptDialog(BanUrlManager_Activity.this).setDialogType(4).setAnimationEnable(true).setTitleText("删除?").setContentText("是否删除当前网址").setExitListener("我不", new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.dismiss();
                    }
                }).setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        DelUrl(position);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        mAdapter = new ListAdapter(this);
        mFriend_listView.setAdapter(mAdapter);
    }

    /**
     * Building the request has its own guard: an out-of-range position or a missing list logs the
     * exception and returns before anything is sent.
     */
    void DelUrl(final int pos) {
        CallServiceData mRQ_Data;
        final Object delItem;
        try {
            mRQ_Data = new CallServiceData();
            mRQ_Data.cmd = ServiceCMD.DEL_BAN_FILM_WEB_LIST_CMD;
            CallServiceData.idData mTQ_Button = new CallServiceData.idData();
            // The entry object is kept, so the later removal targets that entry rather than
            // whatever sits at pos when the response arrives.
            delItem = mBanUrlData.data.get(pos);
            mTQ_Button.id = mBanUrlData.data.get(pos).id;
            mRQ_Data.data = new Gson().toJson(mTQ_Button);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ServiceManager.CommonAPI(new Gson().toJson(mRQ_Data), new CallBackBase() {
                public void onComputeEnd(String json) throws JSONException {
                    Log.d("to_json", json);
                    // Only code 0 changes the list. Other codes and errors leave it unchanged and
                    // show no message.
                    if (new Gson().fromJson(json, CommonNoData.class).code == 0) {
                        ToastUtil.shortToast(BanUrlManager_Activity.this, "删除成功");
                        mBanUrlData.data.remove(delItem);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNormalCallBack() {

                }


                @Override
                public void onErrorlCallBack(String msg) {

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Adapter over mBanUrlData, where each row's position serves as both its item and its id.
     */
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Context ctext;
        Gson gson = new Gson();

        public ListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            ctext = context;
        }


        public int getCount() {
            if (mBanUrlData == null || mBanUrlData.data == null) {
                return 0;
            }
            return mBanUrlData.data.size();
        }


        /**
         * Returns the position itself, not the entry; entries are read from mBanUrlData by
         * position.
         */
        public Object getItem(int position) {
            return position;
        }


        public long getItemId(int position) {
            return position;
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            ListAdapter.ViewHolder holder;
            // Rows are recycled: a new row builds a ViewHolder, which stores itself as the view's
            // tag, and a recycled row reads that holder back.
            if (convertView == null) {
                convertView = View.inflate(BanUrlManager_Activity.this, R.layout.fragment_newchat_web_item, null);
                holder = new ListAdapter.ViewHolder(convertView);
            } else {
                holder = (ListAdapter.ViewHolder) convertView.getTag();
            }
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
            // The icon is loaded from the entry's url with "/favicon.ico" appended. The launcher
            // icon shows while it loads and if it fails, and all versions are cached on disk.
            Glide.with(BanUrlManager_Activity.this).load(mBanUrlData.data.get(position).url + "/favicon.ico").apply(options).into(holder.cover);
            // The row text joins the address, the site name and the account field, with the last
            // one labelled as the ban reason.
            holder.nameTV.setText(mBanUrlData.data.get(position).url + "     " + mBanUrlData.data.get(position).web_name + "   封禁理由: " + mBanUrlData.data.get(position).account);

            return convertView;
        }

        public class ViewHolder {
            ImageView cover;
            TextView nameTV;

            public ViewHolder(View v) {
                cover = (ImageView) v.findViewById(R.id.newchatwebitemIV);
                nameTV = (TextView) v.findViewById(R.id.newchatwebitemTV);
                // Tagging the view lets getView reuse this holder when the row is recycled.
                v.setTag(this);
            }
        }


    }
}
