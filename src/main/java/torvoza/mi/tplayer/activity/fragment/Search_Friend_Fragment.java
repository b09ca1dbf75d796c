/*
 * Shows a paged list of user search results in a pull-to-refresh RecyclerView. Pull-to-refresh
 * resets the page counter and load-more keeps it, and both call SearchFriend, which sends the
 * public filter fields to ServiceManager.CommonAPI as a cmd 116 request. The callback either
 * replaces UserDatas with the response (page 1) or appends the new page's users to it, then
 * notifies the adapter and stops the refresh and load-more animations. The adapter reads UserDatas
 * directly for its count and rows, and each row opens the verification screen or the profile
 * screen for that row's userId.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.activity.VerificationActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.MovieData;
import torvoza.mi.tplayer.data.UserInfosData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.dialog.LoadDialog;
import torvoza.mi.tplayer.view.WjHeadImgView;

import org.json.JSONException;
import org.json.JSONObject;

public class Search_Friend_Fragment extends Fragment {
    private Activity mContext;
    private RecyclerView mRecyclerView;
    Adapter_Diary mAdapter;
    private View mRootView;
    /**
     * Next page to request; starts at 1, so the first response replaces the list rather than
     * appending to it.
     */
    int NowPage = 1;
    /**
     * The public filter fields below are read each time SearchFriend builds a request, so a change
     * takes effect on the next refresh or load-more.
     */
    public String SearchText = "";
    /**
     * Holds every user loaded so far; it stays null until the first response arrives, and
     * getItemCount reports 0 until then.
     */
    UserInfosData UserDatas;


    public int MinAge;
    /**
     * With MinAge defaulting to 0, an unset filter asks for ages 0 to 100.
     */
    public int MaxAge = 100;
    public String Sex = "";

    public RefreshLayout mRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_room, null);

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.Reclistview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),

                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created here, before any request is sent, so the response callback always
        // has an adapter to notify.
        initList();
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.autoRefresh();
        Gson gson = new Gson();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the callback takes the replace branch and discards the old
                // list.
                NowPage =1;
                SearchFriend();
            }

        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset here, because NowPage already points one past the last page that
                // loaded.
                SearchFriend();
            }
        });

        return mRootView;
    }

    // Requests one page of the friend search (cmd 116) with the current filters
    void SearchFriend(){
        try {
        JSONObject searchData = new JSONObject();
        searchData.put("page", NowPage);
        searchData.put("pageSize", 20);
        searchData.put("minage", MinAge);
        searchData.put("maxage", MaxAge);
        searchData.put("sex", Sex);
        searchData.put("key", SearchText);
        JSONObject request = new JSONObject();
        request.put("cmd", 116);
        // The filters travel as a JSON string nested inside the outer object, not as a nested
        // object.
        request.put("data", searchData.toString());
        request.put("time", 1);
        request.put("sign", "");
        String Praise = request.toString();
        Log.d("116route",Praise);
        ServiceManager.CommonAPI(Praise, new CallBackBase() {
            @Override
            public void onComputeEnd(String output) throws JSONException {
                LoadDialog.dismiss(getContext());
                Gson gson2 = new Gson();
                // Chooses append or replace by the page just requested. For example, after page 1
                // succeeds NowPage is 2, so a load-more appends; a refresh sets it back to 1, so
                // its response replaces the list.
                if(NowPage>1){
                    UserInfosData page = gson2.fromJson(output, UserInfosData.class);
                    // Only code and the users are taken from later pages; every other field stays
                    // as it was in the first page's response.
                    UserDatas.code = page.code;

                    // A page without data leaves the list unchanged, but its code still decides
                    // success below.
                    if (page.data != null) {
                        for(int i=0;i<page.data.size();i++){
                            UserDatas.data.add(page.data.get(i));
                        }
                    }
                }
                else{
                    UserDatas = gson2.fromJson(output, UserInfosData.class);
                }

                Log.d("",output);

                // After an append this checks the new page's code, because it was copied into
                // UserDatas above.
                if (UserDatas.code == 0){
                    // Only a successful response moves on, so the next load-more asks for the
                    // following page. Pull-to-refresh sets it back to 1 first.
                    NowPage ++;
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                else {
                    // On failure the raw output is parsed again just to get its msg for the toast.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    ToastUtil.shortToast(getContext(), gson2.fromJson(output, UserInfosData.class).msg);
                }

            }
            @Override
            public void onNormalCallBack() {
                // These two callbacks only stop the animations; NowPage and the list stay as they
                // were.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            @Override
            public void onErrorlCallBack(String errorInfo) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

        });
        }catch ( Exception e){
            e.printStackTrace();
        }
    }


//生成列表
    private void initList() {
        // This one adapter instance is kept for the fragment's lifetime; later updates use
        // notifyDataSetChanged on it.
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }


    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {
        private ArrayList<String> datas = null;
        @Override
        public Adapter_Diary.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.search_friend_wall_item, parent, false);
            Adapter_Diary.ViewHolder holder=new Adapter_Diary.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Adapter_Diary.ViewHolder holder, final int position) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.head1)
                    .error(R.mipmap.head1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            //资料
            holder.userName.setText(UserDatas.data.get(position).nickname);
            // Checks for null before comparing, so a missing sex falls through to the woman icon,
            // as any other value does.
            if(UserDatas.data.get(position).sex != null&&UserDatas.data.get(position).sex.equals("男")){
                holder.gallery_sex.setImageDrawable(getResources().getDrawable(R.mipmap.man));
            }else{
                holder.gallery_sex.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
            }
            // Prefixing an empty string turns the age into text.
            holder.ageTV.setText(""+UserDatas.data.get(position).age);
            // Shows cuteId when it is positive, otherwise the userId. For example, cuteId 0 and
            // userId 123 display 123.
            if(UserDatas.data.get(position).cuteId>0){
                holder.UIdTV.setText("微ID:"+UserDatas.data.get(position).cuteId);
            }else{
                holder.UIdTV.setText("微ID:"+UserDatas.data.get(position).userId);
            }


            holder.search_addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), VerificationActivity.class);
                    // The position captured at bind time is used to read the list when the button
                    // is tapped.
                    intent.putExtra("UserId", UserDatas.data.get(position).userId);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });

            // A null or empty signature gets the fixed placeholder text instead.
            if(UserDatas.data.get(position).signature != null&&(!UserDatas.data.get(position).signature.equals(""))){
                holder.declarationTV.setText(UserDatas.data.get(position).signature);
            }
            else{
                holder.declarationTV.setText("这个人很懒,什么都不说,快提醒他说点什么!");
            }

            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    intent.putExtra("idData", UserDatas.data.get(position).userId);


                    startActivity(intent);
                }
            });
            // Passes the row's head image, userId and vip_mode to the custom head view.
            holder.mhead_photo.SetHead(UserDatas.data.get(position).headImg,UserDatas.data.get(position).userId,UserDatas.data.get(position).vip_mode);

        }

        @Override
        public int getItemCount() {
            // Both null checks cover the time before the first response and a first response that
            // has no data.
            if(UserDatas!=null&&UserDatas.data!=null){
                return UserDatas.data.size();
            }else {
                return 0;
            }

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public WjHeadImgView mhead_photo;
            public TextView userName,declarationTV;
            public Button search_addBtn;
            public ImageView gallery_sex;
            public TextView ageTV,UIdTV;
                public ViewHolder(View view) {
                    super(view);
                    // The views are looked up once per holder and reused when a row is rebound.
                    mhead_photo = (WjHeadImgView) view.findViewById(R.id.search_header);
                    userName = (TextView) view.findViewById(R.id.search_name);
                    declarationTV = (TextView) view.findViewById(R.id.declaration);
                    search_addBtn =(Button) view.findViewById(R.id.search_addBtn);
                    gallery_sex =(ImageView) view.findViewById(R.id.gallery_sex);
                    ageTV = (TextView) view.findViewById(R.id.ageTV);
                    UIdTV = (TextView) view.findViewById(R.id.UIdTV);



            }
        }
    }

}
