/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry here serves: downloads the PDF to the cache dir with OkHttp and shows its pages rendered by android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One ImageView a page. A file the platform's renderer can't open gives no pages: one that is not a
 * PDF, or any file where the runtime has no renderer (Robolectric's PdfRenderer fails with an Error).
 */
public class PDFPagerAdapter extends PagerAdapter {
    /** pages are measured in points (1/72 inch): drawn at twice that */
    private static final int SCALE = 2;

    private final Context context;
    private PdfRenderer renderer;

    /** fileName: a name in the cache dir (where RemotePDFViewPager stores the download) or an absolute path */
    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        File file = fileName.startsWith("/") ? new File(fileName) : new File(context.getCacheDir(), fileName);
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) {
            renderer = null;
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PdfRenderer.Page page = renderer.openPage(position);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * SCALE, page.getHeight() * SCALE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Releases the renderer and its file. */
    public void close() {
        if (renderer != null) {
            renderer.close();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
