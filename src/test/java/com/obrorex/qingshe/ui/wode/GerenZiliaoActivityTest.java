/*
 * Exercises the profile screen. It edits the nickname through a popup, sex through a popup list,
 * city through a two-wheel picker, and avatar and background through a content picker. Each change
 * is checked both on screen and in user 5's record on the stub server. open must run first in each
 * test: it sets screen and name and waits for the seeded nickname, so later clicks act on loaded
 * data. popup always reads the application's most recently shown popup window.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class GerenZiliaoActivityTest extends WodeTest {

    /**
     * Both fields are set by open and reused by the helpers and by every test step.
     */
    private GerenZiliaoActivity screen;
    private TextView name;

    private void open() {
        signIn(5);
        screen = start(GerenZiliaoActivity.class);
        name = screen.findViewById(R.id.mName);
        waitFor("the profile", () -> "陈业主".equals(name.getText().toString()));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The city picker, shown once the city list came. */
    private View cityPicker() {
        // The previous latest popup is remembered so the wait can tell the new city picker apart.
        // Without it, the wait would pass at once on an earlier popup such as the name editor.
        PopupWindow before = popup();
        screen.findViewById(R.id.mCity).performClick();
        waitFor("the city picker", () -> popup() != before);
        return popup().getContentView();
    }

    /** Turns the wheel down by rows rows, as a finger does, and lets it settle. */
    private static void turn(View picker, int wheel, int rows) {
        RecyclerView list = picker.findViewById(wheel);
        // One wheel row is 40 dp in pixels; at density 2, for example, a row is 80 px, so turning
        // 2 rows scrolls 160 px.
        int row = (int) (40 * list.getResources().getDisplayMetrics().density);
        // The list is measured and laid out five rows high and 500 px wide, so it has laid-out
        // rows for scrollBy to move across.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5 * row, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 5 * row);
        list.scrollBy(0, rows * row);
    }

    @Test
    public void name_sex_and_city_are_saved_and_shown() {
        open();
        // The seeded profile shows 女 before any change.
        assertEquals("女", ((TextView) screen.findViewById(R.id.mSex)).getText().toString());
        name.performClick();
        ((EditText) popup().getContentView().findViewById(R.id.nName)).setText("陈先生");
        popup().getContentView().findViewById(R.id.nQueding).performClick();
        waitFor("the new name", () -> "陈先生".equals(name.getText().toString()));
        assertEquals("陈先生", user(5).get("nickName").getAsString());

        TextView sex = screen.findViewById(R.id.mSex);
        sex.performClick();
        // The main looper is idled so the sex popup is showing before popupRow looks for its row.
        idle();
        popupRow(screen, "男").performClick();
        waitFor("the new sex", () -> "男".equals(sex.getText().toString()));
        // Picking 男 is stored as sex 1 on the server.
        assertEquals(1, user(5).get("sex").getAsInt());

        View picker = cityPicker();
        // Turning the first wheel 2 rows and the second wheel 1 row selects 深圳市, both on screen
        // and on the server.
        turn(picker, R.id.scroll_picker_view, 2);
        turn(picker, R.id.scroll_picker_view1, 1);
        picker.findViewById(R.id.nQueding).performClick();
        TextView city = screen.findViewById(R.id.mCity);
        waitFor("the new city", () -> "深圳市".equals(city.getText().toString()));
        assertEquals("深圳市", user(5).get("city").getAsString());
        picker = cityPicker();
        // Turning only the first wheel, 4 rows, stores the province name alone. This is checked on
        // the server record, so the wait polls the stored user.
        turn(picker, R.id.scroll_picker_view, 4);
        picker.findViewById(R.id.nQueding).performClick();
        waitFor("a province alone", () -> "四川省".equals(user(5).get("city").getAsString()));
    }

    @Test
    public void an_unchanged_or_empty_name_is_not_sent_and_an_unturned_picker_sends_its_first_city() {
        open();
        // Both the current name and an empty one just close the popup. The final count of 1 toast,
        // coming from the city save, shows neither name was sent.
        for (String typed : new String[]{"陈业主", ""}) {
            name.performClick();
            ((EditText) popup().getContentView().findViewById(R.id.nName)).setText(typed);
            popup().getContentView().findViewById(R.id.nQueding).performClick();
            assertTrue(!popup().isShowing());
        }
        // Confirming a picker whose wheels were never turned stores the first city, 北京市.
        cityPicker().findViewById(R.id.nQueding).performClick();
        TextView city = screen.findViewById(R.id.mCity);
        waitFor("the first city", () -> "北京市".equals(city.getText().toString()));
        assertEquals("北京市", user(5).get("city").getAsString());
        assertEquals("陈业主", user(5).get("nickName").getAsString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void a_picked_avatar_and_background_are_uploaded_and_saved() throws Exception {
        open();
        // An 8×8 PNG written to the cache dir is what each pick returns, as a file URI.
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] fields = {"avatarUrl", "backimg"};
        int[] views = {R.id.mTouxiang, R.id.mBackImg};
        // Each view starts an ACTION_GET_CONTENT request whose result carries the file. A save is
        // marked by the toast count reaching i + 1, and the stored URL then contains /files/.
        for (int i = 0; i < 2; i++) {
            String field = fields[i];
            screen.findViewById(views[i]).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // The loop index is copied to a final local because the lambda cannot capture i.
            int saved = i + 1;
            waitFor("the saved " + field, () -> ShadowToast.shownToastCount() == saved);
            assertTrue(user(5).get(field).getAsString().contains("/files/"));
        }
    }
}
