/*
 * Shows a paged, pull-to-refresh list of web addresses fetched from the service. The user can add
 * one through AddUrlDalog, open one in MovieWebActivity with a tap, or delete one after confirming
 * a long press. Init wires the views and listeners and calls autoRefresh; the refresh callback
 * resets NowPage to 1, empties webguidanceList and calls GetData. GetData asks for page NowPage,
 * ten entries at a time, appends the results to the list shared with NewChatWebAdapter and
 * advances the page. DelUrl sends a delete request and, on code 0, removes the entry from that
 * same list.
 */
package torvoza.mi.tplayer.newchatroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wooplr.spotlight.SpotlightView;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.room.MovieWebActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.MovieWebUrlData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.AddUrlDalog;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;

import org.json.JSONException;

public class NewChatWebFragment extends Fragment {

    private Context context;
    private View view;
    private ListView newchatwebLV = null;
    private NewChatWebAdapter mchatwebAdapter;
    /**
     * This same list object is handed to the adapter, so adds and removals made here show up once
     * notifyDataSetChanged is called.
     */
    private List<webguidance> webguidanceList = new ArrayList<webguidance>();
    /**
     * The next page to ask the service for, starting at 1; a refresh puts it back to 1 and GetData
     * raises it after each accepted page.
     */
    int NowPage = 1;
    private RefreshLayout mRefreshLayout;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (view == null)
            view = View.inflate(context, R.layout.fragment_newchat_web, null);
        Init();
        return view;
    }
    /**
     * Builds and shows a spotlight overlay that points at the given view with a heading and a
     * prompt to add an address; a touch or the back key dismisses it.
     */
    public void InitGuide(View view){
        new SpotlightView.Builder(getActivity())
                .usageId("ADDURL")                    // UNIQUE ID
                .introAnimationDuration(400)
                .enableRevealAnimation(true)
                .performClick(true)
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#eb273f"))
                .headingTvSize(32)
                .headingTvText("ADD")
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText("点我添加常用网址,如www.baidu.com\n请不要观看无版权和违规资源哦!")
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(400)
                .lineAndArcColor(Color.parseColor("#eb273f"))
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .enableDismissAfterShown(true)
                .show();
    }
    private void Init() {
        newchatwebLV = (ListView) view.findViewById(R.id.newchatwebLV);

        // Each tap opens a new AddUrlDalog over the current activity.
        view.findViewById(R.id.add_url).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUrlDalog urlDalog = new AddUrlDalog(getActivity());
                urlDalog.show();
            }
        }));
        InitGuide(view.findViewById(R.id.add_url));//加载引导页
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The same colour resource is passed twice, so the refresh header and, from API 21, the
        // status bar get the same blue.
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.autoRefresh();
        // The adapter receives the list that GetData fills and that the refresh callback clears.
        mchatwebAdapter = new NewChatWebAdapter(getContext(),webguidanceList);
        newchatwebLV.setAdapter(mchatwebAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 and empties the old rows first, so earlier pages
                // are not appended a second time.
                NowPage = 1;
                if(webguidanceList!=null)
                {
                    webguidanceList.clear();
                    mchatwebAdapter.notifyDataSetChanged();
                }
                GetData();
            }
        });
        // Load-more leaves NowPage as the last accepted GetData left it, so it asks for the
        // following page.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                GetData();
            }
        });

        //长按删除网址
        newchatwebLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,final int arg2, long arg3) {

                // Confirming calls DelUrl with the long-pressed position, while the exit button
                // only closes the dialog.
                new PromptDialog(NewChatWebFragment.this.getContext())
                        .setDialogType(4)
                        .setAnimationEnable(true)
                        .setTitleText("删除?")
                        .setContentText("是否删除当前网址")
                        .setExitListener("我不", new PromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                DelUrl(arg2);
                                dialog.dismiss();
                            }
                        }).show();
                // Returning true consumes the long press, so the short-click handler below does
                // not also fire for it.
                return true;
            }
        });
        //短按列表项打开网址
        newchatwebLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position indexes webguidanceList directly, which holds because the adapter
                // renders that list in order.
                String weburl =webguidanceList.get(arg2).getweburl();//得到网站链接
                Intent intent = new Intent(getContext(), MovieWebActivity.class);
                intent.putExtra("url",weburl);
                startActivity(intent);
            }
        });
    }
    /**
     * Sends a delete command carrying the id of the entry at pos. The id object is serialised by
     * Gson into the data string of the outer command, which is serialised again. An out-of-range
     * pos throws inside the first try, where the error is printed and no request is sent.
     */
    void DelUrl(final int pos){
        CallServiceData callServiceData;
        final webguidance target;
        try
        {
            callServiceData = new CallServiceData();
            callServiceData.cmd = ServiceCMD.DEL_ROOM_FILM_WEB_LIST_CMD;
            CallServiceData.idData delfavoritemovie = new CallServiceData.idData();
            // The entry object is captured before the request so that the success path removes
            // this exact object.
            target = webguidanceList.get(pos);
            delfavoritemovie.id = target.getId();
            callServiceData.data = new Gson().toJson(delfavoritemovie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        try
        {
            String request = new Gson().toJson(callServiceData);
            ServiceManager.CommonAPI(request, new CallBackBase()
            {
                @Override
                public void onNormalCallBack()
                {
                }
                @Override
                public void onComputeEnd(String jsons)
                        throws JSONException
                {
                    Log.d("to_json", jsons);
                    Gson gson = new Gson();//gson库
                    // Only a code of 0 changes the list and shows the success toast; any other
                    // code leaves the list as it is.
                    CommonNoData jsize = gson.fromJson(jsons, CommonNoData.class);//用gson解析出全部内容
                    // Removing the entry itself guards against the list shrinking or being
                    // refreshed while the request was in flight.
                    if(jsize.code == 0)
                    {
                        ToastUtil.shortToast(getActivity(),"删除成功");
                        webguidanceList.remove(target);
                        // The adapter already holds this list, so the assignment keeps both
                        // pointing at the same object before the redraw.
                        mchatwebAdapter.webguidanceList = webguidanceList;
                        mchatwebAdapter.notifyDataSetChanged();
                    }
                }
                /**
                 * 失败返回
                 * @param errorInfo
                 */
                @Override
                public void onErrorlCallBack(String errorInfo) {

                }
            });
        }
        catch (Exception e)
        {
        }
    }
    /**
     * Requests page NowPage with pageSize 10 through ServiceManager.CommonAPI, placing the
     * serialised page request inside the outer command's data field. Results are appended, so a
     * refresh must clear the list before calling this.
     */
    void GetData(){
        CallServiceData callServiceData;
        try
        {
            callServiceData = new CallServiceData();
            callServiceData.cmd = ServiceCMD.GET_ROOM_FILM_WEB_LIST_CMD;
            CallServiceData.GetListData listdata = new CallServiceData.GetListData();
            listdata.page = NowPage;
            listdata.pageSize = 10;
            callServiceData.data = new Gson().toJson(listdata);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        try
        {
            String request = new Gson().toJson(callServiceData);
            ServiceManager.CommonAPI(request, new CallBackBase()
            {
                @Override
                public void onNormalCallBack()
                {
                }
                @Override
                public void onComputeEnd(String jsons)
                        throws JSONException
                {
                    Log.d("to_json", jsons);
                    Gson gson = new Gson();//gson库
                    // A response is treated as a list only when its text contains ":[", meaning
                    // some field holds a JSON array; {"code":0,"data":[...]} passes, while
                    // {"code":1} falls to the error toast.
                    if(jsons.contains(":["))
                    {
                        // The parsed response is stored in the MovieWebUrlData singleton, and
                        // every field below is read back from that instance.
                        MovieWebUrlData.setInstance(gson.fromJson(jsons, MovieWebUrlData.class));
                        if(MovieWebUrlData.getInstance().code == 0)
                        {
                            // Each data element's icon url, name, url and id are passed in that
                            // order to the webguidance constructor.
                            for(int i = 0 ; i < MovieWebUrlData.getInstance().data.length ; i++)
                            {
                                webguidanceList.add(new webguidance(
                                        MovieWebUrlData.getInstance().data[i].iconimg_url,
                                        MovieWebUrlData.getInstance().data[i].web_name,
                                        MovieWebUrlData.getInstance().data[i].url,
                                        MovieWebUrlData.getInstance().data[i].id));
                            }
                            // The adapter already shares this list object, so notifying it is
                            // enough to draw the appended rows.
                            mchatwebAdapter.webguidanceList = webguidanceList;
                            mchatwebAdapter.notifyDataSetChanged();
                            // The page moves forward only when the code is 0.
                            NowPage++;
                        }
                    }
                    else {
                        ToastUtil.shortToast(getContext(), "获取房间用户异常");
                    }
                    // Both finish calls run on each path through this callback, so the spinner
                    // stops whether a refresh or a load-more started the request.
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                /**
                 * 失败返回
                 * @param errorInfo
                 */
                @Override
                public void onErrorlCallBack(String errorInfo) {
                    // A failed call shows the same toast as a response without an array and also
                    // stops both spinners.
                    ToastUtil.shortToast(getContext(), "获取房间用户异常");
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            });
        }
        catch (Exception e)
        {
            // If sending throws, both spinners are still stopped so the list is not left in a
            // loading state.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * colorPrimaryId tints the refresh header with white as its accent, and colorPrimaryDarkId
     * colours the status bar, which Window.setStatusBarColor supports only from API 21.
     */
    private void setThemeColor(int colorPrimaryId, int colorPrimaryDarkId) {
        mRefreshLayout.setPrimaryColorsId(colorPrimaryId, android.R.color.white);
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorPrimaryDarkId));
        }
    }
}
