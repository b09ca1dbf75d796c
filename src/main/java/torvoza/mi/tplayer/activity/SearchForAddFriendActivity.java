/*
 * Searches users by keyword in a paged list and opens VerificationActivity for a chosen user.
 * Pull-to-refresh resets NowPage to 1 and load-more increments it; both then call SearchFriend.
 * SearchFriend sends a cmd 116 request through ServiceManager.CommonAPI, and its callback replaces
 * UserDatas on page 1 or appends to it on later pages. ListAdapter reads UserDatas directly, so
 * notifyDataSetChanged is how new rows reach the list. When the launching intent's flags equal 2,
 * the title changes and the standalone add button is hidden.
 */
package torvoza.mi.tplayer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.MovieData;
import torvoza.mi.tplayer.data.UserInfosData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.dialog.LoadDialog;
import torvoza.mi.tplayer.utils.photochoose.SelectableRoundedImageView;
import torvoza.mi.tplayer.view.listview.SearchFriendListItem;

import org.json.JSONException;

/**
 * 搜索添加朋友
 */
public class SearchForAddFriendActivity extends BaseActivity  implements View.OnClickListener{



    private EditText mEt_searchUser;
    private Button mBtn_search;
    private ImageView  mIv_clear;


    private LinearLayout mSearch_result;
    private SelectableRoundedImageView mSearch_header;
    private TextView mSearch_name;
    private Button   mSearch_addBtn;


    /**
     * Rebuilt on every onClick, so no extras carry over between clicks.
     */
    Intent intent;
    private RefreshLayout mRefreshLayout;

    ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_add_friend);
        initView();
        initListener();
        initlistview();
        // Must be assigned before setThemeColor and the listener calls below, since all of them
        // use it.
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);//下拉刷新布局


        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
            mRefreshLayout.setEnableHeaderTranslationContent(true);

         // Starts a refresh as soon as the screen opens; the refresh listener set below resets to
         // page 1 and runs SearchFriend.
         mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout mRefreshLayout) {
                NowPage = 1;
                SearchFriend();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // One-based page counter; onErrorlCallBack steps it back when a later page fails.
                NowPage ++;
                SearchFriend();
            }
        });

    }

    private void setThemeColor(int primaryColorId, int statusBarColor) {
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }
    /**
     * Sent as "page" in the request; 1 tells the response handler to replace the data instead of
     * appending.
     */
    int NowPage = 1;
     void initlistview(){
        mlvBase = (ListView) findViewById(R.id.listview);
        mlvBase.setBackgroundColor(0xffffffff);
        // The list argument is unused; rows come from UserDatas.
        mAdapter =new ListAdapter(this,null);
        mlvBase.setAdapter(mAdapter);
    }

    private void initListener() {
        mEt_searchUser.addTextChangedListener(new TextChange());
        mBtn_search.setOnClickListener(this);
        mSearch_result.setOnClickListener(this);
        mSearch_addBtn.setOnClickListener(this);
        mIv_clear.setOnClickListener(this);
    }
    ListView mlvBase;
    @SuppressLint("WrongConstant")
    private void initView() {
        mEt_searchUser = (EditText) findViewById(R.id.et_searchUser);
        mBtn_search = (Button) findViewById(R.id.btn_search);
        mSearch_result = (LinearLayout) findViewById(R.id.search_result);
        mSearch_header = (SelectableRoundedImageView) findViewById(R.id.search_header);
        mSearch_name = (TextView) findViewById(R.id.search_name);
        mSearch_addBtn = (Button) findViewById(R.id.search_addBtn);
        mIv_clear = (ImageView) findViewById(R.id.iv_clear);
        // Exact equality, so an intent with flag value 2 plus any other flag bit gets the "add
        // friend" title instead.
        if (this.getIntent().getFlags() == 2){
            initTitle(true, true, "发起单聊", "", false, "");
            mSearch_addBtn.setVisibility(View.GONE);
        }else
            initTitle(true,true,"添加好友","",false,"");

    }



    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()){
            // Hides the keyboard, then autoRefresh goes through the refresh listener, so a new
            // search always restarts at page 1.
            case R.id.btn_search://搜索就显示搜索到的用户
                        hintKbTwo();
                        mRefreshLayout.autoRefresh();
                break;
            case R.id.iv_clear:
                // Clearing the text fires TextChange, which hides this clear icon again.
                mEt_searchUser.setText("");
                break;
            case R.id.search_result:
                // The result row and the add button open VerificationActivity without a UserId
                // extra, unlike the list rows.
                intent.setClass(this,VerificationActivity.class);
                startActivity(intent);
                overridePendingTransition( R.anim.anim_slide_in,R.anim.anim_none);
                break;
            case R.id.search_addBtn:
                intent.setClass(this,VerificationActivity.class);
                startActivity(intent);
                overridePendingTransition( R.anim.anim_slide_in,R.anim.anim_none);
                break;

                default:
                    break;
        }
    }

    /** 对放入 JSON 字符串中的文本转义反斜杠和引号 */
    private static String escapeJson(String text) {
        // Backslashes are escaped first. If quotes went first, the backslash added before each
        // quote would be doubled again. For example, a"b becomes a\"b.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    UserInfosData UserDatas;
     /**
      * The "data" field is itself a JSON string inside the outer JSON, so the keyword is escaped
      * twice: a"b becomes a\"b, then a\\\"b. The phone field is sent empty, the page size is fixed
      * at 20, and time and sign are fixed values.
      */
     void SearchFriend() {

        // 关键字位于嵌套的 JSON 字符串内，需要转义两次
        String Params = "{\"cmd\":116,\"data\":\"{\\\"key\\\":\\\""
                + escapeJson(escapeJson(mEt_searchUser.getText().toString()))
                + "\\\",\\\""
                + "phone\\\":\\\""
                + "\\\",\\\""
                + "page\\\":" + NowPage
                + ",\\\""
                + "pageSize\\\":" + 20
                +"}"
                + "\",\"time\":"+1+",\"sign\":\"\"}";

        try
        {
            ServiceManager.CommonAPI(Params, new CallBackBase() {

                @Override
                public void onComputeEnd(String result) throws JSONException
                {

                    // Closes the loading dialog first, whatever the response holds.
                    LoadDialog.dismiss(SearchForAddFriendActivity.this);
                    Gson gs = new Gson();
                    // Later pages copy the new code and append each row. The loop bound is the
                    // size of the data list parsed as MovieData, and each iteration parses the
                    // result again. This branch needs UserDatas from an earlier page-1 response.
                    if (NowPage > 1){
                        UserDatas.code = new Gson().fromJson(result, UserInfosData.class).code;
                        for (int i = 0; i < new Gson().fromJson(result, MovieData.class).data.size(); i++){
                            UserDatas.data.add(new Gson().fromJson(result, UserInfosData.class).data.get(i));
                        }
                    }
                    else {
                        // Page 1 replaces the whole object, which drops rows from earlier pages.
                        UserDatas = gs.fromJson(result, UserInfosData.class);
                    }
                    Log.d("", result);
                    // Code 0 refreshes the list. Any other code shows the server's msg as a toast.
                    // Both branches stop the refresh and load-more indicators.
                    if (UserDatas.code == 0){
                        mAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }else {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortToast(SearchForAddFriendActivity.this,gs.fromJson(result, UserInfosData.class).msg);
                    }

                }

                @Override
                public void onNormalCallBack()
                {
                    // Stops both indicators without changing the data or the page counter.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String errorText)
                {
                    // On error the current rows are kept, the indicators are stopped and a failed
                    // load-more page is requested again next time.
                    if (NowPage > 1) {
                        NowPage--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();


                }
            });

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }


    /** 隐藏键盘 */
    private void hintKbTwo() {

        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Builds one SearchFriendListItem per row from UserDatas.data; getItem and getItemId just
     * return the position.
     */
    private class ListAdapter extends BaseAdapter {


        private LayoutInflater listContainer;//视图容器
        SearchFriendListItem vertView;
        Context ctext;
        public ListAdapter(Context context, List<Map<String, Object>> list){
            listContainer = LayoutInflater.from(context);//创建视图容器并设置当前的上下文
            ctext = context;
        }
        public int getCount() {
            // Returns zero until the first response arrives, so getView is never asked for a row
            // before UserDatas exists.
            if (UserDatas != null)
                return UserDatas.data.size();
            else
                return 0;//返回数据项记录数
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // New and recycled rows both bind data and set fresh listeners, because a recycled
            // view's old listeners still capture the position it showed before.
            if (convertView==null){

                vertView = new SearchFriendListItem(ctext);

                vertView.SetData(UserDatas.data.get(position),getIntent());
                vertView.AddFriend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearchForAddFriendActivity.this, VerificationActivity.class);
                        // Passes the row user's userId so VerificationActivity knows the target
                        // user.
                        intent.putExtra("UserId",UserDatas.data.get(position).userId);
                        SearchForAddFriendActivity.this.startActivity(intent);
                        SearchForAddFriendActivity.this.overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
                    }
                });
                // Callback fired by the row view itself, which opens the same screen with the same
                // UserId.
                vertView.callback = new ClickCallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNormalCallBack() {
                        Intent intent = new Intent();
                        intent.setClass(SearchForAddFriendActivity.this,VerificationActivity.class);
                        intent.putExtra("UserId",UserDatas.data.get(position).userId);
                        SearchForAddFriendActivity.this.startActivity(intent);
                        SearchForAddFriendActivity.this.overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
                    }
                };
                convertView = vertView;
            }
            else{

                // Recycled row: it is rebound to the current position, and its listeners are
                // replaced.
                SearchFriendListItem item = (SearchFriendListItem) convertView;
                  item.SetData(UserDatas.data.get(position),getIntent());
                item.AddFriend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearchForAddFriendActivity.this, VerificationActivity.class);
                        intent.putExtra("UserId",UserDatas.data.get(position).userId);
                        SearchForAddFriendActivity.this.startActivity(intent);
                        SearchForAddFriendActivity.this.overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
                    }
                });
                item.callback = new ClickCallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNormalCallBack() {
                        Intent intent = new Intent();
                        intent.setClass(SearchForAddFriendActivity.this,VerificationActivity.class);
                        intent.putExtra("UserId",UserDatas.data.get(position).userId);
                         SearchForAddFriendActivity.this.startActivity(intent);
                        SearchForAddFriendActivity.this.overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
                    }
                };

            }
            return convertView;
        }

    }

    private class TextChange implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the clear icon and enables search. Empty text only hides the
            // icon and leaves the button enabled.
            boolean isChange = mEt_searchUser.getText().length() > 0;
            if (isChange) {
                mIv_clear.setVisibility(View.VISIBLE);
                mBtn_search.setEnabled(true);
            } else {
                mIv_clear.setVisibility(View.GONE);
            }
        }
    }

}
