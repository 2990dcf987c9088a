/*
 * Checks the package's manifest application entry under Robolectric: the label the PackageManager
 * shows must equal app_name read from the package's own resources, and labelRes and icon must be
 * the R ids of app_name and ic_launcher.
 */
package fenrelia.sltheme.sl2;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void applicationLabelIsAppNameAndIconIsIcLauncher() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ApplicationInfo app = pm.getApplicationInfo("fenrelia.sltheme.sl2", 0);
        // A literal label with the same text passes this check but fails the labelRes check below.
        assertEquals(pm.getResourcesForApplication(app).getString(R.string.app_name),
                pm.getApplicationLabel(app).toString());
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.ic_launcher, app.icon);
    }
}
