/*
 * Holds two room flags that other code sets, and a list of default cover addresses built once,
 * when the class loads, from the configured server address.
 */
package app.config.room;

import app.net.ApiClient;

/**
 * 房间相关的服务器开关（版本检查时写入）和默认房间封面
 */
public class DefaultRoomImages {
    /**
     * 服务器checkYellow为1时为true
     */
    public static boolean imagesShown;

    /**
     * 服务器playRoomAdv为1时为true
     */
    public static boolean useDefaultImages;

    /**
     * 默认封面在应用服务器的 files/ 下（服务器地址取自设置 tplayer.server）
     */
    private static final String FILES = ApiClient.serverUrl().replaceFirst("/*$", "/") + "files/";

    /**
     * The trailing slashes of the server address collapse to one before files/ is added, so an
     * address ending in "x" or "x//" both give entries ending "x/files/default_room_N.jpg".
     */
    public static final String[] DEFAULT_ROOM_IMAGES = {
            FILES + "default_room_1.jpg",
            FILES + "default_room_2.jpg",
            FILES + "default_room_3.jpg",
            FILES + "default_room_4.jpg",
    };
}
