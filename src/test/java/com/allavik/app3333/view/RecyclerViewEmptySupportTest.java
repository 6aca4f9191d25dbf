/*
 * Drives a RecyclerViewEmptySupport through an empty, filled and emptied FixtureAdapter and checks
 * that the empty view and the list swap visibility each time. Robolectric supplies a working
 * Android context, so the widget and views are built without a device.
 */
package com.allavik.app3333.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.allavik.app3333.adapter.FixtureAdapter;
import com.allavik.app3333.model.Fixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewEmptySupportTest {

    @Test
    public void emptyViewShowsWhileTheAdapterIsEmpty() {
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(RuntimeEnvironment.getApplication(), null);
        View empty = new View(RuntimeEnvironment.getApplication());
        FixtureAdapter adapter = new FixtureAdapter(null, new ArrayList<Fixture>());
        list.setAdapter(adapter);
        // The adapter is attached first, so the assertions right after expect setEmptyView itself
        // to apply the state for an adapter with zero items.
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        adapter.addItem(new Fixture("IPL", "", ""), 0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Removing the only item brings the count back to zero, so the empty view must show again.
        adapter.deleteItem(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
