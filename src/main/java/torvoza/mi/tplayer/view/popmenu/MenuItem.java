package torvoza.mi.tplayer.view.popmenu;

/**
 * One entry of a DropPopMenu: an id and its title.
 */
public class MenuItem {
    private int itemId;
    public String itemTitle;

    public MenuItem(int itemId, String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    public int getItemId() {
        return itemId;
    }
}
