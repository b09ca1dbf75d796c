/*
 * View contract for showing messages and a progress indicator.
 */
package ui.base;

public interface BaseView {

    void showMsg(String msg);
    void showProgress(String msg);//在某些情况下，这个方法不显示，但上层无法判断
    void hideProgress();

}
