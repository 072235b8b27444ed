/*
 * Checks under Robolectric that the OneLogin resource table is wired into the app: every id in R
 * resolves to its own name, every layout inflates, every view id appears in at least one layout,
 * and the GIF widget style sets its paused flag to false.
 */
package com.g.gysdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import com.zalvaro.xiaoguan.AppTest;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneLoginResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        AppTest.assertTableResolves(R.class);
    }

    @Test
    public void screensInflateWithEveryViewAndTheGifStyleHolds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app);
        List<View> screens = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            screens.add(inflater.inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            boolean found = false;
            for (View screen : screens) {
                // The flag is OR-ed across all inflated screens, so an id passes if any single
                // layout contains it, and fails only when none does.
                found |= screen.findViewById(id.getInt(null)) != null;
            }
            assertTrue(id.getName(), found);
        }
        TypedArray gif = app.obtainStyledAttributes(R.style.gtWidget_GifView, R.styleable.gtGifView);
        // hasValue must hold first, because the getBoolean default of true would otherwise hide a
        // style that never sets the attribute.
        assertTrue(gif.hasValue(R.styleable.gtGifView_gtPaused));
        assertFalse(gif.getBoolean(R.styleable.gtGifView_gtPaused, true));
    }
}
