/*
 * Turns z2 support menu objects into platform MenuItem and SubMenu views, building each wrapper at
 * most once per wrapped object and then reusing it from a per-instance map. Both maps start null
 * and are created on first use. Inputs of any other type pass through unchanged.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public p.f_2<z2.b_2, MenuItem> menuItemWrappers;
    public p.f_2<z2.c_2, SubMenu> subMenuWrappers;
    public final Context context;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * The incoming item is both the lookup key and the stored key, so two calls with the same item
     * return the same MenuItemWrapper. A null item fails the instanceof test and comes back as
     * null.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof z2.b_2) {
            z2.b_2 supportMenuItem = (z2.b_2) menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new p.f_2<>();
            }
            MenuItem compatMenuItem = menuItemWrappers.getOrDefault(menuItem, null);
            if (compatMenuItem == null) {
                compatMenuItem = new MenuItemWrapper(this.context, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, compatMenuItem);
            }
            menuItem = compatMenuItem;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        // A null or platform submenu returns here unchanged, since instanceof is false for null.
        if (!(subMenu instanceof z2.c_2)) {
            return subMenu;
        }
        z2.c_2 supportSubMenu = (z2.c_2) subMenu;
        if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new p.f_2<>();
        }
        // A cache hit returns the existing SubMenuWrapper, so callers see a stable object for each
        // support submenu.
        SubMenu subMenu2 = this.subMenuWrappers.getOrDefault(supportSubMenu, null);
        if (subMenu2 == null) {
            SubMenuWrapper subMenuWrapper = new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenuWrappers.put(supportSubMenu, subMenuWrapper);
            subMenu2 = subMenuWrapper;
        }
        return subMenu2;
    }
}
