/*
 * Checks account cancellation: the typed nickname must be non-empty and equal the account's
 * current one, and only then does the screen close and the stub drop the user's token.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.qingshe.R;

import org.junit.Test;

public class ZhuxiaoActivityTest extends WodeTest {

    @Test
    public void the_account_is_cancelled_with_its_own_nickname_only() {
        signIn(5);
        ZhuxiaoActivity screen = start(ZhuxiaoActivity.class);
        TextView current = screen.findViewById(R.id.mNicheng);
        EditText typed = screen.findViewById(R.id.mName);
        waitFor("the nickname", () -> "陈业主".equals(current.getText().toString()));

        // The empty check is local, so its toast is read at once, while the mismatch toast below
        // follows a reply and needs waitForToast.
        typed.setText("");
        screen.findViewById(R.id.mOk).performClick();
        assertEquals("请输入当前账号昵称", lastToast());
        typed.setText("别人");
        screen.findViewById(R.id.mOk).performClick();
        waitForToast("昵称与当前账号不一致");
        assertFalse(screen.isFinishing());

        typed.setText("陈业主");
        screen.findViewById(R.id.mOk).performClick();
        waitFor("the screen to close", screen::isFinishing);
        assertFalse(user(5).has("token"));
    }
}
