/*
 * Robolectric tests of the irrigation strategy screen: its side drawer lists configurations for
 * lands, with delete, add and two tabs. Each test makes lands and configurations through
 * IrrigationRows with a tag built from System.nanoTime. Rows from separate runs therefore do not
 * collide, and each row can be found by its shown text, the land name followed by duration and
 * state. A deletion is checked on screen and in the stored model, where FStatus becomes 2.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.TUserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Strategy screen: the land's configurations in the drawer, new, delete, the two tabs. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
    }

    @Test
    public void listsConfigurationsDeletesOneAndSwitchesTabs() {
        TestEnv.login("admin", "123456");
        String tag = "i9-list-" + System.nanoTime();
        long a = IrrigationRows.config(IrrigationRows.land(tag + "A", 1), "");
        IrrigationRows.config(IrrigationRows.land(tag + "B", 1), "");
        IrrigationActivity activity = Robolectric.buildActivity(IrrigationActivity.class).setup().get();
        View drawer = activity.findViewById(R.id.recyclerView_left);
        // Waits for the second land's row, so both configurations are loaded before the imgView
        // click and the row actions.
        TestEnv.idleUntil(() -> IrrigationRows.shown(drawer, tag + "B3分钟~未执行") != null);
        IrrigationRows.click(activity.findViewById(R.id.imgView));

        IrrigationRows.row(drawer, tag + "A3分钟~未执行").findViewById(R.id.btn_Delete_Irrirrigation).performClick();
        IrrigationRows.confirm();
        TestEnv.idleUntil(() -> IrrigationRows.shown(drawer, tag + "A3分钟~未执行") == null);
        // The stored model still exists after the delete, with FStatus 2, so the screen hides it
        // rather than the row being removed.
        assertEquals(2, IrrigationRows.model("IrrigationIrrigationConfig", a).get("FStatus").getAsInt());
        assertNotNull(IrrigationRows.shown(drawer, tag + "B3分钟~未执行"));

        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        // On tab 1 the pager is on page 1 and the add button is hidden.
        assertEquals(1, activity.viewpager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_irrirrigation).getVisibility());
    }

    @Test
    public void newConfigurationOpensTheEditScreen() {
        TestEnv.login("admin", "123456");
        IrrigationActivity activity = Robolectric.buildActivity(IrrigationActivity.class).setup().get();
        IrrigationRows.click(activity.findViewById(R.id.btn_add_irrirrigation));
        // Peeking leaves the Intent queued, so getNextStartedActivity below can still take it.
        TestEnv.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IrrigationConfigEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Operate_ADD", next.getStringExtra("OperateKey"));
    }

    /**
     * Owners (account type above 2) see the configurations of their own lands only; once they delete
     * the last one, the screen says "无轮灌溉配置".
     */
    @Test
    public void ownerSeesOwnLandsConfigurationsUntilTheLastIsDeleted() {
        String tag = "i9-own-" + System.nanoTime();
        TUserInfoBean owner = IrrigationRows.owner(tag);
        // One land belongs to the owner's user id and the other to user 1, so the list shows which
        // owners' lands are visible.
        IrrigationRows.config(IrrigationRows.land(tag + "O", owner.getFUserID()), "");
        String other = tag + "X";
        IrrigationRows.config(IrrigationRows.land(other, 1), "");
        IrrigationActivity activity = Robolectric.buildActivity(IrrigationActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_FLand);
        View drawer = activity.findViewById(R.id.recyclerView_left);
        // The title shows the owner's configuration text, which proves the first load finished
        // before the other land is checked.
        TestEnv.idleUntil(() -> (tag + "O3分钟~未执行").equals(title.getText().toString()));
        assertNull(IrrigationRows.shown(drawer, other + "3分钟~未执行"));

        IrrigationRows.row(drawer, tag + "O3分钟~未执行").findViewById(R.id.btn_Delete_Irrirrigation).performClick();
        IrrigationRows.confirm();
        // After the last visible configuration is deleted, the title falls back to its empty-state
        // text.
        TestEnv.idleUntil(() -> "无轮灌溉配置".equals(title.getText().toString()));
        assertNull(IrrigationRows.shown(drawer, tag + "O3分钟~未执行"));
    }
}
