/*
 * Declares four methods through which an implementer receives NavBean tab data and a selected
 * position or type.
 */
package torvoza.mi.tplayer.view;

import torvoza.mi.tplayer.bean.NavBean;

public interface IStickyNavHostObserver {
    public void refreshTabData(NavBean navBeans);
    public void setSelectedPosition(int position);
    public void setSelectedType(int type);
    public void initTabData(NavBean[] navBeans);
}
