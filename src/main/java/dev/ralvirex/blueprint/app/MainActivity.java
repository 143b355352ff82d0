/*
 * Declares an empty activity class, which ResourcesTest builds as the context for inflating menus.
 */
package dev.ralvirex.blueprint.app;

import android.app.Activity;

public final class MainActivity extends Activity {
}
