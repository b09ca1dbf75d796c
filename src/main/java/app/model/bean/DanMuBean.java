package app.model.bean;

/**
 * A bullet comment in the room: who sent it (avatar) and what it says; oneShot ones also go into
 * the side list.
 */
public class DanMuBean implements AdapterItem {
    public String headImg;
    public String content;
    public boolean oneShot;

    public DanMuBean(String headImg, String content, boolean oneShot) {
        this.headImg = headImg;
        this.content = content;
        this.oneShot = oneShot;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
