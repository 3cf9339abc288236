/*
 * Drives the post form's place field into the location picker under Robolectric. It checks the
 * permission prompt, the nearby list, keyword filtering, and what a picked or cleared place hands
 * back to the form. picker and handBack split the round trip: picker clicks R.id.mWeizhi and
 * starts the picker from the form's pending request. handBack then feeds the picker's result back
 * into the form. Because handBack first asserts RESULT_OK, it must be called only after a row or
 * R.id.mNo has been clicked.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import static com.obrorex.qingshe.ui.mainFragment.FabuActivityTest.fabu;
import static com.obrorex.qingshe.ui.mainFragment.Rows.row;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.mainFragment.FabuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class XuanzedizhiActivityTest extends AppTest {

    /** Opens the location picker from the form. */
    private static XuanzedizhiActivity picker(FabuActivity fabu) {
        // The click only queues the start-for-result intent on the form's shadow. Peeking leaves
        // it queued, so handBack can later take the same request with
        // getNextStartedActivityForResult.
        fabu.findViewById(R.id.mWeizhi).performClick();
        return start(XuanzedizhiActivity.class, shadowOf(fabu).peekNextStartedActivityForResult().intent);
    }

    /**
     * Delivers the picker's result intent to the form as RESULT_OK, paired with the form's pending
     * request, and returns that intent so callers can read its extras.
     */
    private static Intent handBack(FabuActivity fabu, XuanzedizhiActivity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(fabu).receiveResult(shadowOf(fabu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void nearby_and_matching_places_are_picked_or_none_is_shown() {
        signIn(5);
        // These cached coordinates are the point the picker searches around; the count and first
        // row below depend on stub places near it.
        UserCache.getInstance().setLat(39.9087);
        UserCache.getInstance().setLng(116.3975);
        FabuActivity fabu = fabu(1);
        TextView place = fabu.findViewById(R.id.mWeizhi);
        // Before the permissions are granted, the click shows an alert dialog instead of starting
        // the picker.
        place.performClick();
        assertEquals("开启权限引导", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Both permissions are granted through the application shadow, so the next click opens the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        XuanzedizhiActivity picker = picker(fabu);
        RecyclerView list = picker.findViewById(R.id.mRecycler);
        waitFor("places within 10 km", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("中心广场", text(list, 0, R.id.tv_title));
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("公园");
        waitFor("the matching place", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("北京市北京市西城区西城区文津街3号", text(list, 0, R.id.tv_detail));
        // Clicking the row finishes the picker. After handBack, the form shows the place title and
        // the coordinates arrive as string extras.
        row(list, 0).performClick();
        Intent picked = handBack(fabu, picker);
        assertEquals("人民公园", place.getText().toString());
        assertEquals("39.925", picked.getStringExtra("lat"));
        assertEquals("116.388", picked.getStringExtra("lng"));

        // In a second round, R.id.mNo clears the pick, so the form's field falls back to its
        // default text.
        picker = picker(fabu);
        picker.findViewById(R.id.mNo).performClick();
        handBack(fabu, picker);
        assertEquals("所在位置", place.getText().toString());
    }
}
