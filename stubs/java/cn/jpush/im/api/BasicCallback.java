// Stand-in for the JMessage SDK (not served; plain): hears how a call went (0 = done).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
