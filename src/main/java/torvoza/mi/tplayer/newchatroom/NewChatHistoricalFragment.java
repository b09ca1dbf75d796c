/*
 * Shows browsing history rows read from the historyDB table of the usersDataBase SQLite database,
 * newest id first, and opens a tapped row's url in MovieWebActivity. onCreateView clears the
 * shared lists and calls queryinfo. queryinfo fills listItem with title/url maps and m_arrayList
 * with the row ids in the same order, then calls Init only if rows were found. Init binds
 * NewChatHistoricalAdapter to listItem and sets a click handler that looks up the url by position.
 */
package torvoza.mi.tplayer.newchatroom;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.room.MovieWebActivity;
import torvoza.mi.tplayer.database.DatabaseHelper;

public class NewChatHistoricalFragment extends Fragment{

    private Context context;
    private View view;
    private ListView newmoviehisLV = null;
    private NewChatHistoricalAdapter mchathisAdapter;
    private List<newmoviehis> newmoviehisList;
    private ArrayList m_arrayList = new ArrayList();
    final ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
    private ListView listView;
    private int get_id;
    private String get_title;
    private String get_url;
    private boolean if_exsit;
    private String titler,url;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The inflated view is kept while the fragment's view is rebuilt, so the lists are cleared
        // next to stop rows from being appended a second time.
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_newchat_historical, null);
        }
        m_arrayList.clear();
        listItem.clear();
        queryinfo();
        return view;
    }
    public void queryinfo() {
        DatabaseHelper mhelper = new DatabaseHelper(getContext(), "usersDataBase", null, 1);
        SQLiteDatabase db = mhelper.getWritableDatabase();
        // Selects all columns in table order, newest id first; the loop reads index 0 as the int
        // id, 1 as the title and 2 as the url.
        Cursor cursor = db.query("historyDB", null, null, null, null, null, "id desc");
        if (cursor != null && cursor.getCount() > 0) {
            if_exsit = true;
            while (cursor.moveToNext()) {
                get_id = cursor.getInt(0);
                get_title = cursor.getString(1);
                get_url = cursor.getString(2);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("title", get_title);
                map.put("url", get_url);
                m_arrayList.add(get_id);
                listItem.add(map);

            }
            // An empty table skips Init, so the list then gets no adapter and no click handler.
            Init();
        }
        cursor.close();
        db.close();
    }
    private void Init() {
        newmoviehisLV = (ListView) view.findViewById(R.id.newchathistoricalLV);
        newmoviehisList = new ArrayList<newmoviehis>();
        mchathisAdapter = new NewChatHistoricalAdapter(getContext(), listItem);
        newmoviehisLV.setAdapter(mchathisAdapter);
        mchathisAdapter.notifyDataSetChanged();
        newmoviehisLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // arg2 is the tapped position, which indexes listItem directly because the adapter
                // renders that list in order.
                String weburl =listItem.get(arg2).get("url").toString();//得到网站链接
                Intent intent=null;
                intent=new Intent(getContext(), MovieWebActivity.class);
                intent.putExtra("url",weburl);
                startActivity(intent);
            }
        });
    }
}
