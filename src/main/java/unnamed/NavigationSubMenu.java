package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

/**
 * Restricted to the library group, so it is not public API.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class NavigationSubMenu extends SubMenuBuilder {

    public NavigationSubMenu(Context context, NavigationMenu menu,
                             MenuItemImpl item) {
        super(context, menu, item);
    }

    // The cast below throws ClassCastException unless getParentMenu() returns a MenuBuilder.
    @Override
    public void onItemsChanged(boolean structureChanged) {
        super.onItemsChanged(structureChanged);
        // Propagate the change to the parent menu as well
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
