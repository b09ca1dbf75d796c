package torvoza.mi.tplayer.utils.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: its path on the device.
 */
public class ImageItem implements Serializable {
    public String path;
}
