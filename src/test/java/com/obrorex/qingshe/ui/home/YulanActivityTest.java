/*
 * Checks YulanActivity, the picture viewer opened from a post's banner, including saving to the
 * public pictures folder. Post 21 is given two picture URLs on the stub server, one that is served
 * and one that is missing. The viewer opens on the tapped picture. The first save asks for storage
 * permission through a guide dialog, and the next save writes the served file byte for byte.
 * Trying to save the missing picture ends in a toast.
 */
package com.obrorex.qingshe.ui.home;

import static com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivityTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Db;
import backend.StubServer;

public class YulanActivityTest extends AppTest {

    @Test
    public void pictures_swipe_from_the_tapped_one_and_save_into_pictures_or_say_the_file_is_missing() throws Exception {
        JsonArray pics = new JsonArray();
        pics.add(StubServer.base() + "img/cover.png");
        pics.add(StubServer.base() + "img/missing.png");
        // JsonObject.add replaces post 21's img_video with these two URLs, so the banner shows
        // exactly two pages.
        Db.find("posts", 21).add("img_video", pics);
        signIn(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuWenDetailActivity.class).putExtra("id", "21");
        TuWenDetailActivity tuwen = start(TuWenDetailActivity.class, intent);
        Banner banner = tuwen.findViewById(R.id.banner);
        waitFor("pictures", () -> banner.getRealCount() == 2);
        // The banner's pages sit in a RecyclerView inside its ViewPager2. Tapping the row at the
        // current item opens the viewer at index 0.
        row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).performClick();
        YulanActivity yulan = next(tuwen, YulanActivity.class);
        ViewPager pager = yulan.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Without storage permission, the first save shows a dialog titled 开启权限引导 instead of
        // saving.
        yulan.findViewById(R.id.mSave).performClick();
        idle();
        assertEquals("开启权限引导", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        yulan.findViewById(R.id.mSave).performClick();
        waitFor("saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功："));
        // The toast text after its prefix is the saved path. Its folder must be the public
        // Pictures directory, and its name must start with the app name.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功：".length()));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().startsWith(yulan.getString(R.string.app_name)));
        // Compared with the test resource that the stub server serves as img/cover.png.
        byte[] served = Files.readAllBytes(Paths.get(StubServer.class.getClassLoader().getResource("img/cover.png").toURI()));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        waitFor("progress hidden", () -> !((ProgressBar) yulan.findViewById(R.id.pb_main_progress)).isShown());

        // Paging to the missing picture makes the save end in a toast instead of a file.
        pager.setCurrentItem(1);
        yulan.findViewById(R.id.mSave).performClick();
        waitForToast("服务器文件不存在");
    }
}
