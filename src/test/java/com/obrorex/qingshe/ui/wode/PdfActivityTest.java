/*
 * Checks the screen that downloads a PDF into the cache dir and shows it in a ViewPager. One case
 * reaches it from the designer form's letter link, and the other starts it directly on a file the
 * server lacks. The success case compares the cached file byte for byte with the resource the stub
 * serves. The failure case expects a toast, with both the progress bar and the PDF root hidden.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.wode.ruzhu.ShejiRuzhuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.StubServer;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/** PdfRenderer draws no pages under Robolectric: the download and the pager's adapter are what is checked. */
public class PdfActivityTest extends AppTest {

    @Test
    public void the_letter_link_downloads_the_letter_and_shows_it_in_the_pager() throws Exception {
        signIn(5);
        ShejiRuzhuActivity form = start(ShejiRuzhuActivity.class, new Intent().putExtra("pos", 2));
        form.findViewById(R.id.mSeeGH).performClick();
        // The link opens the viewer only after an asynchronous step, so the test polls the
        // application's queue until a start is recorded.
        waitFor("the letter link", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PdfActivity pdf = next(form, PdfActivity.class);
        assertEquals("公函", ((TextView) pdf.findViewById(R.id.title)).getText().toString());
        View root = pdf.findViewById(R.id.remote_pdf_root);
        // The root turns visible only once the download has finished, so waiting on it also waits
        // for the file.
        waitFor("the letter", () -> root.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pdf.findViewById(R.id.pb_bar).getVisibility());
        ViewPager pager = pdf.findViewById(R.id.pdfViewPager);
        assertTrue(pager.getAdapter() instanceof PDFPagerAdapter);
        // The copy is expected in the cache dir under the served file's name, with exactly the
        // bytes of the resource the stub serves.
        byte[] served = Files.readAllBytes(new File(StubServer.class.getResource("/files/gonghan_sheji.pdf").toURI()).toPath());
        assertArrayEquals(served, Files.readAllBytes(new File(pdf.getCacheDir(), "gonghan_sheji.pdf").toPath()));
    }

    @Test
    public void a_failed_download_says_so() {
        // files/none.pdf names a file the stub does not have, which drives the error branch with
        // its toast.
        PdfActivity pdf = start(PdfActivity.class, new Intent().putExtra("url", StubServer.base() + "files/none.pdf").putExtra("title", "公函"));
        waitForToast("数据加载错误");
        assertEquals(View.GONE, pdf.findViewById(R.id.pb_bar).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.remote_pdf_root).getVisibility());
    }
}
