package core.event;

/**
 * 刷新当前会话的事件
 */
public class RefreshEvent {
}
