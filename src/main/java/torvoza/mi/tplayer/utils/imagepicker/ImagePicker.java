/*
 * Holds picker settings in one lazily created shared instance. Each setter overwrites a single
 * field, and a field left unset keeps its default. The defaults allow the camera and cropping, up
 * to nine picks, and a rectangular crop.
 */
package torvoza.mi.tplayer.utils.imagepicker;

import torvoza.mi.tplayer.utils.imagepicker.view.CropImageView;

/**
 * Settings of the old image picker, set once by the application.
 */
public class ImagePicker {
    private static ImagePicker mInstance;

    private GlideImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    /**
     * Off unless set, since a boolean field starts false.
     */
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * Crop frame size, 280 by 280 unless set.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    /**
     * 800 by 800 unless set.
     */
    private int outPutX = 800;
    private int outPutY = 800;

    /**
     * Every caller after the first gets the same instance, so settings made once hold for all
     * later reads.
     */
    public static ImagePicker getInstance() {
        if (mInstance == null) mInstance = new ImagePicker();
        return mInstance;
    }

    public void setImageLoader(GlideImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}
