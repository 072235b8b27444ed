/*
 * Boots the app under Robolectric and checks its manifest against BuildConfig and R. The launch
 * test follows the package manager's launch intent to the entry activity and checks its title,
 * window background and app icon. The identity test compares installed package info with
 * BuildConfig. The static resolver walks every nested R table and is also called by other test
 * classes.
 */
package com.zalvaro.xiaoguan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromTheLaunchIntent() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher component is not an Activity, so the test fails there
        // rather than at build time.
        Class<? extends Activity> entry = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through creation and resume, so its title and theme are
        // applied before they are read.
        Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        TypedArray theme = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        // getResourceId falls back to 0 when the theme has no window background, and 0 never
        // equals a generated drawable id.
        assertEquals(R.drawable.splash, theme.getResourceId(0, 0));
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    }

    @Test
    public void identityAgreesWithBuildConfig() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        assertTableResolves(R.class);
    }

    public static void assertTableResolves(Class<?> table) throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : table.getDeclaredClasses()) {
            // The styleable table holds int arrays and attribute indices rather than resource ids,
            // and getInt on an array field would throw.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getFields()) {
                // The expected name always carries the app package; for example, R.drawable.icon
                // must resolve to com.zalvaro.xiaoguan:drawable/icon, even when the table belongs
                // to a library package.
                assertEquals("com.zalvaro.xiaoguan:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
    }
}
