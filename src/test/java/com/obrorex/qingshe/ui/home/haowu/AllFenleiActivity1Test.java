package com.obrorex.qingshe.ui.home.haowu;

import static org.junit.Assert.assertEquals;

import com.obrorex.qingshe.AppTest;

import org.junit.Test;

/** Nothing in the app opens this screen; it opens and shows every category's children once, in rows of three. */
public class AllFenleiActivity1Test extends AppTest {

    @Test
    public void opens_with_each_child_once() {
        signIn(5);
        AllFenleiActivity1 all = start(AllFenleiActivity1.class);
        waitFor("categories", () -> all.list.size() == 10 && all.mRv.getAdapter() != null);
        assertEquals(30, all.mRv.getAdapter().getItemCount());
        assertEquals("沙发A款", all.alllist.get(0).getName());
        assertEquals("沙发B款", all.alllist.get(1).getName());
        assertEquals("床A款", all.alllist.get(3).getName());
    }
}
