/*
 * Walks every nested class of R by reflection and checks that each field's id resolves in the
 * packaged resources to its own package:type/name. The test counts the fields against a fixed
 * total.
 */
package dev.ralvirex.blueprint.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdIsItsResourceInThePackagedApp() throws IllegalAccessException {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        int ids = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                // Style names contain dots, which R fields spell as underscores, so MyApp_Default
                // is compared as MyApp.Default.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals(app.getPackageName() + ":" + typeName + "/" + name, resources.getResourceName(field.getInt(null)));
                ids++;
            }
        }
        // This total changes whenever a resource is added or removed.
        assertEquals(2194, ids);
    }
}
