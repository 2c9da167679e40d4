/*
 * A menu builder whose submenus are NavigationSubMenu instances: addSubMenu adds the item, builds
 * a submenu bound to this menu and that item, and returns it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NavigationMenu extends MenuBuilder {

    public NavigationMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        final MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        final NavigationSubMenu subMenu = new NavigationSubMenu(getContext(), this, item);
        // Attaching the submenu to the item is what makes the item open it.
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
