/*
 * Checks the package's resources against the ids R declares. loadPackage fetches the Resources
 * before each test. The tests then check that every R field maps back to its own type and name,
 * that strings are non-blank, that grouped arrays have equal lengths with resolvable references,
 * and that drawables decode to bitmaps.
 */
package fenrelia.sltheme.sl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The package's resources as a launcher reads them, by the ids that R declares. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private Resources res;

    @Before
    public void loadPackage() throws Exception {
        res = RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication("fenrelia.sltheme.sl2");
    }

    @Test
    public void everyFieldOfRResolvesToItsTypeAndName() throws Exception {
        int count = 0;
        // getDeclaredClasses returns the nested classes such as R.string, and their simple names
        // must equal the resource type names; the fields are static, so getInt takes null.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                count++;
            }
        }
        // Pinning the total makes any added or removed R field fail the test, even when every id
        // still resolves.
        assertEquals(712, count);
    }

    @Test
    public void everyStringIsNonEmpty() throws Exception {
        for (Field field : R.string.class.getFields()) {
            // The trim makes a string of only whitespace count as empty, and the field name
            // becomes the failure message.
            assertFalse(field.getName(), res.getString(field.getInt(null)).trim().isEmpty());
        }
    }

    @Test
    public void parallelArraysMatchAndTheirReferencesResolve() {
        // Each row holds arrays read side by side by index, and the first array's length is the
        // one all the others in its row must match.
        int[][] groups = {
            {R.array.actions, R.array.actions_icon},
            {R.array.clocknames, R.array.clockpreviews, R.array.clockfonts, R.array.clockcolors, R.array.clockshadows},
            {R.array.bubblenames, R.array.bubblepaddings, R.array.bubbleresources, R.array.bubblecolors, R.array.bubblelayouts},
        };
        for (int[] group : groups) {
            int length = res.obtainTypedArray(group[0]).length();
            for (int array : group) {
                TypedArray items = res.obtainTypedArray(array);
                assertEquals(res.getResourceEntryName(array), length, items.length());
                for (int i = 0; i < items.length(); i++) {
                    // getResourceId gives the default 0 for items that are not references, such as
                    // inline colours or numbers, so those items skip the checks.
                    int ref = items.getResourceId(i, 0);
                    if (ref != 0) {
                        assertNotNull(res.getResourceName(ref));
                        // Only drawable references are loaded; references of other types are
                        // checked by name alone.
                        if (res.getResourceTypeName(ref).equals("drawable")) {
                            assertNotNull(res.getResourceName(ref), items.getDrawable(i));
                        }
                    }
                }
                items.recycle();
            }
        }
    }

    @Test
    public void everyDrawableDecodesToABitmap() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // decodeResource returns null when the data cannot be decoded as a bitmap, and the
            // assertion then fails with the field name.
            assertNotNull(field.getName(), BitmapFactory.decodeResource(res, field.getInt(null)));
        }
    }
}
