/*
 * Prints chosen resources of the installed package under Robolectric. printResources reads the
 * comma-separated "res" property, turns each type/name pair into an id and passes every id it
 * finds to describe. describe formats the value in one of three ways: arrays list their items,
 * drawables show the loaded class and size, and anything else is coerced to text.
 */
package fenrelia.sltheme.sl2;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does a home-screen launcher's part. It loads the package fenrelia.sltheme.sl2,
 * looks up each type/name pair of the system property "res" by name and prints its value.
 * Surefire's plain run leaves it out; run it with
 * mvn test -Dtest=LauncherExample -Dres=string/app_name,array/clocknames,drawable/wall0
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    private static final String PACKAGE = "fenrelia.sltheme.sl2";

    @Test
    public void printResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
        // With no "res" property only app_name is printed, and String.split drops trailing empty
        // entries, so "a,b," yields two pairs.
        for (String pair : System.getProperty("res", "string/app_name").split(",")) {
            // The limit of 2 keeps any later "/" in the name, so "drawable/wall0" gives
            // ["drawable","wall0"] and a bare "app_name" gives one element.
            String[] typeAndName = pair.trim().split("/", 2);
            // The id 0 stands for both a pair without "/" and a name that getIdentifier cannot
            // find, since it returns 0 then, so both print "not found".
            int id = typeAndName.length < 2 ? 0 : res.getIdentifier(typeAndName[1], typeAndName[0], PACKAGE);
            System.out.println(pair.trim() + " = " + (id == 0 ? "not found" : describe(res, typeAndName[0], id)));
        }
    }

    private static String describe(Resources res, String type, int id) {
        // One TypedValue is reused for every array item and for the single-value lookup, and each
        // getValue call overwrites it.
        TypedValue value = new TypedValue();
        if (type.equals("array")) {
            TypedArray items = res.obtainTypedArray(id);
            StringBuilder out = new StringBuilder(items.length() + " items");
            for (int i = 0; i < items.length(); i++) {
                items.getValue(i, value);
                // An item with resourceId 0 is an inline value. A drawable reference prints its
                // full resource name instead of the coerced value.
                boolean drawable = value.resourceId != 0 && res.getResourceTypeName(value.resourceId).equals("drawable");
                out.append("\n    ").append(drawable ? res.getResourceName(value.resourceId) : value.coerceToString());
            }
            items.recycle();
            return out.toString();
        }
        // The true flag resolves references through to the final value before it is formatted.
        res.getValue(id, value, true);
        if (type.equals("drawable")) {
            Drawable drawable = res.getDrawable(id, null);
            // The intrinsic width and height are -1 for drawables without an intrinsic size.
            return value.string + " (" + drawable.getClass().getSimpleName() + " "
                    + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight() + ")";
        }
        // String.valueOf turns a null coerceToString result into "null" instead of throwing.
        return String.valueOf(value.coerceToString());
    }
}
