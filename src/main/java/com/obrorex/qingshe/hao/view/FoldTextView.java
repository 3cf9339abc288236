/*
 * Limits the text to three lines ending in an ellipsis, and each tap toggles between that limit
 * and no limit. The folded flag starts true, which matches the limit the constructor sets.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to its first lines; a tap unfolds it and a second tap folds it again.
 */
public class FoldTextView extends AppCompatTextView {
    private static final int FOLD_LINES = 3;
    private boolean folded = true;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                // Integer.MAX_VALUE lifts the line limit, so the whole text shows.
                setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
