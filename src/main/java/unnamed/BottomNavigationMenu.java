/*
 * Menu model for a bottom navigation bar that refuses submenus and caps the item count at
 * MAX_ITEM_COUNT. It also makes each item added through addInternal exclusively checkable, so at
 * most one item in its group shows as checked.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Restricted menu for BottomNavigationView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationMenu extends MenuBuilder {
    public static final int MAX_ITEM_COUNT = 5;

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence titleString) {
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }

    @Override
    protected MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // The check runs before adding. With five items already present, size() + 1 is 6, so the
        // sixth add throws and leaves the menu unchanged.
        if (size() + 1 > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException("Maximum number of items supported by "
                    + "BottomNavigationView is " + MAX_ITEM_COUNT + ". Limit can be checked "
                    + "with BottomNavigationView#getMaxItemCount()");
        }
        // Change notifications are held while the item is created and flagged, so listeners see
        // one update with the item already exclusive-checkable.
        stopDispatchingItemsChanged();
        MenuItem item = super.addInternal(groupId, itemId, order, title);
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).setExclusiveCheckable(true);
        }
        startDispatchingItemsChanged();
        return item;
    }
}
