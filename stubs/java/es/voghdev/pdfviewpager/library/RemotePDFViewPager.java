/* Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry here serves: downloads the PDF to the cache dir with OkHttp and shows its pages rendered by android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A ViewPager that starts downloading the URL to the cache dir as it is made; the caller sets the adapter on success. */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(() -> listener.onFailure(new IOException("not an http(s) URL: " + url)));
            return;
        }
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
                    int total = (int) body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                        byte[] buffer = new byte[8192];
                        int done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            final int progress = done += n;
                            main.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    main.post(() -> listener.onSuccess(url, destination.getPath()));
                } catch (IOException e) {
                    main.post(() -> listener.onFailure(e));
                }
            }
        });
    }
}
