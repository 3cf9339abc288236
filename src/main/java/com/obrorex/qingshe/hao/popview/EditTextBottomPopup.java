/*
 * Bottom popup for a positive amount with up to two decimals, filtered by HNumberText, with OK and
 * cancel buttons. OK cleans the text and hands it to an OnCommit callback. It sends an empty
 * string whenever the entry is not a number above zero. Cancel closes without calling back.
 */
package com.obrorex.qingshe.hao.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.listen.HNumberText;
import com.lxj.xpopup.core.BottomPopupView;

public class EditTextBottomPopup extends BottomPopupView {


    public EditTextBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edittext_bottom_popup;
    }

    EditText et_comment;

    @Override
    protected void onCreate() {
        super.onCreate();
        et_comment = findViewById(R.id.et_comment);
        // Two digits are allowed after the dot.
        et_comment.addTextChangedListener(new HNumberText(et_comment, 2));
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.mOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    // An empty field or a lone "0" is reported as an empty string.
                    if (TextUtils.isEmpty(et_comment.getText().toString()) || et_comment.getText().toString().equals("0")) {
                        onCommit.onCommit("");
                    } else {
                        String temp = et_comment.getText().toString();
                        // A dot left at the end while typing is dropped, so "5." is sent as "5".
                        if(temp.endsWith(".")){
                            temp = temp.substring(0, temp.length() - 1);
                        }
                        try{
                            double dd = Double.parseDouble(temp);
                            // Zero written another way, such as "0.00", also yields an empty
                            // string.
                            if (dd <= 0) {
                                onCommit.onCommit("");
                            }else {
                                onCommit.onCommit(temp);
                            }

                        }catch (Exception e){
                            // Text that does not parse as a double is reported as empty instead of
                            // throwing.
                            onCommit.onCommit("");
                        }

                    }
                    // The popup closes only when a callback is set. Otherwise OK does nothing.
                    dismiss();
                }
            }
        });
        // Cancel closes even without a callback and reports nothing.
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

    OnCommit onCommit;
}
