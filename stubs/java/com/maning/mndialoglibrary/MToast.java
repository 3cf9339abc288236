/* Stand-in for MNProgressHUD (com.maning.mndialoglibrary), which no registry here serves: only the members this app calls. */
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public final class MToast {

    private MToast() {
    }

    public static void makeTextShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
