/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry here serves: downloads the PDF to the cache dir with OkHttp and shows its pages rendered by android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.util;

import android.net.Uri;

public class FileUtil {
    /** The last segment of the URL's path: the name the download is stored under in the cache dir. */
    public static String extractFileNameFromURL(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
