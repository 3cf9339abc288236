package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Helpers of the topic screens' tests: list rows, their texts, and the extras a screen was opened with. */
public abstract class HuatiTest extends AppTest {

    protected static int count(RecyclerView list) {
        idle();
        return list.getAdapter().getItemCount();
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

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The header or footer of the last pull has closed (the screens close it after a second). */
    protected static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** "id=..., type=..." of a topic detail's intent. */
    protected static String topic(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " id=" + intent.getStringExtra("id")
                + " type=" + intent.getStringExtra("type");
    }
}
