/*
 * Lets the user write a text post, attach pictures chosen through PickImageActivity, and publish
 * it. The grid is backed by imagePaths, which normally ends with the "paizhao" marker entry drawn
 * as an add tile. Tapping a tile opens the picker when storage permission is granted, and its
 * result passes through onActivityResult, onPickImageActivityResult and loadAdpater, which replace
 * the list and set a fresh GridAdapter. Publishing first uploads any picked files with
 * ServiceManager.UploadImg and then sends a command 202 request through ServiceManager.CommonAPI
 * whose data field is a hand-built JSON string; with no pictures it sends that request directly. A
 * loading dialog stays up while these requests run and is closed from their callbacks.
 */
package torvoza.mi.tplayer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.ImgData;
import torvoza.mi.tplayer.pickerimage.PickImageActivity;
import torvoza.mi.tplayer.pickerimage.utils.SendImageHelper;
import torvoza.mi.tplayer.pickerimage.utils.StorageType;
import torvoza.mi.tplayer.pickerimage.utils.StorageUtil;
import torvoza.mi.tplayer.pickerimage.utils.StringUtil;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageActivity extends BaseActivity {
    /**
     * onActivityResult accepts this request code but does nothing with it; picker results arrive
     * under request code 4 instead.
     */
    private final static int REQUEST_CAMERA_CODE = 10;
    private final static int REQUEST_PREVIEW_CODE = 20;


    private GridView gridView;

    private TextView tv_click;
    private EditText textView;


    /**
     * Picked image paths followed by the "paizhao" marker entry. GridAdapter keeps a reference to
     * this same list object, not a copy, and its constructor can remove entries from it.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();

    private GridAdapter gridAdapter;

    private String TAG = SendMessageActivity.class.getSimpleName();
    private RefreshLayout mRefreshLayout;
    /**
     * Shared by the upload and post callbacks to parse the server replies.
     */
    Gson gson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendmessage);
        gridView = (GridView) findViewById(R.id.gridView);
        tv_click = (TextView) findViewById(R.id.jmui_commit_btn);
        textView = (EditText) findViewById(R.id.et_context);
        //计算grid view的列数
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Screen width in whole inches, used as the column count; e.g. 1080 px at 480 dpi gives 2,
        // which the next line raises to the minimum of 3.
        int cols = dm.widthPixels / dm.densityDpi;

        cols = cols < 3 ? 3 : cols;
        gridView.setNumColumns(cols);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Without the storage permission only a toast is shown; no permission request is
                // made from here.
                if (ContextCompat.checkSelfPermission(SendMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(SendMessageActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    // onActivityResult handles request code 4, the same number passed first here,
                    // by handing the result to onPickImageActivityResult; the file path comes from
                    // tempFile.
                    PickImageActivity.start(SendMessageActivity.this, 4, 1, tempFile(), true, 9, true, false, 0, 0);
                }

            }
        });

        // Seed the list with only the marker so the grid starts with a single add tile.
        imagePaths.add("paizhao");

        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);

        ImageButton return_btn = (ImageButton) findViewById(R.id.return_btn);
        return_btn.setVisibility(View.VISIBLE);
        return_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_click.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text blocks publishing even when pictures are attached.
                if(textView.getText().toString()!=null&&!textView.getText().toString().equals("")){
                    try {

                        ArrayList<String> filespath=new ArrayList<>();

                        // Collect the real paths, skipping the marker; each kept path loses its
                        // first character, e.g. "/a/b.jpg" becomes "a/b.jpg".
                        for (int i=0;i<imagePaths.size();i++){
                            if(!imagePaths.get(i).equals("paizhao")){
                                filespath.add(imagePaths.get(i).substring(1,imagePaths.get(i).length()));
                            }
                        }

                        // With files, the post waits for the upload reply so the returned image
                        // data can fill imgPath; without files imgPath is sent as an empty array.
                        if(filespath.size()>0){
                            final Context me = SendMessageActivity.this;
                            final Dialog loadingDialog=DialogCreator.createLoadingDialog(me, "发布中...");
                            loadingDialog.show();
                            ServiceManager.UploadImg(filespath, SendMessageActivity.this, new CallBackBase() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onComputeEnd(String result) throws JSONException {
                                        com.nostra13.universalimageloader.utils.L.d(result);

                                        ImgData upimgdata = gson.fromJson(result, ImgData.class);

                                        try {
                                            // Serializes the returned data field to JSON and
                                            // escapes its quotes so the array can sit inside the
                                            // outer request's data string.
                                            String listjson=gson.toJson(upimgdata.data).replace("\"","\\\"");

                                            // The data value is itself a JSON string, so inner
                                            // quotes are written as \\\" in source and sent as \";
                                            // the content comes from quoteContent, while title,
                                            // contentTyp, movieId, videoPath, time and sign are
                                            // fixed literals.
                                            String json="{\"cmd\":202,\"data\":\"{\\\"content\\\":"+quoteContent(textView.getText().toString())+",\\\"imgPath\\\":"+listjson+",\\\"title\\\":\\\"电影名字\\\",\\\"contentTyp\\\":1,\\\"movieId\\\":40,\\\"videoPath\\\":\\\"\\\"}\",\"time\":1,\"sign\":\"\"}";
                                            System.out.println("202json"+json);
                                            ServiceManager.CommonAPI(json, new CallBackBase() {
                                                @Override
                                                public void onComputeEnd(String result) throws JSONException {
                                                    L.d(result);
                                                    CommonNoData data = gson.fromJson(result, CommonNoData.class);
                                                    // Reply code 0 counts as success, closing the dialog
                                                    // and the screen; any other code keeps the screen
                                                    // open so the user can try again.
                                                    if (data.code == 0) {
                                                        ToastUtil.shortToast(SendMessageActivity.this, "发布成功");
                                                        loadingDialog.dismiss();
                                                        finish();

                                                    } else {
                                                        loadingDialog.dismiss();
                                                        ToastUtil.shortToast(SendMessageActivity.this, "发布失败,请稍后重试");
                                                    }
                                                }

                                                // These callbacks only close the dialog and show no
                                                // message.
                                                @Override
                                                public void onNormalCallBack() {
                                                    loadingDialog.dismiss();

                                                }

                                                @Override
                                                public void onErrorlCallBack(String error) {
                                                    loadingDialog.dismiss();

                                                }
                                            });
                                        }catch (Exception e){
                                            // A failure while building or sending the post closes
                                            // the dialog and shows the failure toast.
                                            e.printStackTrace();
                                            loadingDialog.dismiss();
                                            ToastUtil.shortToast(SendMessageActivity.this, "发布失败,请稍后重试");
                                        }

                                    }

                                    // Upload callbacks other than onComputeEnd just close the
                                    // dialog, so the post request is sent only after an upload
                                    // reply arrives.
                                    @Override
                                    public void onNormalCallBack() {
                                        loadingDialog.dismiss();

                                    }

                                    @Override
                                    public void onErrorlCallBack(String error) {
                                        loadingDialog.dismiss();

                                    }
                                });
                        }else{
                            final Context me = SendMessageActivity.this;
                            final Dialog loadingDialog=DialogCreator.createLoadingDialog(me, "发布中...");
                            loadingDialog.show();
                            // Same request as the picture branch, with imgPath fixed to an empty
                            // array.
                            String json="{\"cmd\":202,\"data\":\"{\\\"content\\\":"+quoteContent(textView.getText().toString())+",\\\"imgPath\\\":[],\\\"title\\\":\\\"电影名字\\\",\\\"contentTyp\\\":1,\\\"movieId\\\":40,\\\"videoPath\\\":\\\"\\\"}\",\"time\":1,\"sign\":\"\"}";
                            System.out.println("202json"+json);
                            ServiceManager.CommonAPI(json, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String result) throws JSONException {
                                    L.d(result);
                                    CommonNoData data = gson.fromJson(result, CommonNoData.class);
                                    if (data.code == 0) {
                                        ToastUtil.shortToast(SendMessageActivity.this, "发布成功");
                                        loadingDialog.dismiss();
                                        finish();

                                    } else {
                                        loadingDialog.dismiss();
                                        ToastUtil.shortToast(SendMessageActivity.this, "发布失败,请稍后重试");
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {
                                    loadingDialog.dismiss();

                                }

                                @Override
                                public void onErrorlCallBack(String error) {
                                    loadingDialog.dismiss();

                                }
                            });

                        }
                    } catch (Exception e) {
                        // Exceptions thrown while starting either request are only logged.
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.shortToast(SendMessageActivity.this,"请先输入要发布的内容");
                }
            }
        });
    }

    // 内容作为JSON字符串写入，再转义一次以嵌入外层data字符串中
    private static String quoteContent(String content) {
        // Backslashes must be doubled before quotes are escaped, or the backslashes added for the
        // quotes would be doubled too; e.g. a"b is quoted to "a\"b", then becomes \"a\\\"b\",
        // which the outer parse turns back into "a\"b".
        return JSONObject.quote(content).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private String tempFile() {
        // Builds a write path in the temp storage area with a fresh generated name ending in .jpg,
        // so each picker launch gets its own file.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    /**
     * Renders each list entry as an image tile: the marker entry as the add icon, any other entry
     * loaded from its path with Glide.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // With exactly 7 entries the last one, which loadAdpater always makes the marker, is
            // dropped, leaving 6 pictures and no add tile; because listUrls is imagePaths itself,
            // the marker also disappears from imagePaths.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(SendMessageActivity.this);

        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Reuses the ViewHolder stored in a recycled view, so inflating and findViewById
            // happen only for new views.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.item,
                        parent, false);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String path = listUrls.get(position);
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.mipmap.find_add_img);

            } else {
                // Picture tiles show default_error while loading and when the load fails.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error).centerCrop();
                Glide.with(SendMessageActivity.this)
                        .load(path)
                        .apply(options)
                        .into(holder.image);

            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; routing depends only on requestCode.
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                break;
            case 4:
                onPickImageActivityResult(requestCode, data);
                break;
        }
    }

    /**
     * 处理接收到的图片
     */
    private void onPickImageActivityResult(int requestCode, Intent data) {
        // A result without an Intent changes nothing, leaving the current pictures in place.
        if (data == null) {
            return;
        }

        // Only results flagged from_local are applied; others are ignored.
        if (data.getBooleanExtra("from_local", false)) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    /**
     * 获取选取的图片并刷新列表
     */
    private void sendImageAfterSelfImagePicker(Intent data) {
        ArrayList<String> list = SendImageHelper.getPhotosPathList(this, data);


        Log.d(TAG, "数量：" + list.size());


        loadAdpater(list);
    }

    private void loadAdpater(ArrayList<String> list) {
        // The picker result replaces the current selection rather than adding to it.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // remove(Object) drops only the first marker; the marker is then appended so it ends up
        // last, which the size-7 rule in GridAdapter relies on.
        if (list.contains("paizhao")) {
            list.remove("paizhao");
        }
        list.add("paizhao");
        imagePaths.addAll(list);
        // A new adapter is set rather than notifying the old one, and its constructor may trim the
        // list as described there.
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
