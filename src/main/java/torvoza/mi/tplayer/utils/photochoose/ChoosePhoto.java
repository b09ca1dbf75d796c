/*
 * Lets a user replace an avatar by taking a photo or picking one from the gallery, then shows it
 * and, for profile edits, saves it on the server. setPortraitChangeListener or
 * setGroupAvatarChangeListener must run before showPhotoDialog, because the dialog buttons call
 * the shared photoUtils that those methods create. The chosen image's path is stored locally.
 * Unless count is 1, it is then uploaded, and the returned URL goes into the profile update sent
 * as command 107.
 */
package torvoza.mi.tplayer.utils.photochoose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;

import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.data.VideoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.SharePreferenceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.dialog.LoadDialog;

import org.json.JSONException;

/**
 * 更换头像
 *
 */
public class ChoosePhoto {

    private Activity mContext;

    private BottomMenuDialog mDialog;

    /**
     * Set by setInfo; when true, the load dialog is shown after a photo result is handled.
     */
    private boolean isFromPersonal;
    
    public PhotoUtils photoUtils;
    
    public void setInfo(ChangeMyInfoActivity context,boolean isFromPersonal){
    	mContext = context;
		this.isFromPersonal = isFromPersonal;
    }

    /**
     * 显示bottomdialog照片选择对话框
     *
     * @param context
     */
    public void showPhotoDialog(final Context context) {
        // Closes any dialog still open before replacing it, so repeated calls never leave two
        // menus stacked.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new BottomMenuDialog(context, "拍照", "从相册选择");
        mDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The context must be an Activity, or this cast throws ClassCastException;
                // photoUtils must already be set, or this throws NullPointerException.
                photoUtils.takePicture((Activity)context);
            }
        });
        mDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                photoUtils.selectPicture((Activity)context);
            }
        });
        mDialog.show();
    }

    /**
     * 更换头像的监听
     *
     * @param iv_photo
     */
    public void setPortraitChangeListener(final Context context, final ImageView iv_photo,final int count) {
    	
    	photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
            	Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
				iv_photo.setImageBitmap(bitmap);
				// A count of 1 only remembers the path as the registration avatar, with no upload;
				// any other value caches it and starts the upload chain.
				if (count == 1) {
					SharePreferenceManager.setRegisterAvatarPath(uri.getPath());
				} else {
					SharePreferenceManager.setCachedAvatarPath(uri.getPath());
					Log.d("uri===", uri.getPath());
					try {
						// Strips a leading file URI scheme if one is present, so the upload gets a
						// plain file path.
						ServiceManager.UploadImg(uri.getPath().replace("file:///", ""), context, new CallBackBase() {
							@Override
							public void onComputeEnd(String code) throws JSONException {
								L.d(code);
								Gson gson = new Gson();
								// The upload reply's data field holds the new image address, which
								// becomes headImg before the profile JSON is built.
								String data = gson.fromJson(code, VideoData.class).data;
								UserInfoData.getInstance().data.headImg = data;

								// The data value is itself a JSON string inside the outer JSON, so
								// inner quotes need three backslashes. Only nickname and signature
								// are double-escaped, because they hold free user text. The other
								// fields are inserted as they are, and stature, weight, emotion
								// and age are left unquoted as numbers.
								String info = "{\"cmd\":107,\"data\":\"{\\\"areaName\\\":\\\"" + UserInfoData.getInstance().data.areaName + "\\\"," +
										"\\\"cityName\\\":\\\"" + UserInfoData.getInstance().data.cityName + "\\\"," +
										"\\\"headImg\\\":\\\"" + UserInfoData.getInstance().data.headImg + "\\\"," +
										"\\\"nickname\\\":\\\"" + escapeNested(UserInfoData.getInstance().data.nickname) + "\\\"," +
										"\\\"provinceName\\\":\\\"" + UserInfoData.getInstance().data.provinceName + "\\\"," +
										"\\\"sex\\\":\\\"" + UserInfoData.getInstance().data.sex + "\\\"," +
										"\\\"signature\\\":\\\"" + escapeNested(UserInfoData.getInstance().data.signature) + "\\\"," +
										"\\\"stature\\\":" + UserInfoData.getInstance().data.stature  + "," +
										"\\\"tags\\\":\\\"" + UserInfoData.getInstance().data.tags + "\\\"," +
										"\\\"weight\\\":" + UserInfoData.getInstance().data.weight + "," +
										"\\\"emotion\\\":" + UserInfoData.getInstance().data.emotion + "," +
										"\\\"age\\\":" + UserInfoData.getInstance().data.age  +
										"}\",\"time\":1,\"sign\":\"\"}";
								try {
									ServiceManager.CommonAPI(info, new CallBackBase() {
										@Override
										public void onComputeEnd(String code) throws JSONException {
											L.d(code);
											Gson gson = new Gson();
											// A successful reply replaces the whole UserInfoData
											// singleton; code and msg are read from the reply.
											UserInfoData reply = gson.fromJson(code, UserInfoData.class);
											if (reply.code == 0) {
												UserInfoData.setInstance(reply);
												ToastUtil.shortToast(context, "更新成功");
												LoadDialog.dismiss(context);
											} else {
												LoadDialog.dismiss(context);
												ToastUtil.shortToast(context, reply.msg);
											}
										}

										@Override
										public void onNormalCallBack() {
											// Every outcome of the update dismisses the load
											// dialog, so it never stays on screen after a reply.
											LoadDialog.dismiss(context);
										}

										@Override
										public void onErrorlCallBack(String result) {
											LoadDialog.dismiss(context);
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

							@Override
							public void onNormalCallBack() {
								LoadDialog.dismiss(context);
							}

							@Override
							public void onErrorlCallBack(String result) {
								LoadDialog.dismiss(context);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Shown after the upload has been started; the upload and update callbacks dismiss
				// it.
				if (isFromPersonal) {
					LoadDialog.show(context);
				}
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }
    /**
     * Escapes twice so the text survives two JSON parses. For example, a"b becomes a\"b after the
     * first pass and a\\\"b after the second. A null input returns null, which the concatenation
     * above writes as the text null.
     */
    private static String escapeNested(String s) {
        if (s == null) return null;
        String once = s.replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 头像更换监听
     */
    public void setGroupAvatarChangeListener(final Activity context,final long fid) {

        // Group avatar results only show the load dialog; the chosen image is neither displayed
        // nor stored here.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
			
			@Override
			public void onPhotoResult(Uri uri) {

				LoadDialog.show(context);
			}
			
			@Override
			public void onPhotoCancel() {
					
			}
		});
        
   }
}
