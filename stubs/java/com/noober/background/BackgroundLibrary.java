/* Stand-in for BackgroundLibrary (com.noober.background), which no registry here serves: this app's layouts use none of its bl_* attributes, so inject has nothing to do. */
package com.noober.background;

import android.content.Context;

public final class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    public static void inject(Context context) {
    }
}
