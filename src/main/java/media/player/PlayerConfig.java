/*
 * Holds one app-wide PlayerConfig, created on the first getInstance call.
 */
package media.player;

/**
 * 播放页配置：isEnabled决定房间里是否显示播放器（VisibilityBinding只显隐播放器所在的containerLayout）
 */
public class PlayerConfig {

    public static PlayerConfig instance;

    /**
     * 播放器默认显示
     */
    public boolean isEnabled = true;

    public static PlayerConfig getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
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
