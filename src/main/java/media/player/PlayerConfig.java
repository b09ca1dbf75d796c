package media.player;

/**
 * 播放页配置：isEnabled决定房间里是否显示语音通话入口
 */
public class PlayerConfig {

    public static PlayerConfig instance;

    /**
     * 语音通话默认关闭
     */
    public boolean isEnabled;

    public static PlayerConfig getInstance() {
        if (instance == null) {
            synchronized (PlayerConfig.class) {
                if (instance == null) {
                    instance = new PlayerConfig();
                }
            }
        }
        return instance;
    }
}
