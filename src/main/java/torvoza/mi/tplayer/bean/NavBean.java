package torvoza.mi.tplayer.bean;

/**
 * One tab of the sticky tab bar of a post's detail page.
 */
public class NavBean {
}
