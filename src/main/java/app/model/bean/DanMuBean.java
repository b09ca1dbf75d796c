package app.model.bean;

/**
 * A bullet comment in the player: the sender's head image and the text; oneShot ones also go
 * into the message list.
 */
public class DanMuBean {
    public String headImg;
    public String content;
    public boolean oneShot;

    public DanMuBean(String headImg, String content, boolean oneShot) {
        this.headImg = headImg;
        this.content = content;
        this.oneShot = oneShot;
    }
}
