/*
 * Bottom popup with one whole-number field, filtered by HNumberText with zero decimals. Its finish
 * button hands the text to an OnCommit callback and closes the popup. The click listener is set in
 * onShow, after onCreate has found the field and attached the filter.
 */
package com.obrorex.qingshe.hao.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.listen.HNumberText;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomEditTextBottomPopup extends BottomPopupView {


    public CustomEditTextBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    EditText et_comment;

    @Override
    protected void onCreate() {
        super.onCreate();
        et_comment = findViewById(R.id.et_comment);
        et_comment.addTextChangedListener(new HNumberText(et_comment, 0));
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    // An empty field or a lone "0" is sent as "1". Any other text is passed on as
                    // typed.
                    if (TextUtils.isEmpty(et_comment.getText().toString()) || et_comment.getText().toString().equals("0")) {
                        onCommit.onCommit("1");
                    } else {
                        onCommit.onCommit(et_comment.getText().toString());
                    }
                    // Without a callback the button does nothing and the popup stays open.
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Reads the field's current text at the moment of the call, whether or not finish was pressed.
     */
    public String getComment() {
        EditText et_comment = findViewById(R.id.et_comment);
        return et_comment.getText().toString();
    }

    public interface OnCommit {
        void onCommit(String msg);
    }


    public OnCommit getOnCommit() {
        return onCommit;
    }

    /**
     * Must be set before the finish button is pressed for the button to report anything.
     */
    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    OnCommit onCommit;
}
