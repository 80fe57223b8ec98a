/*
 * Robolectric test of the plain watering history list, which fills its adapter without a network
 * read. The RecyclerView is measured and laid out by hand at 1080 by 10000 pixels. A RecyclerView
 * has no item views until a layout pass has run, so findViewByPosition returns bound rows only
 * after this step.
 */
package com.telvavio.dgmisnet.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.BuisWaterHistoryActive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The plain watering history list: its local rows through the written binding. */
@RunWith(RobolectricTestRunner.class)
public class BuisWaterHistoryActiveTest {

    @Test
    public void showsItsRowsWithValveAndDirection() {
        BuisWaterHistoryActive activity = Robolectric.buildActivity(BuisWaterHistoryActive.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_BuisWaterHistory_view);
        // The tall exact height gives room for at least rows 0 and 1 to exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);

        assertEquals("浇灌履历", activity.getSupportActionBar().getTitle().toString());
        // The count comes from the adapter, so it holds whatever number of rows were laid out.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertEquals("出水桩:10", ((android.widget.TextView) first.findViewById(R.id.tv_buis_item_FValveDirection)).getText().toString());
        assertEquals("方向:左开", ((android.widget.TextView) first.findViewById(R.id.tv_buis_item_FValveDirectionName)).getText().toString());
        // Rows 0 and 1 carry opposite direction labels, so the binding must read each row's own
        // direction.
        assertEquals("方向:右开", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.tv_buis_item_FValveDirectionName)).getText().toString());
    }
}
