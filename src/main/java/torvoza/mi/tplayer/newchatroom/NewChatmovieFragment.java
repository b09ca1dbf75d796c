/*
 * Shows a searchable, paged list of movies and opens a room-creation dialog for the tapped entry.
 * Pull-to-refresh sets the page to 1 and load-more advances it. Both then call Init, which sends a
 * command 310 request with the search text, the page and a page size of 20 through
 * ServiceManager.CommonAPI. The response callback either replaces the held list (first page) or
 * appends to it, then points the adapter at the result. The listeners, the callback and the item
 * click handler share the NowPage counter and the movieData object.
 */
package torvoza.mi.tplayer.newchatroom;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.MovieData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.DisclaimerDialog;

public class NewChatmovieFragment extends Fragment {
    private View view;
    private Context context;
    private NewChatmovieAdapter mchatmovieAdapter;

    private ListView newchatdetalLV = null;
    int refreshpage=1;
    /**
     * One-based page number for the next request, written by the refresh, load-more and error
     * paths and read by Init.
     */
    int NowPage=1;
    /**
     * Holds every row loaded so far, and both the adapter and the item click listener read from
     * it.
     */
    MovieData movieData =new MovieData();

    EditText SearchEdit;
    String  KeySearch="";
    private RefreshLayout mRefreshLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The layout is inflated only once and kept in the field, so a recreated view reuses the
        // same tree while the listeners below are attached again.
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_newchat_movie, null);
        }
        SearchEdit = (EditText) view.findViewById(R.id.KeySearch);
        SearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // 判断是否点击了“搜索”
                if (actionId == EditorInfo.IME_NULL) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    // The search goes through autoRefresh so the refresh listener resets NowPage
                    // to 1 before Init reads the current text.
                    mRefreshLayout.autoRefresh();
                    handled = true;
                }
                return handled;
            }
        });

        TextView Disclaimer=(TextView)view.findViewById(R.id.Disclaimer);
        Disclaimer.setOnClickListener((View v) -> {
            new DisclaimerDialog(context).show();
        });
        newchatdetalLV = (ListView) view.findViewById(R.id.newchatmovieLV);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mchatmovieAdapter = new NewChatmovieAdapter(getActivity(), movieData);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // 主动调用刷新
        mRefreshLayout.autoRefresh();
        newchatdetalLV.setAdapter(mchatmovieAdapter);

        // Position indexes movieData.data directly, so the dialog gets that row's first resource
        // entry, title and image only while the list order matches the adapter's rows.
        newchatdetalLV.setOnItemClickListener((parent, itemView, position, id) -> new CreateRoomDialog(getActivity(), movieData.data.get(position).resource.get(0),movieData.data.get(position).title,movieData.data.get(position).img).show());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                NowPage = 1;
                Init();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before Init reads it, and a failed load steps it back in
                // onErrorlCallBack.
                NowPage++;
                Init();
            }
        });
        return view;
    }
    private void Init() {


        // The text is read at request time, so later pages use whatever is in the box then.
        KeySearch = SearchEdit.getText().toString();
        Gson gson = new Gson();
        try {
            // the "data" field carries the inner JSON as an escaped string
            String innerData = "{\"key\":" + gson.toJson(KeySearch) + ",\"page\":" + NowPage + ",\"pageSize\":20}";
            String request = "{\"cmd\":310,\"data\":" + gson.toJson(innerData) + ",\"time\":1,\"sign\":\"\"}";


            ServiceManager.CommonAPI(request, new CallBackBase() {
                @Override
                public void onComputeEnd(String json) {
                    System.out.println("310json="+json);
                    // The old list is cleared before the swap because the adapter still points at
                    // the old object until it is reassigned below.
                    if( NowPage==1&&movieData!=null&&movieData.data!=null )
                    {
                        movieData.data.clear();
                        movieData=gson.fromJson(json, MovieData.class);
                    }
                    else
                    {
                        // Later pages are parsed into a temporary object, and their items are
                        // appended in response order.
                        MovieData movieData1=gson.fromJson(json, MovieData.class);
                        for(int x=0;x<movieData1.data.size();x++)
                        {
                            movieData.data.add(movieData1.data.get(x));
                        }
                    }
                    // The adapter is reassigned every time because a first-page response swaps in
                    // a new MovieData instance.
                    mchatmovieAdapter.newmoviedetalList=movieData;


                    // Both indicators are finished because the callback does not track whether a
                    // refresh or a load-more started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    //维护adapter中的数据
                    mchatmovieAdapter.notifyDataSetChanged();
                }
                @Override
                public void onNormalCallBack() {
                    // This path only stops the indicators and leaves the list and the page counter
                    // unchanged.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String tips) {
                    // The step back makes the next load-more request the failed page again, and
                    // the guard keeps the page at 1 or above.
                    if (NowPage > 1) NowPage--;
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building the request or inside CommonAPI are printed and
            // otherwise ignored.
            e.printStackTrace();
        }
    }
}
