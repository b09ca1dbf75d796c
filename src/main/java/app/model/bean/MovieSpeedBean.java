package app.model.bean;

import java.io.Serializable;

/**
 * A play speed offered in the room, with the text shown for it.
 */
public class MovieSpeedBean implements AdapterItem, Serializable {
    public float speed;
    public String speedDes;

    public MovieSpeedBean(float speed, String speedDes) {
        this.speed = speed;
        this.speedDes = speedDes;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
