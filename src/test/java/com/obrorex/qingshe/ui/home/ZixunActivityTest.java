/*
 * Tests the consult chat, which asks four questions one at a time through the mTanchuang button
 * (city, area, phone, name) and stores the session with the stub server. message reads a chat row
 * from either side, views walks a view tree to find widgets in the city picker dialog, and answer
 * drives the text popup used for the last three questions. The second test checks that a
 * professional cannot consult themself.
 */
package com.obrorex.qingshe.ui.home;

import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.count;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.ArrayList;

import backend.StubServer;

public class ZixunActivityTest extends AppTest {

    static ZixunActivity open(String tid) {
        // tid is the professional being consulted; signing in as that same id makes the screen
        // refuse the consult.
        return start(ZixunActivity.class, new Intent().putExtra("taname", "张设计")
                .putExtra("tatouxiang", "").putExtra("tid", tid));
    }

    /** The text of message i: the other side's on the left, the user's own on the right. */
    static String message(ZixunActivity zixun, int i) {
        View row = row(zixun.findViewById(R.id.msg_recycler_view), i);
        // Each row holds both a left and a right layout; a visible right layout marks the user's
        // own message, which gets the 我: prefix.
        boolean mine = row.findViewById(R.id.right_layout).getVisibility() == View.VISIBLE;
        return (mine ? "我:" : "") + ((TextView) row.findViewById(mine ? R.id.right_msg : R.id.left_msg)).getText();
    }

    static void views(View view, Class<?> type, List<View> out) {
        // The walk is depth first, adds a parent before its children, and includes the root itself
        // when it matches.
        if (type.isInstance(view)) {
            out.add(view);
        }
        // The loop condition checks for ViewGroup on every pass, so a plain View adds only itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Types text into the answer popup that shows and taps button (确定 or 取消); returns what the field held. */
    static String answer(ZixunActivity zixun, String text, int button) {
        zixun.findViewById(R.id.mTanchuang).performClick();
        EditText field = zixun.findViewById(R.id.et_comment);
        field.setText(text);
        // The text is read back after setText because the field reshapes input: 0105 becomes 105
        // and 12.345 becomes 12.34.
        String shown = field.getText().toString();
        zixun.findViewById(button).performClick();
        // Either button must close the popup, which takes the field out of the activity's views.
        assertNull(zixun.findViewById(R.id.et_comment));
        return shown;
    }

    static void answer(ZixunActivity zixun, String text) {
        answer(zixun, text, R.id.mOk);
    }

    @Test
    public void the_four_answers_are_sent_in_turn_and_the_session_keeps_them() {
        signIn(5);
        ZixunActivity zixun = open("1");
        TextView next = zixun.findViewById(R.id.mTanchuang);
        RecyclerView messages = zixun.findViewById(R.id.msg_recycler_view);
        // The first question is awaited both by its text and by the button being visible.
        waitFor("first question", () -> "房屋所在地".equals(next.getText().toString()) && next.getVisibility() == View.VISIBLE);
        assertEquals("张设计", ((TextView) zixun.findViewById(R.id.title)).getText().toString());
        assertEquals("您好，我是张设计，很高兴为您服务", message(zixun, 0));
        assertEquals("请问您的房屋在哪个城市？", message(zixun, 1));
        // Counted now, after opening, so the end of the test can show that no later step adds a
        // consult record.
        int consults = StubServer.data().getAsJsonArray("consults").size();

        // The click repeats until a dialog appears, because the city data loads asynchronously.
        waitFor("the cities parsed", () -> {
            next.performClick(); // until then it toasts 城市数据加载失败，请重试
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        views(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(2);
        List<View> texts = new ArrayList<>();
        views(picker.getWindow().getDecorView(), TextView.class, texts);
        for (View text : texts) {
            if ("确定".equals(((TextView) text).getText().toString())) {
                text.performClick();
            }
        }
        // Each answer adds the user's message and the next question, so two rows become four.
        waitFor("area question", () -> "房屋面积".equals(next.getText().toString()));
        assertEquals(4, count(messages));
        assertEquals("我:天河区", message(zixun, 2));
        assertEquals("请问您的房屋面积有多大？", message(zixun, 3));

        // Cancel closes the popup without sending, so the question stays on 房屋面积.
        assertEquals("105", answer(zixun, "0105", R.id.mQuxiao));
        assertEquals("12.34", answer(zixun, "12.345", R.id.mQuxiao));
        // Zero is not accepted, and the question does not move on.
        answer(zixun, "0");
        assertEquals("房屋面积", next.getText().toString());
        answer(zixun, "89.5");
        waitFor("phone question", () -> "联系方式".equals(next.getText().toString()));
        // An accepted area is sent with ㎡ appended.
        assertEquals("我:89.5㎡", message(zixun, 4));

        // An empty phone number is not accepted, and neither is an empty name below.
        answer(zixun, "");
        assertEquals("联系方式", next.getText().toString());
        answer(zixun, "13900000000");
        waitFor("name question", () -> "姓名".equals(next.getText().toString()));
        answer(zixun, "");
        assertEquals("姓名", next.getText().toString());
        answer(zixun, "陈先生");
        waitFor("the end", () -> next.getVisibility() == View.GONE);
        // Two opening rows plus two rows for each of four answers gives 10; the last answer is
        // followed by the closing thanks instead of a question.
        assertEquals(10, count(messages));
        assertEquals("感谢您的咨询，我会尽快与您联系！", message(zixun, 9));

        // The stub stores the consult with the signed-in uid, the consulted tid as to, the area as
        // sent, and the last message.
        JsonObject consult = StubServer.data().getAsJsonArray("consults").get(0).getAsJsonObject();
        assertEquals(5, consult.get("uid").getAsInt());
        assertEquals(1, consult.get("to").getAsInt());
        assertEquals("89.5㎡", consult.get("area").getAsString());
        assertEquals("感谢您的咨询，我会尽快与您联系！", consult.get("last").getAsString());

        // Reopening the same tid restores all ten messages and keeps the question button hidden.
        ZixunActivity again = open("1");
        RecyclerView againMessages = again.findViewById(R.id.msg_recycler_view);
        waitFor("the session again", () -> count(againMessages) == 10);
        assertEquals("我:陈先生", message(again, 8));
        assertEquals(View.GONE, again.findViewById(R.id.mTanchuang).getVisibility());
        assertEquals(consults, StubServer.data().getAsJsonArray("consults").size());
    }

    @Test
    public void a_professional_cannot_consult_themself() {
        // Signs in as user 1, the same id as the tid opened below.
        signIn(1);
        ZixunActivity zixun = open("1");
        waitForToast("不能咨询自己");
        assertEquals(View.GONE, zixun.findViewById(R.id.mTanchuang).getVisibility());
    }
}
