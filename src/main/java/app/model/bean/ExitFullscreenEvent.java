package app.model.bean;

/**
 * Posted on RxBus when the player leaves full screen.
 */
public class ExitFullscreenEvent {
}
