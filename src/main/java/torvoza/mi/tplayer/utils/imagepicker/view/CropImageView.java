package torvoza.mi.tplayer.utils.imagepicker.view;

/**
 * Crop frame of the old image picker.
 */
public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
