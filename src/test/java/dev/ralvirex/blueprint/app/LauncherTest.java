/*
 * Checks under Robolectric that the app answers the launcher theme intent and that its icon pack
 * resources resolve. The test finds the package through the intent. It then reads the appfilter
 * XML for the icon mask and the drawable XML for the icon list, and loads every named drawable
 * from that package's resources. The values helper walks an XML parser and collects one attribute
 * from every start tag with a given name.
 */
package dev.ralvirex.blueprint.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherFindsThePackAppliesItsMaskAndLoadsEachIcon() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String pack = null;
        // Keeps the last matching package. With no match, pack stays null and the assertion below
        // fails.
        for (ResolveInfo theme : packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            pack = theme.activityInfo.packageName;
        }
        assertEquals(BuildConfig.APPLICATION_ID, pack);
        Resources resources = packageManager.getResourcesForApplication(pack);

        List<String> masks = values(resources.getXml(resources.getIdentifier("appfilter", "xml", pack)), "iconmask", "img1");
        assertEquals(1, masks.size());
        assertNotNull(resources.getDrawable(resources.getIdentifier(masks.get(0), "drawable", pack), null));

        List<String> icons = values(resources.getXml(resources.getIdentifier("drawable", "xml", pack)), "item", "drawable");
        for (String icon : icons) {
            // The icon name is the failure message, so a missing drawable is reported by name.
            assertNotNull(icon, resources.getDrawable(resources.getIdentifier(icon, "drawable", pack), null));
        }
        assertEquals(1945, icons.size());
        // A name absent from the pack must resolve to 0, the value getIdentifier returns for
        // unknown resources.
        assertEquals(0, resources.getIdentifier("icon_not_in_the_pack", "drawable", pack));
    }

    private static List<String> values(XmlResourceParser parser, String tag, String attribute) throws Exception {
        List<String> values = new ArrayList<>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals(tag)) {
                // With a null namespace the unqualified attribute is read. A matching tag that
                // lacks it adds null to the list.
                values.add(parser.getAttributeValue(null, attribute));
            }
        }
        return values;
    }
}
