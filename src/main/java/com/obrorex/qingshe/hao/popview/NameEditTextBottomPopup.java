/*
 * Bottom popup for entering a name as free text. OK passes the field's text unchanged to an
 * OnCommit callback and closes the popup; cancel just closes. The field is found in onCreate and
 * the button listeners are set in onShow, with each show replacing the previous ones.
 */
package com.obrorex.qingshe.hao.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obrorex.qingshe.R;
import com.lxj.xpopup.core.BottomPopupView;

public class NameEditTextBottomPopup extends BottomPopupView {


    public NameEditTextBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.nameedittext_bottom_popup;
    }

    EditText et_comment;

    @Override
    protected void onCreate() {
        super.onCreate();
        et_comment = findViewById(R.id.et_comment);
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.mOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the OK press is ignored and the popup stays open.
                if (onCommit != null) {
                    // Both branches send the exact field text. An empty field arrives as an empty
                    // string.
                    if (TextUtils.isEmpty(et_comment.getText().toString())) {
                        onCommit.onCommit("");
                    } else {
                        onCommit.onCommit(et_comment.getText().toString());
                    }
                    dismiss();
                }
            }
        });
        findViewById(R.id.mQuxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Gives the field's current text, whether or not OK was pressed.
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

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    /**
     * Callback for the OK button. It is null until setOnCommit is called.
     */
    OnCommit onCommit;
}
