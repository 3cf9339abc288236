/*
 * Tests the address list: listing, adding through AddDizhiActivity with its region picker,
 * editing, deleting, and picking an address for the purchase screen. The static helpers row, text
 * and count are shared with other tests in the package. row waits until the adapter reaches the
 * position, then lays the list out at a fixed 1080 by 1920 so that the holder exists. address
 * reads the stub's addresses collection directly, so assertions see what the server stored, not
 * what the screen shows.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.haowu.GoumaiActivity;
import com.obrorex.qingshe.ui.home.haowu.GoumaiActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

public class ShouhuodizhiActivityTest extends AppTest {

    /** Row position of the screen's list, once the list holds it (scrolled to and laid out). */
    public static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecycler);
        // The adapter fills after an asynchronous reply, so the wait comes first; a position at or
        // past the count would leave no holder.
        waitFor("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Without an explicit measure and layout there is no layout pass, and the holder lookup
        // below would find nothing for the scrolled-to row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.mRecycler)).getAdapter().getItemCount();
    }

    private static JsonObject address(int id) {
        // A linear search by id over the live JSON array, so an address removed by the server
        // gives null, which the delete check relies on.
        for (int i = 0; i < StubServer.data().getAsJsonArray("addresses").size(); i++) {
            JsonObject a = StubServer.data().getAsJsonArray("addresses").get(i).getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** Clicks the view of the latest dialog (the region picker) that shows this text. */
    static void clickInDialog(View view, String text) {
        // There is no early return: every TextView in the tree with exactly this text gets
        // clicked, not just the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickInDialog(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void addresses_are_listed_added_edited_and_deleted() {
        signIn(5);
        ActivityController<ShouhuodizhiActivity> screen = Robolectric.buildActivity(ShouhuodizhiActivity.class,
                new Intent().putExtra("type", "")).setup();
        ShouhuodizhiActivity list = screen.get();
        assertEquals("陈业主", text(row(list, 0), R.id.mName));
        // Only the default row shows mMoren: at the start row 1 is the default and row 0 is not.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mMoren).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.mMoren).getVisibility());
        assertEquals("上海市上海市黄浦区南京东路100号", text(row(list, 1), R.id.mDizhi));

        list.findViewById(R.id.mAdd).performClick();
        AddDizhiActivity add = next(list, AddDizhiActivity.class);
        ((EditText) add.findViewById(R.id.mName)).setText("王五");
        ((EditText) add.findViewById(R.id.mPhone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.mDizhi)).setText("长安街1号");
        add.findViewById(R.id.mDiqu).performClick();
        // Confirming without moving the picker's wheels keeps its initial region, which the next
        // line expects as the field's text.
        clickInDialog(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.mDiqu)).getText().toString());
        ((Switch) add.findViewById(R.id.mMoren)).setChecked(true);
        add.findViewById(R.id.mBaocun).performClick();
        waitFor("saved", add::isFinishing);
        assertEquals("添加成功", lastToast());
        // Saving a new default moves the flag: the new address 4 gets isdefault "2" and the former
        // default, address 2, drops to "1".
        assertEquals("2", address(4).get("isdefault").getAsString());
        assertEquals("1", address(2).get("isdefault").getAsString());

        // Pause then resume makes the list reload, which brings in the third row.
        screen.pause().resume();
        waitFor("new row", () -> count(list) == 3);
        assertEquals("北京市北京市东城区长安街1号", text(row(list, 2), R.id.mDizhi));
        row(list, 2).findViewById(R.id.mBianji).performClick();
        AddDizhiActivity edit = next(list, AddDizhiActivity.class);
        // The edit form fills from an asynchronous load, so the test waits for the name before
        // changing the street.
        waitFor("form filled", () -> ((EditText) edit.findViewById(R.id.mName)).getText().toString().equals("王五"));
        ((EditText) edit.findViewById(R.id.mDizhi)).setText("长安街2号");
        edit.findViewById(R.id.mBaocun).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("长安街2号", address(4).get("address").getAsString());
        // The edit leaves the switch alone, and the address stays the default.
        assertEquals("2", address(4).get("isdefault").getAsString());

        row(list, 0).findViewById(R.id.mDel).performClick();
        waitFor("row removed", () -> count(list) == 2);
        assertEquals("删除成功", lastToast());
        assertNull(address(1));
    }

    @Test
    public void open_with_a_value_hands_the_picked_address_to_the_screen_on_top() {
        signIn(5);
        GoumaiActivity buy = GoumaiActivityTest.open();
        waitFor("default address", () -> GoumaiActivityTest.text(buy, R.id.mName).equals("陈太太"));
        // open takes no activity, and the test expects the list's intent on the queue of the
        // purchase screen, the one on top.
        ShouhuodizhiActivity.open("1");
        Intent pick = nextIntent(buy);
        ShouhuodizhiActivity addresses = start(ShouhuodizhiActivity.class, pick);
        row(addresses, 0).performClick();
        // Robolectric delivers no result on its own, so the list's result intent is fed back to
        // the purchase screen by hand.
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("陈业主", GoumaiActivityTest.text(buy, R.id.mName));
    }
}
