/*
 * Holds a system configuration response as a Config payload with token, code and msg. It is kept
 * as one process-wide instance that getInstance creates lazily and setInstance replaces.
 */
package torvoza.mi.tplayer.data;

/**
 * * 描述： 系统配置
 */
public class SystemConfig {


    public Config data = new Config();
    public String token;
    public int code;
    public String msg;


    public SystemConfig() {
    }


    /**
     * There is no synchronization here, and after setInstance(null) the next call builds a fresh,
     * empty instance.
     */
    public static SystemConfig getInstance() {
        if (instance == null)
            instance = new SystemConfig();
        return instance;
    }

    private static SystemConfig instance;

    public static void setInstance(SystemConfig instance) {
        SystemConfig.instance = instance;
    }

    public static class Config {


        public String path;
        public String openScreen = "";//提示语句
        public boolean forceCloseScreen = false;// 禁止关屏

    }

}
