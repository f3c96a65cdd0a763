/*
 * Robolectric test of the app's binder mapper on three kinds of input. It uses a really inflated
 * title layout, plain views whose tag is foreign or missing, and a layout id that belongs to the
 * platform.
 */
package com.lornelio.stc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import com.lornelio.stc.databinding.LayoutTitleBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binder mapper refuses views that don't match their layout and passes on layouts it doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void wrongTagThrowsUntaggedThrowsUnknownLayoutIsNotOurs() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View title = LayoutInflater.from(AppDriver.app()).inflate(R.layout.layout_title, null);
        // An inflated layout carries its tag, so the mapper returns the title binding, and the tag
        // string with suffix _0 maps back to the same layout id.
        assertTrue(mapper.getDataBinder(null, title, R.layout.layout_title) instanceof LayoutTitleBindingImpl);
        assertEquals(R.layout.layout_title, mapper.getLayoutId("layout/layout_title_0"));

        // a view carrying another layout's tag, for a layout in each dispatch block (1-50, 51-56)
        for (int layout : new int[]{R.layout.activity_login, R.layout.layout_title}) {
            View view = new View(AppDriver.app());
            // The tag names a different layout than the one asked for, so each call must throw,
            // ending its message with the received tag.
            view.setTag("layout/activity_main_0");
            try {
                mapper.getDataBinder(null, view, layout);
                fail("wrong tag accepted");
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("is invalid. Received: layout/activity_main_0"));
            }
        }

        // A known layout also refuses a view with no tag at all.
        View untagged = new View(AppDriver.app());
        try {
            mapper.getDataBinder(null, untagged, R.layout.activity_login);
            fail("untagged view accepted");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            // The array overload checks the tag as well and fails with the same message.
            mapper.getDataBinder(null, new View[]{untagged}, R.layout.activity_login);
            fail("untagged views accepted");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }

        // a layout id that isn't this module's: no binding and no tag needed
        assertNull(mapper.getDataBinder(null, untagged, android.R.layout.simple_list_item_1));
        // For an id the mapper does not know, both overloads give null even though the view is
        // untagged.
        assertNull(mapper.getDataBinder(null, new View[]{untagged}, android.R.layout.simple_list_item_1));
        // Unknown and null tag strings both map to 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
