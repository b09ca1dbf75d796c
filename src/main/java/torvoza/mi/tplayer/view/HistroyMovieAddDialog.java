/*
 * A bottom dialog where the user enters a movie name and a video address, checks both, and sends
 * them to the server as one movie entry through ServiceManager.CommonAPI. Name and address can be
 * prefilled from the constructor arguments via setData. One image button opens a chooser of sites
 * from the shared MovieWebUrlData list and starts MovieWebActivity for a result. Another opens
 * DownloadVideoActivity. A successful server reply notifies callBack and closes the dialog.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.security.SecureRandom;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.DownloadVideoActivity;
import torvoza.mi.tplayer.ui.room.MovieWebActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.MovieWebUrlData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 添加电影链接的框
 */
public class HistroyMovieAddDialog extends BottomDialogBase implements View.OnClickListener{
    /**
     * Notified only when the server answers with code 0; it may be left null.
     */
    public ClickCallBack callBack;
    Activity mContext;
    EditText et_URL;
    EditText et_Name;
    /**
     * Empty defaults mean "no prefill", because setData skips null or empty values.
     */
    String URL="";
    String RoomName="";
    String RoomPwd="";
    int PeopleNum=2;

    String ImgURL;
    /**
     * These hold the site chooser built by ShowDialog; each call replaces both with a new builder
     * and dialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    public HistroyMovieAddDialog(Activity activity, String URL, String RoomName, String ImgURL) {
        super(activity);
        this.mContext = activity;
        this.URL=URL;
        this.RoomName=RoomName;
        this.ImgURL=ImgURL;
        setData();
        // A decimal string from 0 to 9999 with no zero padding, so 42 becomes "42", not "0042".
        RoomPwd= new SecureRandom().nextInt(10000) +"";

    }

    /**
     * et_URL and et_Name are assigned only in onCreate, so this needs onCreate to have run before
     * it is called.
     */
    public void setData(){
        if(URL!=null&&!URL.equals("")){
            et_URL.setText(URL);
        }
        if(RoomName!=null&&!RoomName.equals("")){
            et_Name.setText(RoomName);
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.room_addmovie_dialog);
       et_URL=findViewById(R.id.et_URL);
       et_Name=findViewById(R.id.et_Name);
       ImageView Url_Btn=findViewById(R.id.Url_Btn);
        Url_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });

        // Opens DownloadVideoActivity with the boolean extra "isAdd" set to true.
        ImageView Histroy_Btn=findViewById(R.id.Histroy_Btn);
        Histroy_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownloadVideoActivity.class);
                intent.putExtra("isAdd", true);
                mContext.startActivity(intent);
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is not trimmed, so a name of only spaces passes this check.
                if(et_Name.getText().toString()==null||et_Name.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"电影名不能为空");
                }else {
                    if(et_URL.getText().toString()==null||et_URL.getText().toString().trim().equals("")){
                        ToastUtil.shortToast(mContext,"影片地址不可以空白!");
                    }else {
                        // A plain substring test that is case-sensitive apart from the listed
                        // spellings. "a.mp4" and "a.MP4" pass, but "a.Mp4" and "a.M3U8" are
                        // rejected.
                        if(et_URL.getText().toString().trim().contains(".mp4")
                                ||et_URL.getText().toString().trim().contains("m3u8")
                                || et_URL.getText().toString().trim().contains(".MP4")
                                || et_URL.getText().toString().trim().contains("m3u8")
                                        ||et_URL.getText().toString().trim().contains(".flv")){
                            try {
                                // This local loading dialog hides the alertDialog field, so the
                                // callbacks below dismiss this one and not the site chooser.
                                android.app.Dialog alertDialog=DialogCreator.createLoadingDialog(mContext,mContext.getString(R.string.jmui_loadMovie));
                                alertDialog.show();

                                // The "data" field carries the movie list as an embedded JSON string
                                JSONObject movie = new JSONObject();
                                movie.put("duration", "120");
                                // String.valueOf turns a null ImgURL into the text "null" instead
                                // of leaving the field out.
                                movie.put("img", String.valueOf(ImgURL));
                                movie.put("name", et_Name.getText().toString());
                                // The address is sent as typed, untrimmed, though the checks above
                                // trimmed it.
                                movie.put("resource", et_URL.getText().toString());
                                movie.put("roomId", 0);
                                JSONObject request = new JSONObject();
                                request.put("cmd", 319);
                                // The array holds exactly one movie and is sent as text, not as a
                                // nested array.
                                request.put("data", new JSONArray().put(movie).toString());
                                request.put("time", 1);
                                request.put("sign", "");
                                String addStr = request.toString();
                                Log.d("randomnum",addStr);
                                // Either answer closes the loading dialog. Code 0 tells callBack
                                // and closes this dialog; any other answer shows its message.
                                ServiceManager.CommonAPI(addStr, new CallBackBase() {
                                    @Override
                                    public void onComputeEnd(String result) throws JSONException {
                                        alertDialog.dismiss();
                                        JSONObject reply = new JSONObject(result);
                                        if (reply.optInt("code") == 0) {
                                            if (callBack != null) {
                                                callBack.onNormalCallBack();
                                            }
                                            dismiss();
                                        } else {
                                            ToastUtil.shortToast(mContext, reply.optString("msg"));
                                        }
                                    }

                                    @Override
                                    public void onErrorlCallBack(String errorMessage) {
                                        alertDialog.dismiss();
                                        ToastUtil.shortToast(mContext, errorMessage);
                                    }

                                    @Override
                                    public void onNormalCallBack() {
                                    }
                                });

                            }catch (Exception e){
                                // JSON building or request errors land here and are only logged,
                                // with no toast for the user.
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtil.shortToast(mContext,"地址需要为mp4或m3u8");
                        }
                    }
                }

            }
        });
    }
    /**
     * Lists each MovieWebUrlData entry. Picking one opens that site in MovieWebActivity with
     * "IsAdd" true and request code 111, then closes the chooser; the chosen result comes back to
     * the activity, not to this dialog.
     */
    public void ShowDialog(){
        View outerView = LayoutInflater.from(mContext).inflate(R.layout.formcommonlist, null);
        ListView listView=(ListView)outerView.findViewById(R.id.formcustomspinner_list);
        listView.setAdapter(new MyAdapter(mContext));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
                // The list position indexes the data array directly, matching MyAdapter, which
                // shows the entries in array order.
                String url=MovieWebUrlData.getInstance().data[index].url;
                Intent intent=new Intent(getContext(), MovieWebActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("IsAdd",true);
                mContext.startActivityForResult(intent,111);
                if(alertDialog!=null){
                    alertDialog.dismiss();
                }
            }
        });
        builder = new AlertDialog.Builder(mContext); // 先得到构造器
        builder.setView(outerView);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Any view given this dialog as its listener closes the dialog.
        dismiss();
    }

    /**
     * Adapter over the shared MovieWebUrlData array that shows each site's icon and name.
     */
    class MyAdapter extends BaseAdapter{
        private Context mContext;

        public MyAdapter(Context pContext) {
            this.mContext = pContext;
        }

        @Override
        public int getCount() {
            int count=0;
            // A null array gives an empty list instead of an error.
            if(MovieWebUrlData.getInstance().data!=null){
                count= MovieWebUrlData.getInstance().data.length;
            }
            return count;
        }

        @Override
        public Object getItem(int index) {
            return MovieWebUrlData.getInstance().data[index];
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup arg2) {
            Person person = null;
            // A new row is inflated only when there is no recycled view; a recycled view already
            // carries its Person holder as its tag.
            if (view == null) {
                view = View.inflate(mContext, R.layout.fragment_newchat_web_item, null);
                person = new Person(view);
            } else {
                person = (Person)view.getTag();
            }
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();

            // The icon is the site address with "/favicon.ico" appended. While it loads, or if it
            // fails, the launcher icon is shown.
            Glide.with(mContext)
                    .load(MovieWebUrlData.getInstance().data[index].url+"/favicon.ico")
                    .apply(requestOptions)
                    .into(person.cover);

            person.nameTV.setText(MovieWebUrlData.getInstance().data[index].web_name);
            return view;
        }

        class Person {
            ImageView cover;
            TextView  nameTV;

            public Person(View view) {
                cover = view.findViewById(R.id.newchatwebitemIV);
                nameTV= view.findViewById(R.id.newchatwebitemTV);

                // Stores the holder on the row so getView can reuse its looked-up views on later
                // calls.
                view.setTag(this);
            }
        }
    } //end of Adapter
}
