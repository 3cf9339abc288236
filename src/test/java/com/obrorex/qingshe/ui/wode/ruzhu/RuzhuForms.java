/*
 * Shared helpers for the entry-form tests in this package. pick registers a media provider and
 * taps a view, then checks the GET_CONTENT request it started. It hands back content URIs whose
 * rows point at real PNG copies in the cache dir. applyAll chains type, chooseCity, pick, pickYear
 * and cell to fill the three steps, waiting for each step to show before touching it, and returns
 * the next screen's intent through opened. topWindow and withText find popup views outside the
 * activity's content, while entry and fields read what the stub stored.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Db;
import backend.StubServer;

/** What the entry forms' tests share: the platform's picker handing back pictures, popups, typing, the entry kept. */
abstract class RuzhuForms extends AppTest {

    /** The picker's media provider: each content://media/.../N names a real picture file in the cache dir. */
    static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as loaded; it keeps no state of its own.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each query gives one row with a single _data column holding the file path for the
            // URI's last segment; projection and selection are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file(uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG type, matching the copied picture.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert stores nothing, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File file(String name) {
        // Each name maps to picked_<name>.png, copied only once, so picking the same name twice
        // reuses one file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_" + name + ".png");
        if (!file.exists()) {
            try {
                // Every picked picture is a copy of the same resource; if the resource were absent
                // the stream would be null and Files.copy would throw.
                Files.copy(StubServer.class.getClassLoader().getResourceAsStream("img/avatar.png"), file.toPath());
            } catch (IOException e) {
                // The IOException is wrapped, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return file;
    }

    /** Taps the view, checks that the picker opened under requestCode, and hands back the pictures named. */
    static void pick(Activity form, View tapped, int requestCode, String... names) {
        ShadowContentResolver.registerProviderInternal("media", new Media());
        tapped.performClick();
        // This takes the request off the for-result queue, giving its intent and request code.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        // The same start also sits on the plain started-activity queue; taking it off keeps a
        // later opened call from returning the picker instead of the next screen.
        shadowOf(form).getNextStartedActivity();
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.parse("content://media/external/images/media/" + name);
            // The first URI creates the ClipData and the rest are added as items; with no names
            // the clip stays null and no picture comes back.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is delivered under the request's own intent, so the form receives it with the
        // request code checked above.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Picks the province and city rows (from 0) on the city popup's wheels and confirms. */
    static void chooseCity(Activity form, int province, int city) {
        form.findViewById(R.id.mCity).performClick();
        // The popup is a separate window, so the wait looks for its confirm button in the last
        // window shown.
        waitFor("the city popup", () -> topWindow().findViewById(R.id.nQueding) != null);
        View popup = topWindow();
        for (int[] wheel : new int[][]{{R.id.scroll_picker_view, province}, {R.id.scroll_picker_view1, city}}) {
            // idle lets the wheel lay out its rows, so getChildAt(0) exists to measure.
            idle();
            RecyclerView rows = popup.findViewById(wheel[0]);
            // Scrolls by row height times the index, assuming equal heights: province 3 moves
            // three rows down from the first.
            rows.scrollBy(0, rows.getChildAt(0).getHeight() * wheel[1]);
        }
        popup.findViewById(R.id.nQueding).performClick();
    }

    /** Picks the year now on the year picker. */
    static TextView pickYear(Activity form) {
        form.findViewById(R.id.mNianfen).performClick();
        // Confirms without scrolling, so the picker keeps the year it opened on.
        TextView submit = (TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        submit.performClick();
        return submit;
    }

    /**
     * Fills and sends the three steps of a designer, builder or supervisor form opened at step 0, with 100 in each
     * price field named; gives the intent of the screen it opens then.
     */
    static Intent applyAll(Activity form, int... prices) {
        type(form, R.id.mName, "李师傅");
        chooseCity(form, 3, 1);
        type(form, R.id.mPhone, "13800000005");
        type(form, R.id.mWxnum, "li_shifu");
        // Step one's fields must be filled before this tap, or the form is not expected to show
        // step two.
        form.findViewById(R.id.mNext).performClick();
        waitFor("step two", () -> form.findViewById(R.id.mBuzhou2).getVisibility() == View.VISIBLE);
        type(form, R.id.mLink, "https://example.com/works/li");
        // The first cell of each grid opens the picker and six pictures come back; request codes
        // 1011 and 1012 tell the two grids apart.
        pick(form, cell(form.findViewById(R.id.mRecycler), 0, R.id.mImage), 1011, "a1", "a2", "a3", "a4", "a5", "a6");
        pick(form, cell(form.findViewById(R.id.mRecycler1), 0, R.id.mImage), 1012, "b1", "b2", "b3", "b4", "b5", "b6");
        form.findViewById(R.id.mNext).performClick();
        waitFor("step three", () -> form.findViewById(R.id.mBuzhou3).getVisibility() == View.VISIBLE);
        pickYear(form);
        type(form, R.id.mXueli, "大专");
        // mFw is expected to load the service and speciality lists, which arrive asynchronously
        // and are waited for before tapping.
        form.findViewById(R.id.mFw).performClick();
        RecyclerView services = form.findViewById(R.id.mRecyclerFuwuleixing);
        RecyclerView specialities = form.findViewById(R.id.mRecyclerShanchang);
        waitFor("the lists", () -> services.getAdapter().getItemCount() > 0 && specialities.getAdapter().getItemCount() > 0);
        cell(services, 0, R.id.mBack).performClick();
        cell(specialities, 0, R.id.mBack).performClick();
        type(form, R.id.mMoney, "100");
        for (int price : prices) {
            type(form, price, "100");
        }
        // Chooses row 0, row 1 and row 5 of these three lists; the positions must exist once
        // bound, or cell throws.
        cell(form.findViewById(R.id.mRecyclerNum), 0, R.id.mBack).performClick();
        cell(form.findViewById(R.id.mRecyclerJiedanqudao), 1, R.id.mBack).performClick();
        cell(form.findViewById(R.id.mRecyclerWhere), 5, R.id.mBack).performClick();
        // Four single pictures, each under its own request code from 1013 to 1016.
        pick(form, form.findViewById(R.id.mShouchiImage), 1013, "hand");
        pick(form, form.findViewById(R.id.mZhengImage), 1014, "front");
        pick(form, form.findViewById(R.id.mFanImage), 1015, "back");
        pick(form, form.findViewById(R.id.mGHImage), 1016, "letter");
        ((CheckBox) form.findViewById(R.id.mCheck)).setChecked(true);
        form.findViewById(R.id.mNext).performClick();
        // opened waits for the screen that the final submit starts.
        return opened(form);
    }

    /** The grid's cell at position: its picture (add cell or preview) or its delete mark. */
    static View cell(RecyclerView grid, int position, int id) {
        // idle lets pending adapter updates bind first; an unbound position gives a null holder
        // and this throws.
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps a role button of the me tab, which opens that role's form (or fee) at the step the server keeps. */
    static Intent roleButton(int id) {
        // Starts a fresh MainActivity on each call and switches to the me tab before tapping the
        // role button.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_wode).performClick();
        idle();
        main.findViewById(id).performClick();
        return opened(main);
    }

    /** Waits for the next screen that from opens and gives its intent. */
    static Intent opened(Activity from) {
        // Polls both the activity's queue and the application's, since the next screen may be
        // started from either context.
        waitFor("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextIntent(from);
    }

    /** The view under root that shows this text. */
    static View withText(View root, String text) {
        // Depth-first, returning the first view whose text matches exactly, or null if none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window shown last (a popup's). */
    static View topWindow() {
        // Reads the window manager's private list of root views by reflection; the last one added
        // is the newest window, which for a popup lies outside the activity's tree.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** The entry's fields, space-separated. */
    static String fields(JsonObject entry, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            // A missing field makes get return null and getAsString throw; JSON numbers come back
            // as their text.
            values.add(entry.get(name).getAsString());
        }
        return String.join(" ", values);
    }

    /** The signed-in user's entry, as the server keeps it. */
    static JsonObject entry(int uid) {
        return Db.findBy("entries", "uid", uid);
    }
}
