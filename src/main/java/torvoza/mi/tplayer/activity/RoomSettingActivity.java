/*
 * Edits a room's name, password, cover image and playback speed. The form starts from the shared
 * RoomSettingData singleton and saves through ServiceManager. The cover picker fills `list` with a
 * local path in onActivityResult, and the save handler reads `list` to choose a route. A local
 * path is first sent to ServiceManager.UploadImg, and the URL it returns goes into the settings.
 * Otherwise the settings go straight to ServiceManager.CommonAPI. Only after the server accepts
 * the settings are the submitted values copied back into the singleton, so other screens see them.
 */
package torvoza.mi.tplayer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.ImgData;
import torvoza.mi.tplayer.data.RoomSettingData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.RoundImageView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;

public class RoomSettingActivity extends BaseActivity {
    EditText room_name,RoomPwd;
    /**
     * Holds at most one cover entry: either the existing remote URL seeded in onCreate or a local
     * path from the picker, which clears it first. The first entry decides at save time whether an
     * upload is needed.
     */
    ArrayList<String> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_setting_edit);
        initTitle(true,true,"房间设置","",false,"");
        room_name=findViewById(R.id.room_name);
        RoomPwd=findViewById(R.id.RoomPwd);
        movieBG=findViewById(R.id.movieBG);
        // Each field is seeded only when the singleton has data and that value is non-null;
        // otherwise the inputs keep their layout defaults.
        if (RoomSettingData.getInstance().data!=null&&RoomSettingData.getInstance().data.room_name!=null){
            room_name.setText(RoomSettingData.getInstance().data.room_name);
        }
        if (RoomSettingData.getInstance().data!=null&&RoomSettingData.getInstance().data.pwd!=null){
            RoomPwd.setText(RoomSettingData.getInstance().data.pwd);
        }
        // On API 23 and above, write-storage permission is requested at runtime. The request is
        // asynchronous, so the rest of the screen is built without waiting for the user's answer.
        // With a single permission in the array, the loop requests at most once.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,};
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 101);
                }
            }
        }
        RelativeLayout rl= findViewById(R.id.room_item);
        // The cover box gets a 16:9 height from the screen width minus 140 px. Integer division
        // runs before the multiply: a 1080 px screen gives 940/16 = 58, then 58*9 = 522 px.
        int rlYY=getResources().getDisplayMetrics().widthPixels-140;
        ViewGroup.LayoutParams layoutParams=rl.getLayoutParams();
        layoutParams.height=rlYY/16*9;
        rl.setLayoutParams(layoutParams);
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.image_error).error(R.mipmap.image_error).centerCrop();
        // An image value containing "http" is treated as a full URL. It is also put into `list`,
        // so saving reuses it and does not upload again. Any other value is loaded as a path
        // relative to Constants.baseUrl and is not added to `list`, so a save made without picking
        // a new cover does not set an image.
        if (RoomSettingData.getInstance().data!=null&&RoomSettingData.getInstance().data.img!=null&&RoomSettingData.getInstance().data.img.contains("http")){
            Glide.with(this).load(RoomSettingData.getInstance().data.img).apply(options).into(movieBG);
            list.add(RoomSettingData.getInstance().data.img);
        }else  if (RoomSettingData.getInstance().data!=null){
            Glide.with(this).load(Constants.baseUrl+RoomSettingData.getInstance().data.img).apply(options).into(movieBG);
        }

        findViewById(R.id.addCover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBG();
            }
        });
        movieBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBG();
            }
        });

        // The spinner's labels are ordered to match the playspeed codes used in both switches
        // below, index 0 to 6 mapping to 10, 5, 7, 12, 15, 17, 20.
        final NiceSpinner niceSpinner = findViewById(R.id.nice_spinner);
        List<String> dataset = new LinkedList<>(Arrays.asList("原速", "0.5倍", "0.75倍", "1.25倍", "1.5倍", "1.75倍", "2倍" ));
        niceSpinner.attachDataSource(dataset);

        // Translates the stored playspeed code into a spinner index. A code not listed here leaves
        // the spinner at its initial selection.
        if (RoomSettingData.getInstance().data!=null){
            switch (RoomSettingData.getInstance().data.playspeed){
                case 10:
                    niceSpinner.setSelectedIndex(0);
                    break;
                case 5:
                    niceSpinner.setSelectedIndex(1);
                    break;
                case 7:
                    niceSpinner.setSelectedIndex(2);
                    break;
                case 12:
                    niceSpinner.setSelectedIndex(3);
                    break;
                case 15:
                    niceSpinner.setSelectedIndex(4);
                    break;
                case 17:
                    niceSpinner.setSelectedIndex(5);
                    break;
                case 20:
                    niceSpinner.setSelectedIndex(6);
                    break;
            }
        }
        findViewById(R.id.saveRoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallServiceData mCallServiceData=new CallServiceData();
                CallServiceData.SetRoomData CallData=new CallServiceData.SetRoomData();
                // Reads the user id from the UserInfoData singleton, which must already hold data
                // when save is tapped.
                CallData.userId= UserInfoData.getInstance().data.userId;
                CallData.room_name=room_name.getText().toString();
                CallData.pwd=RoomPwd.getText().toString();
                // The reverse mapping of the one in onCreate. Index 0, or any index outside 1 to
                // 6, sends code 10.
                int pos = niceSpinner.getSelectedIndex();
                switch (pos){
                    case 1:
                        CallData.playspeed=5;
                        break;
                    case 2:
                        CallData.playspeed=7;
                        break;
                    case 3:
                        CallData.playspeed=12;
                        break;
                    case 4:
                        CallData.playspeed=15;
                        break;
                    case 5:
                        CallData.playspeed=17;
                        break;
                    case 6:
                        CallData.playspeed=20;
                        break;
                    default:
                        CallData.playspeed=10;
                        break;
                }
                // The command is fixed here for both routes; mCallServiceData.data is filled
                // later, only once the final image value is known.
                mCallServiceData.cmd= ServiceCMD.UPD_ROOM_SETTING_CMD;
                final Dialog loadingDialog = DialogCreator.createLoadingDialog(RoomSettingActivity.this, "设置中...");
                loadingDialog.show();
                try {
                    // Uploads only when `list`'s first entry lacks "http", meaning a freshly
                    // picked local file. A seeded remote URL, or an empty list, skips straight to
                    // CommonAPI.
                    if (!(list == null || list.size() < 1) && !list.get(0).contains("http")) {
                        ServiceManager.UploadImg(list, RoomSettingActivity.this, new CallBackBase() {
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                Log.d("UPD_ROOM_SETTING_CMD=", json);
                                ImgData mImgData = new Gson().fromJson(json, ImgData.class);
                                try {
                                    // An upload reply with a null or empty data list is reported
                                    // as a failure, and nothing is sent to CommonAPI.
                                    if (mImgData.data != null && mImgData.data.size()>0) {
                                        CallData.img=mImgData.data.get(0);
                                        mCallServiceData.data = new Gson().toJson(CallData);
                                        //封面上传成功后，把房间设置提交到统一的API服务
                                        ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), new CallBackBase() {
                                            @Override
                                            public void onComputeEnd(String json) throws JSONException {
                                                L.d(json);
                                                ToastUtil.shortToast(RoomSettingActivity.this,"设置成功");
                                                loadingDialog.dismiss();
                                                //刷新数据
                                                if (RoomSettingData.getInstance().data!=null) {
                                                    RoomSettingData.getInstance().data.room_name=CallData.room_name;
                                                    RoomSettingData.getInstance().data.pwd=CallData.pwd;
                                                    RoomSettingData.getInstance().data.img=CallData.img;
                                                    RoomSettingData.getInstance().data.playspeed=CallData.playspeed;
                                                }

                                            }

                                            @Override
                                            public void onNormalCallBack() {
                                            }
                                            @Override
                                            public void onErrorlCallBack(String data) {
                                                ToastUtil.shortToast(RoomSettingActivity.this,data);
                                                loadingDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        ToastUtil.shortToast(RoomSettingActivity.this, "上传失败");
                                        loadingDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onNormalCallBack() {
                                // On this upload callback, the normal path closes the loading
                                // dialog. The CommonAPI callbacks leave that method empty.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onErrorlCallBack(String data) {
                                Log.d("错误","上传错误,请联系开发者"+data);
                                ToastUtil.shortToast(RoomSettingActivity.this,"上传错误,请联系开发者"+data);
                                loadingDialog.dismiss();
                            }
                        });
                    } else {
                        // On this route, `list` holds either the remote URL seeded in onCreate or
                        // nothing, in which case CallData.img is left unassigned.
                        if (list!=null&&list.size()>0) {
                            CallData.img = list.get(0);
                        }
                        mCallServiceData.data = new Gson().toJson(CallData);
                        //把房间设置提交到统一的API服务
                        ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                Log.d("UPD_ROOM_SETTING_CMD=111", json);
                                ToastUtil.shortToast(RoomSettingActivity.this,"设置成功");
                                loadingDialog.dismiss();
                                //刷新数据
                                if (RoomSettingData.getInstance().data!=null) {
                                    RoomSettingData.getInstance().data.room_name=CallData.room_name;
                                    RoomSettingData.getInstance().data.pwd=CallData.pwd;
                                    RoomSettingData.getInstance().data.playspeed=CallData.playspeed;
                                }

                            }

                            @Override
                            public void onNormalCallBack() {
                            }
                            @Override
                            public void onErrorlCallBack(String data) {
                                ToastUtil.shortToast(RoomSettingActivity.this,data);
                                loadingDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Passed to the picker as the preselection and replaced by the picker's result, so reopening
     * the gallery shows the last pick as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    RoundImageView movieBG;
    /**
     * Opens the gallery for exactly one still image, with a 16:9 crop and compression, and no
     * camera option. The pick arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    void SelectBG() {
        PictureSelector.create(RoomSettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores every other request code and any cancelled or failed result.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            String selectedPic="";
            // gif 取原图路径，其余取裁剪后的路径
            for (LocalMedia media : selectList) {
                Log.i(RoomSettingActivity.class.getSimpleName(), "压缩---->" + media.getCompressPath());
                Log.i(RoomSettingActivity.class.getSimpleName(), "原图---->" + media.getPath());
                Log.i(RoomSettingActivity.class.getSimpleName(), "裁剪---->" + media.getCutPath());
                if (media.getPath().contains("gif")){
                    selectedPic = media.getPath();
                }else {
                    selectedPic=media.getCutPath();
                }
            }
            File file=new File(selectedPic);
            Log.d("filesize",file.length()+"=="+selectedPic) ;
            // A GIF pick never reaches `list` or the preview. One of 4096 KB or more only gets a
            // size toast: for example, 5 MB is 5120 KB, which is at least 4096.
            if (selectedPic.contains("gif")||selectedPic.contains("GIF")||selectedPic.contains("Gif")){
                if (file.length()/1024>=4096){
                    ToastUtil.shortToast(this,"暂不支持大于4兆的头像");
                }
            }else {
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.image_error)
                        .error(R.mipmap.image_error)
                        .centerCrop();
                // The pick replaces any earlier entry, so it is the one used for saving.
                list.clear();
                list.add(selectedPic);
                // Previews the local pick at once, while the actual upload waits until the user
                // saves.
                Glide.with(this).load(selectedPic).apply(options).into(movieBG);

            }

        }

    }
}
