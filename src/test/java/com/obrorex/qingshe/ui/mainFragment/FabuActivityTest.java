/*
 * Tests the publish flow: the main screen's publish chooser; the picture grid with its permission
 * prompt, picking, deleting, previewing and nine-picture cap; and a full video post from form
 * checks through upload to the feed and the user's homepage. pick plays the system picker's part.
 * It registers a media content provider and returns a result whose clip URIs point at files
 * written to the cache, so the screen resolves real file paths. fabu opens the form directly, and
 * the MEDIA permissions are granted only where a test needs the picker to open.
 */
package com.obrorex.qingshe.ui.mainFragment;

import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.row;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.http.api.fabu.guanlianshop;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.mainFragment.fabu.HuatiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

public class FabuActivityTest extends AppTest {

    /**
     * These are the permissions granted before the picker is wanted; with all of them granted,
     * taps reach the picker instead of the permission guide dialog.
     */
    static final String[] MEDIA = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    /** The publish form for pictures (1) or a video (2), as the chooser opens it. */
    public static FabuActivity fabu(int pv) {
        return start(FabuActivity.class, new Intent(RuntimeEnvironment.getApplication(), FabuActivity.class)
                .putExtra("pv", pv).putExtra("name", "").putExtra("tagid", ""));
    }

    /**
     * Hands the picker's result in as the platform's picker does: content URIs of the media store,
     * whose _data column holds the files (made in the cache, named as given). Returns the picker's request.
     */
    static Intent pick(FabuActivity fabu, String... names) throws Exception {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                cursor.addRow(new Object[]{new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment()).getPath()});
                return cursor;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The screen must already have asked for a picker result; this takes that request so the
        // result can be delivered to it.
        Intent request = shadowOf(fabu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ClipData clip = null;
        for (String name : names) {
            // Each file's content is the bytes of its own name, which later lets the upload check
            // compare what the server stored with v.mp4.
            Files.write(new File(fabu.getCacheDir(), name).toPath(), name.getBytes());
            Uri uri = Uri.parse("content://media/external/file/" + name);
            // The first URI creates the clip and later ones are appended, so the clip keeps the
            // order of the names; with no names the result carries a null clip.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // idle after delivery lets the screen finish handling the result and rebind the grid
        // before the caller inspects it.
        shadowOf(fabu).receiveResult(request, Activity.RESULT_OK, picked);
        idle();
        return request;
    }

    @Test
    public void the_publish_button_offers_pictures_or_a_video() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        // The publish tab opens a chooser; idle lets it show before an option is clicked, and the
        // tab is clicked again before the second choice.
        main.findViewById(R.id.tab_fabu).performClick();
        idle();
        main.findViewById(R.id.tv_fatupian).performClick();
        Intent pictures = nextIntent(main);
        assertEquals(FabuActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("pv", 0));
        main.findViewById(R.id.tab_fabu).performClick();
        idle();
        main.findViewById(R.id.tv_fashipin).performClick();
        Intent video = nextIntent(main);
        assertEquals(2, video.getIntExtra("pv", 0));
        // Starting the form with the chooser's own intent shows the video title in the bar.
        assertEquals("发视频", ((TextView) start(FabuActivity.class, video).findViewById(R.id.left_back)).getText().toString());
    }

    @Test
    public void pictures_are_picked_up_to_nine_deleted_and_previewed_once_permitted() throws Exception {
        signIn(5);
        FabuActivity fabu = fabu(1);
        RecyclerView grid = fabu.findViewById(R.id.mRecycler);
        // Without granted permissions, tapping the upload tile raises the permission guide dialog
        // instead of a picker.
        click(grid, 0, R.id.mImage);
        assertEquals("开启权限引导", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        click(grid, 0, R.id.mImage);
        Intent request = pick(fabu, "a.png", "b.png");
        assertEquals("image/*", request.getType());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Two pictures plus the trailing upload tile make three rows, and only the picture rows
        // show a delete button.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.mDel).getVisibility());
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.mDel).getVisibility());

        // Tapping picture row 1 previews at index 1 over the two pictures; the tile is left out of
        // the list.
        click(grid, 1, R.id.mImage);
        Intent preview = nextIntent(fabu);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("curr", -1));
        List<PicVidBean> shown = (List<PicVidBean>) preview.getSerializableExtra("list");
        assertEquals(2, shown.size());
        assertTrue(shown.get(1).getPath().endsWith("b.png"));

        // Deleting row 0 removes a.png, so b.png moves to the front and the grid counts b plus the
        // tile.
        click(grid, 0, R.id.mDel);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(((PicVidBean) fabu.list.get(0)).getPath().endsWith("b.png"));

        click(grid, 1, R.id.mImage);
        // One kept picture plus nine picked would make ten; the grid keeps nine, so c through j
        // are added, k is dropped and the tile disappears.
        pick(fabu, "c.png", "d.png", "e.png", "f.png", "g.png", "h.png", "i.png", "j.png", "k.png");
        assertEquals("nine pictures and no upload tile", 9, grid.getAdapter().getItemCount());
        assertTrue(fabu.list.get(8).getPath().endsWith("j.png"));
    }

    @Test
    public void a_video_post_is_checked_uploaded_and_published_as_the_servers_post() throws Exception {
        signIn(5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        FabuActivity fabu = fabu(2);
        EditText title = fabu.findViewById(R.id.mTitle);
        EditText content = fabu.findViewById(R.id.mText);
        // Publishing checks the title, then the content, then the video, showing one toast for the
        // first missing field in that order.
        fabu.findViewById(R.id.mFabu).performClick();
        assertEquals("请输入标题", lastToast());
        title.setText("新家的客厅");
        fabu.findViewById(R.id.mFabu).performClick();
        assertEquals("请输入内容", lastToast());
        content.setText("刷完墙了");
        fabu.findViewById(R.id.mFabu).performClick();
        assertEquals("请选择视频", lastToast());

        RecyclerView grid = fabu.findViewById(R.id.mRecycler);
        click(grid, 0, R.id.mImage);
        assertEquals("video/*", pick(fabu, "v.mp4").getType());
        assertEquals("one video and no upload tile", 1, grid.getAdapter().getItemCount());
        // The video row shows its mBf view, and the grid holds no upload tile once one video is
        // chosen.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.mBf).getVisibility());

        fabu.findViewById(R.id.mHuati).performClick();
        Intent topic = shadowOf(fabu).getNextStartedActivityForResult().intent;
        assertEquals(HuatiActivity.class.getName(), topic.getComponent().getClassName());
        // The topic screen's result supplies a name and an id; the name shows on the button and
        // the id becomes the post's tag_id 3.
        shadowOf(fabu).receiveResult(topic, Activity.RESULT_OK, new Intent().putExtra("name", "旧房翻新").putExtra("id", "3"));
        assertEquals("旧房翻新", ((TextView) fabu.findViewById(R.id.mHuati)).getText().toString());
        fabu.findViewById(R.id.mGuanlian).performClick();
        // A related good comes back as a list of one guanlianshop.Bean with id 6, which the post
        // stores as goods [6].
        ArrayList<guanlianshop.Bean> goods = new Gson().fromJson("[{\"id\":6,\"title\":\"厨具6号\",\"price\":\"9\"}]",
                new TypeToken<ArrayList<guanlianshop.Bean>>() { }.getType());
        shadowOf(fabu).receiveResult(shadowOf(fabu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("list", goods));

        fabu.findViewById(R.id.mFabu).performClick();
        // The form finishes with a success toast once the upload and the post requests complete.
        waitFor("the post to be published", fabu::isFinishing);
        assertEquals("发布成功", lastToast());
        JsonArray posts = StubServer.data().getAsJsonArray("posts");
        // The new post is the last in the server's posts array; uid 5 is the signed-in user, and
        // type 2 matches the video form.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals(5, post.get("uid").getAsInt());
        assertEquals("2", post.get("type").getAsString());
        assertEquals("新家的客厅", post.get("title").getAsString());
        assertEquals("刷完墙了", post.get("content").getAsString());
        assertEquals(3, post.get("tag_id").getAsInt());
        assertEquals("[6]", post.get("goods").toString());
        String video = post.getAsJsonArray("img_video").get(0).getAsString();
        // The stored video URL serves the uploaded bytes, which pick wrote as the file name, so
        // they must equal the bytes of v.mp4.
        try (InputStream in = new URL(video).openStream()) {
            assertArrayEquals("v.mp4".getBytes(), okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
        }

        MainActivity main = start(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecycler);
        // The main feed lists the new post first, and the user's homepage video count reads 视频 5
        // once it loads.
        waitFor("the feed", () -> feed.getAdapter().getItemCount() > 0);
        assertEquals("新家的客厅", text(feed, 0, R.id.mTitle));
        MyDetailActivity home = start(MyDetailActivity.class);
        waitFor("the post on the homepage", () -> "视频 5".equals(((TextView) home.findViewById(R.id.mDTShipin)).getText().toString()));
    }
}
