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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import backend.Db;
import backend.StubServer;

/** What the entry forms' tests share: the platform's picker handing back pictures, popups, typing, the entry kept. */
abstract class RuzhuForms extends AppTest {

    /** The picker's media provider: each content://media/.../N names a real picture file in the cache dir. */
    static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file(uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_" + name + ".png");
        if (!file.exists()) {
            try {
                Files.copy(StubServer.class.getClassLoader().getResourceAsStream("img/avatar.png"), file.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return file;
    }

    /** Taps the view, checks that the picker opened under requestCode, and hands back the pictures named. */
    static void pick(Activity form, View tapped, int requestCode, String... names) {
        ShadowContentResolver.registerProviderInternal("media", new Media());
        tapped.performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        shadowOf(form).getNextStartedActivity();
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.parse("content://media/external/images/media/" + name);
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** The grid's cell at position: its picture (add cell or preview) or its delete mark. */
    static View cell(RecyclerView grid, int position, int id) {
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Waits for the next screen that from opens and gives its intent. */
    static Intent opened(Activity from) {
        waitFor("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextIntent(from);
    }

    /** The view under root that shows this text. */
    static View withText(View root, String text) {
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
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            out.append(out.length() > 0 ? " " : "").append(entry.get(name).getAsString());
        }
        return out.toString();
    }

    /** The signed-in user's entry, as the server keeps it. */
    static JsonObject entry(int uid) {
        return Db.findBy("entries", "uid", uid);
    }
}
