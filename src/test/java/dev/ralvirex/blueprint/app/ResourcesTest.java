/*
 * Checks resource content under Robolectric. The icon_filters array names other string arrays, and
 * every entry in those arrays must be a drawable. The two menus must inflate with the expected
 * item ids and group ids in order. The two app themes must resolve colorPrimary to their colour
 * resources. Menu checks inflate into a PopupMenu anchored on a bare view of a built MainActivity.
 * Theme checks wrap the application in a ContextThemeWrapper and read one styled attribute.
 */
package dev.ralvirex.blueprint.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void iconFiltersNameArraysOfHeldDrawables() {
        String[] filters = resources.getStringArray(R.array.icon_filters);
        assertArrayEquals(new String[] {"adaptive", "all", "amber", "blue", "circles", "purple", "rectangles", "red", "squares"}, filters);
        for (String filter : filters) {
            // Each filter name is looked up as an array resource: for example, "blue" is looked up
            // as array/blue. Each entry of that array must name an existing drawable.
            for (String icon : resources.getStringArray(resources.getIdentifier(filter, "array", app.getPackageName()))) {
                // A zero identifier means no such drawable exists. The message names both the
                // filter and the icon.
                assertNotEquals(filter + ": " + icon, 0, resources.getIdentifier(icon, "drawable", app.getPackageName()));
            }
        }
    }

    @Test
    public void menusInflateWithTheirGroups() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertItems(activity, R.menu.bottom_navigation_menu, new int[] {R.id.home, R.id.icons, R.id.wallpapers, R.id.apply, R.id.request}, null);
        assertItems(activity, R.menu.drawer_menu,
                new int[] {R.id.home, R.id.icons, R.id.wallpapers, R.id.apply, R.id.request, R.id.templates,
                        R.id.settings, R.id.changelog, R.id.about, R.id.help, R.id.donate},
                new int[] {R.id.first_group, R.id.first_group, R.id.first_group, R.id.first_group, R.id.first_group, R.id.first_group,
                        R.id.second_group, R.id.second_group, R.id.second_group, R.id.second_group, R.id.second_group});
    }

    private static void assertItems(Activity activity, int menuRes, int[] ids, int[] groups) {
        // PopupMenu requires an anchor view. A fresh, unattached View made from the activity
        // serves to inflate the menu and read it.
        PopupMenu popup = new PopupMenu(activity, new View(activity));
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        assertEquals(ids.length, menu.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            // Passing null for groups requires every item to have group id 0, as in the bottom
            // navigation menu.
            assertEquals(groups == null ? 0 : groups[i], menu.getItem(i).getGroupId());
        }
    }

    @Test
    public void themesTakeTheirPrimaryColour() {
        assertEquals(resources.getColor(R.color.primary, null), colorPrimary(R.style.MyApp_Default));
        assertEquals(resources.getColor(R.color.amoledThemePrimary, null), colorPrimary(R.style.MyApp_Default_Amoled));
    }

    private int colorPrimary(int theme) {
        // colorPrimary is resolved through the given theme, so the result comes from that style or
        // the styles it inherits from.
        TypedArray attributes = new ContextThemeWrapper(app, theme).obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        try {
            // If the theme leaves the attribute undefined, 0 is returned and the comparison with
            // the colour resource fails.
            return attributes.getColor(0, 0);
        } finally {
            // Recycling in finally releases the TypedArray even when getColor throws.
            attributes.recycle();
        }
    }
}
