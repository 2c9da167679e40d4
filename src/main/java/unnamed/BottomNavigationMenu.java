package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Restricted menu for BottomNavigationView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationMenu extends iq {
    public static final int MAX_ITEM_COUNT = 5;

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    /**
     * Submenus are always rejected.
     */
    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence titleString) {
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }

    @Override
    protected MenuItem a(int groupId, int itemId, int order, CharSequence title) {
        // The limit is MAX_ITEM_COUNT, 5. Adding a sixth item throws before anything changes.
        if (size() + 1 > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException("Maximum number of items supported by "
                    + "BottomNavigationView is " + MAX_ITEM_COUNT + ". Limit can be checked "
                    + "with BottomNavigationView#getMaxItemCount()");
        }
        h();
        MenuItem item = super.a(groupId, itemId, order, title);
        if (item instanceof it_2) {
            ((it_2) item).a(true);
        }
        i();
        return item;
    }
}
