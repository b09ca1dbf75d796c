/*
 * Lists the user's watch records. onCreate sends command 213 for page NowPage with 20 items per
 * page, then builds the ListView and its adapter. When the reply arrives, it replaces mrData and
 * the adapter is told to redraw; the adapter reads mrData on each call and shows each record's
 * name and createTime. A failed request shows the error text in a short toast.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.MovierecordData;
import torvoza.mi.tplayer.service.ServiceManager;

import org.json.JSONException;

public class Movierecord_list_Activity extends BaseActivity {

    private Context mContext;
    private ListAdapter mAdapter;
    private ListView mRecord_listView;
    /**
     * Null until the first reply arrives; getCount treats null, or a null data list, as an empty
     * list.
     */
    MovierecordData mrData;
    int NowPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movierecord_list);
        // The request is sent before initView creates mAdapter, and the success callback calls
        // mAdapter, so initView must have run by the time the reply is handled.
        getData();
        initView();
    }

    void getData() {
        Gson gson = new Gson();
        try {
            // Same envelope as the other calls: data is a JSON string which, with NowPage 1,
            // decodes to {"page":1,"pageSize":20}.
            String param = "{\"cmd\":213,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
            ServiceManager.CommonAPI(param, new CallBackBase() {
                @Override
                public void onComputeEnd(String json) throws JSONException {
                    L.d(json);
                    // Each reply replaces the whole list rather than being appended to it.
                    mrData = gson.fromJson(json, MovierecordData.class);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorlCallBack(String error) {
                    Toast.makeText(Movierecord_list_Activity.this, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNormalCallBack() {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        initTitle(true, true, "我的记录", "", false, "");
        LayoutInflater.from(this).inflate(R.layout.conversation_head_view, null);
        mRecord_listView = (ListView) findViewById(R.id.movierecord);
        mAdapter = new ListAdapter(this);
        mRecord_listView.setAdapter(mAdapter);
    }

    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Context ctext;

        public ListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.ctext = context;
        }

        @Override
        public int getCount() {
            if (mrData != null) {
                if (mrData.data != null) {
                    return mrData.data.size();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the record; callers that need a record must
            // read mrData.data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold = null;
            if (convertView == null) {
                viewHold = new ViewHold();
                convertView = inflater.inflate(R.layout.item_movie_record, null);
                viewHold.TvImage = (ImageView) convertView.findViewById(R.id.item_recordIV);
                viewHold.TvWatchtime = (TextView) convertView.findViewById(R.id.item_record_watchtime);
                viewHold.TvTitle = (TextView) convertView.findViewById(R.id.item_record_title);
                convertView.setTag(viewHold);
            } else {
                // A recycled row reuses the holder stored in its tag, which saves repeating the
                // findViewById lookups.
                viewHold = (ViewHold) convertView.getTag();
            }
            // Reads mrData directly; getCount keeps position within the size of data.
            viewHold.TvWatchtime.setText(mrData.data.get(position).createTime);
            viewHold.TvTitle.setText(mrData.data.get(position).name);
            return convertView;
        }

        public class ViewHold {
            ImageView TvImage;
            TextView TvTitle;
            TextView TvWatchtime;
        }
    }
}
