package app.config.room;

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

    public static final String[] DEFAULT_ROOM_IMAGES = {
            "http://file.example/default_room_1.jpg",
            "http://file.example/default_room_2.jpg",
            "http://file.example/default_room_3.jpg",
            "http://file.example/default_room_4.jpg",
    };
}
