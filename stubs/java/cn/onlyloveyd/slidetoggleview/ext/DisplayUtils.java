/* Stand-in for SlideToggleView's DisplayUtils (cn.onlyloveyd.slidetoggleview.ext), which no registry here serves: screen width and dp to px. */
package cn.onlyloveyd.slidetoggleview.ext;

import android.content.Context;

public class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
