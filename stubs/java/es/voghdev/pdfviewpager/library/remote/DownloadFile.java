/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry here serves: downloads the PDF to the cache dir with OkHttp and shows its pages rendered by android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    /** Told on the main thread how a download goes. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
