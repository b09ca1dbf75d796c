/*
 * Bottom dialog that collects a movie name and address and adds that movie to the current room.
 * The constructors prefill the fields through setData, and onCreate wires the buttons. The confirm
 * button validates the input, shows a loading dialog and sends an add-film command through
 * ServiceManager.CommonAPI. On server code 0 it sends a socket movie message, stores the response
 * in the RoomData singleton, then requests command 308 to reload the room and notifies callBack.
 * Separate buttons open a list of movie sites from the MovieWebUrlData singleton, or
 * DownloadVideoActivity.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.DownloadVideoActivity;
import torvoza.mi.tplayer.ui.room.MovieWebActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.MovieWebUrlData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.service.socket.SocketService;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONException;

/**
 * 向房间添加影片的对话框
 */
public class MovieAddDialog extends BottomDialogBase implements View.OnClickListener {

    EditText et_Name, et_URL;
    public ClickCallBack callBack;
    String URL = "", RoomName = "", RoomPwd = "";
    int PeopleNum = 2;
    public boolean isAddWebUrl;
    /**
     * Sent as the film's oresource; the value "app" also hides the address field.
     */
    public String oresource = "web";
    Activity mContext;
    String ImgURL;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * One shared generator for all instances; nextInt(10000) yields 0 to 9999, so the value may
     * have fewer than four digits, e.g. 7 becomes "7".
     */
    private static final SecureRandom PWD_RANDOM = new SecureRandom();

    public MovieAddDialog(Activity mContext, String Url, String Name, String ImgUrl) {
        super(mContext);
        this.mContext = mContext;
        URL = Url;
        RoomName = Name;
        ImgURL = ImgUrl;
        // setData writes into et_URL and et_Name, which onCreate assigns, so those fields must
        // already be set when it runs.
        setData();
        //随机4位数密码
        RoomPwd = PWD_RANDOM.nextInt(10000) + "";

    }

    public MovieAddDialog(Activity mContext, String Url, String Name, String ImgUrl, String oresource) {
        super(mContext);
        this.mContext = mContext;
        URL = Url;
        RoomName = Name;
        ImgURL = ImgUrl;
        setData();

        //随机4位数密码
        RoomPwd = PWD_RANDOM.nextInt(10000) + "";
        // Stored after setData; a null value is kept and later sent as the film's oresource.
        this.oresource = oresource;

        // The hidden address field still takes part in validation, so confirm works only if
        // setData filled it from Url.
        if (oresource != null && oresource.equals("app")) {
            if (et_URL != null)
                et_URL.setVisibility(View.GONE);
        }
    }

    public void setData() {

        // Null or empty values leave the field with whatever the layout gives it.
        if (URL != null && !URL.equals("")) {
            et_URL.setText(URL);
        }
        if (RoomName != null && !RoomName.equals("")) {
            et_Name.setText(RoomName);
        }

    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.room_addmovie_dialog);

        et_URL = (EditText) findViewById(R.id.et_URL);
        et_Name = (EditText) findViewById(R.id.et_Name);


        // Opens the site picker built in ShowDialog.
        ImageView Url_Btn = (ImageView) findViewById(R.id.Url_Btn);
        Url_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });
        ImageView Histroy_Btn = (ImageView) findViewById(R.id.Histroy_Btn);
        Histroy_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownloadVideoActivity.class);
                // Opens the download list with the isAdd flag set to true.
                intent.putExtra("isAdd", true);
                mContext.startActivity(intent);
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked without trimming, so a name made only of spaces passes,
                // while the address is trimmed and spaces alone are rejected.
                if (et_Name.getText().toString() == null || et_Name.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "电影名不能为空");
                    return;
                }

                if (et_URL.getText().toString() == null || et_URL.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "影片地址不可以空白!");
                    return;
                }

                try {


                    // This is dismissed when the command 308 reload returns, or when the add fails.
                    final Dialog loadingDialog = DialogCreator.createLoadingDialog(mContext,  mContext.getString(R.string.jmui_loadMovie));
                    loadingDialog.show();
                    final CallServiceData callData = new CallServiceData();

                    List<CallServiceData.AddRoomFilmData> list = new ArrayList<>();

                    CallServiceData.AddRoomFilmData call1 = new CallServiceData.AddRoomFilmData();
                    // Duration, name and resource are all read from the fields at the moment
                    // confirm is tapped.
                    call1.duration = et_Name.getText().toString();
                    call1.img = ImgURL;
                    call1.name = et_Name.getText().toString();
                    call1.resource = et_URL.getText().toString();
                    // The room id comes from the RoomData singleton, so a room must already be
                    // loaded into it.
                    call1.roomId = RoomData.getInstance().data.roomId;
                    call1.oresource = oresource;

                    list.add(call1);

                    callData.cmd = ServiceCMD.ADD_ROOM_FILM_CMD;
                    // data is the list serialized to a JSON string and then embedded as a string
                    // inside callData's JSON, so the film list is encoded twice.
                    callData.data = new Gson().toJson(list);

                    Log.d("319json", new Gson().toJson(callData));
                    ServiceManager.CommonAPI(new Gson().toJson(callData), new CallBackBase() {
                        @Override
                        public void onComputeEnd(String result) throws JSONException {
                            Log.d("addmovie_json", result);

                            // A random value from 0 to 9999, passed as the last argument of the
                            // socket message.
                            int movieType = (int) (Math.random() * 10000);
                            RoomData addResult = new Gson().fromJson(result, RoomData.class);
                            // Sent only when the server reports success.
                            if (addResult.code == 0) {
                                SocketService.SendMovieMessage(512, RoomData.getInstance().data.roomId, UserInfoData.getInstance().data.userId, UserInfoData.getInstance().data.nickname, et_URL.getText().toString(), et_Name.getText().toString(), 0, movieType);
                            }

                            // Replaces the current clipboard content with an empty plain-text clip
                            // labelled movieData.
                            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); // ClipboardManager为剪贴板的管理器
                            ClipData clipData = ClipData.newPlainText("movieData", "");// 创建一个新的文本clip对象
                            clip.setPrimaryClip(clipData); //把数据集设置（复制）到剪贴板对象

                            // On code 0, the singleton is replaced by the add response and then
                            // again by the 308 response.
                            if (addResult.code == 0) {
                                RoomData.setInstance(addResult);

                                try {
                                    // Reloads the room. Only its success callback notifies
                                    // callBack. Either callback closes the loading dialog and this dialog.
                                    ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                        @Override
                                        public void onComputeEnd(String result) throws JSONException {
                                            // 解析数据
                                            RoomData.setInstance(new Gson().fromJson(result, RoomData.class));

                                            if (callBack != null) {
                                                callBack.onNormalCallBack();
                                            }

                                            loadingDialog.dismiss();
                                            // The loading dialog closes first, then this dialog.
                                            dismiss();

                                        }

                                        @Override
                                        public void onNormalCallBack() {

                                        }

                                        @Override
                                        public void onErrorlCallBack(String errorMessage) {
                                            loadingDialog.dismiss();
                                            dismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                // Only the loading dialog closes, so this dialog stays open with
                                // the entered values and the server's message shown as a toast.
                                ToastUtil.shortToast(getContext(), new Gson().fromJson(result, RoomData.class).msg);
                                loadingDialog.dismiss();
                            }

                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String errorMessage) {
                            // A failed request also closes only the loading dialog, leaving this
                            // dialog open.
                            loadingDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Builds a new list dialog on each call and replaces the alertDialog field with it.
     */
    public void ShowDialog() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View textEntryView = inflater.inflate(R.layout.formcommonlist, null);
        ListView listview = (ListView) textEntryView.findViewById(R.id.formcustomspinner_list);
        final MyAdapter myAdapter = new MyAdapter(mContext);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 is the row position and indexes the same array the adapter reads.
                String url = MovieWebUrlData.getInstance().data[arg2].url;

                Intent intent = new Intent(getContext(), MovieWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("IsAdd", true);
                // Started from the activity, so the result arrives in that activity's
                // onActivityResult, not in this dialog.
                mContext.startActivityForResult(intent, 111);

                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        builder = new AlertDialog.Builder(mContext);
        builder.setView(textEntryView);
        alertDialog = builder.create();

        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Any view that uses this listener simply closes the dialog.
        dismiss();
    }


    /**
     * Reads the MovieWebUrlData singleton on every call, so the list reflects its current array;
     * getCount returns 0 when the array is null.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;

        @Override
        public int getCount() {
            if (MovieWebUrlData.getInstance().data != null)
                return MovieWebUrlData.getInstance().data.length;

            return 0;
        }

        @Override
        public Object getItem(int arg0) {
            return MovieWebUrlData.getInstance().data[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        public MyAdapter(Context context) {

            this.mContext = context;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Person person = null;
            // New rows create a Person holder that tags itself onto the view; recycled rows reuse
            // that holder.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.fragment_newchat_web_item, null);
                person = new Person(convertView);
            } else {
                person = (Person) convertView.getTag();
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();
            // Loads the site's favicon by appending /favicon.ico to its url, with the launcher
            // icon as placeholder and as error image.
            Glide.with(mContext).load((MovieWebUrlData.getInstance().data[position].url) + "/favicon.ico").apply(options).into(person.cover);

            person.nameTV.setText(MovieWebUrlData.getInstance().data[position].web_name);

            return convertView;
        }

        /**
         * Holds the icon and name views of one row so they are found only once per inflated view.
         */
        class Person {
            ImageView cover;
            TextView nameTV;

            public Person(View v) {
                cover = (ImageView) v.findViewById(R.id.newchatwebitemIV);

                nameTV = (TextView) v.findViewById(R.id.newchatwebitemTV);
                v.setTag(this);
            }
        }
    }
}
