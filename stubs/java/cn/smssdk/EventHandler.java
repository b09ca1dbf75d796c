// Stand-in for MobTech SMSSDK's EventHandler (the SDK is not served): the callback the app subclasses.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
