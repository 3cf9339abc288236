package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.Db;
import backend.StubServer;

/** Helpers of the me area's tests: the server's state, screens opened after a reply, list rows, popup rows. */
public abstract class WodeTest extends AppTest {

    protected static JsonObject user(int id) {
        return StubServer.data().getAsJsonArray("users").get(id - 1).getAsJsonObject();
    }

    /** Adds {name: value, ...} to a collection of the server's state, e.g. add("follows", "uid", 6, "to", 5). */
    protected static JsonObject add(String collection, Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        Db.all(collection).add(o);
        return o;
    }

    /** The intent of the screen that from opens once a reply came. */
    protected static Intent opened(Activity from) {
        waitFor("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextIntent(from);
    }

    /** The list's row at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The view showing exactly this text in the popup shown last over the activity. */
    protected static View popupRow(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        content.getChildAt(content.getChildCount() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
