/*
 * Tests the two-level category screen. The left list picks a category, the right list shows its
 * children, and tapping a child opens ErjiActivity with both levels' ids.
 */
package com.obrorex.qingshe.ui.home.haowu;

import static com.obrorex.qingshe.ui.home.haowu.Rows.tap;
import static com.obrorex.qingshe.ui.home.haowu.Rows.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;

public class AllFenleiActivityTest extends AppTest {

    @Test
    public void choosing_a_category_shows_its_children_and_a_child_opens_its_goods() {
        signIn(5);
        AllFenleiActivity all = start(AllFenleiActivity.class);
        assertEquals("全部分类", ((TextView) all.findViewById(R.id.left_back)).getText().toString());
        // Ten categories load, with the first one selected and its two children listed.
        waitFor("categories", () -> all.list.size() == 10 && all.list1.size() == 2);
        assertTrue(all.list.get(0).isXz());
        assertEquals("沙发A款", title(all.mRecycler1, 0));

        // Selecting row 1 clears isXz on row 0 and sets it on row 1, so one category is marked at
        // a time.
        tap(all.mRecycler, 1, R.id.mBack);
        waitFor("children of 床", () -> all.list1.size() == 2 && "床A款".equals(all.list1.get(0).getName()));
        assertFalse(all.list.get(0).isXz());
        assertTrue(all.list.get(1).isXz());

        tap(all.mRecycler1, 1, R.id.mBack);
        Intent erji = nextIntent(all);
        assertEquals(ErjiActivity.class.getName(), erji.getComponent().getClassName());
        // oneid and onename come from the selected category 床, and erid comes from the tapped
        // child in row 1.
        assertEquals("2", erji.getStringExtra("oneid"));
        assertEquals("床", erji.getStringExtra("onename"));
        assertEquals("202", erji.getStringExtra("erid"));
    }
}
