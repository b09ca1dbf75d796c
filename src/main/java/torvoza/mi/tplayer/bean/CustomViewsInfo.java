/*
 * Holds one banner image address, returned unchanged by getXBannerUrl.
 */
package torvoza.mi.tplayer.bean;

/**
 * 轮播图的一项：图片地址
 */
public class CustomViewsInfo {
    private String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }

    public String getXBannerUrl() {
        return info;
    }
}
