/*
 * Declares the operations a tab-selection subject offers observers of type T: attaching and
 * detaching them, selecting a position or type, and loading or refreshing NavBean tab data.
 */
package torvoza.mi.tplayer.view;

import torvoza.mi.tplayer.bean.NavBean;

public abstract class AbstractSubject<T> {
    public abstract void attachObserver(T observer);
    public abstract void detachObserver(T observer);
    public abstract void setSelectedPosition(int position);
    public abstract void setSelectedType(int type);
    public abstract void initTabData(NavBean[] tabName);
    public abstract void refreshTabData(NavBean table);
}
