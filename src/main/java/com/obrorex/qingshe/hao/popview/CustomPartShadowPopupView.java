/*
 * Drop-down popup with two whole-number fields for a high and a low bound, prefilled from the
 * constructor, plus reset and finish buttons. Reset reports two empty strings. Finish reports the
 * pair ordered larger first when both fields have text, and closes without reporting otherwise.
 * Both buttons close the popup through delayDismiss(200), and neither does anything while no
 * OnCommit is set.
 */
package com.obrorex.qingshe.hao.popview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.listen.HNumberText;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CustomPartShadowPopupView extends PartShadowPopupView {


    EditText mZuigao;
    EditText mZuidi;
    Context context;
    /**
     * Start values for the high and low fields, copied into the views in onCreate.
     */
    String initialHigh = "";
    String initialLow = "";

    public CustomPartShadowPopupView(Context context, String high, String low) {
        super(context);

        this.context = context;
        this.initialHigh = high;
        this.initialLow = low;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        mZuigao = findViewById(R.id.mZuigao);
        mZuidi = findViewById(R.id.mZuidi);
        // Filters are added before the start values are written, so those values pass through the
        // same cleanup.
        mZuigao.addTextChangedListener(new HNumberText(mZuigao, 0));
        mZuidi.addTextChangedListener(new HNumberText(mZuidi, 0));

        mZuigao.setText(initialHigh);
        mZuidi.setText(initialLow);

        // Puts the cursor after the prefilled text in each field.
        mZuigao.setSelection(mZuigao.getText().length());
        mZuidi.setSelection(mZuidi.getText().length());

        findViewById(R.id.mChongzhi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    onCommit.onCommit("", "");
                    delayDismiss(200);
                }
            }
        });
        findViewById(R.id.mWancheng).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    // If either field is empty, the popup closes without any callback.
                    if (TextUtils.isEmpty(mZuigao.getText().toString())) {
                        delayDismiss(200);
                        return;
                    }
                    if (TextUtils.isEmpty(mZuidi.getText().toString())) {
                        delayDismiss(200);
                        return;
                    }
                    double Zuigao = Double.parseDouble(TextUtils.isEmpty(mZuigao.getText().toString()) ? "0" : mZuigao.getText().toString());
                    double ZuiDi = Double.parseDouble(TextUtils.isEmpty(mZuidi.getText().toString()) ? "0" : mZuidi.getText().toString());
                    // The larger number goes first: high "5" and low "9" are reported as ("9",
                    // "5"). Equal values keep their order.
                    if (Zuigao > ZuiDi) {
                        onCommit.onCommit(mZuigao.getText().toString(), mZuidi.getText().toString());
                    } else if (Zuigao < ZuiDi) {
                        onCommit.onCommit(mZuidi.getText().toString(), mZuigao.getText().toString());
                    } else {
                        onCommit.onCommit(mZuigao.getText().toString(), mZuidi.getText().toString());
                    }

                    delayDismiss(200);

                }
            }
        });
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    /**
     * Receiver of the chosen pair. It stays null until setOnCommit is called.
     */
    OnCommit onCommit;

    /**
     * gao receives the larger value and di the smaller, or both are empty on reset.
     */
    public interface OnCommit {
        void onCommit(String gao, String di);
    }

}
