/*
 * Shows a centered dialog with tappable text and two buttons. The text holds two bracketed titles,
 * and tapping either one posts a plain String to the default EventBus. onCreate binds the views,
 * attaches the click and colour spans, and wires the buttons to report a choice through OnCommit.
 * setOnCommit must be called before the dialog is shown for the buttons to work, because each
 * button calls back and dismisses only when a listener is set.
 */
package com.obrorex.qingshe.hao.view.Dlg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obrorex.qingshe.R;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 在中心显示的弹窗
 *
 */
public class CenterPopupYs extends CenterPopupView {

    public CenterPopupYs(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain views with the ids mText, mNo and mOk, because onCreate looks
        // them up and uses them without null checks.
        return R.layout.loginys;
    }

    OnCommit onCommit;

    TextView mText,mNo,mOk;

    @Override
    protected void onCreate() {
        super.onCreate();
        mText = findViewById(R.id.mText);
        mNo = findViewById(R.id.mNo);
        mOk = findViewById(R.id.mOk);
        // Reports 1 for accept. With no listener set, the tap is ignored and the dialog stays
        // open.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    onCommit.onCommit(1);
                    dismiss();
                }
            }
        });
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();

        spannableStringBuilder1.append("您可以阅读《用户协议》和《隐私政策》，来了解详细信息。");

        // Each span posts a bare String event, so any EventBus subscriber for String receives it.
        // The dialog itself stays open after the tap.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                EventBus.getDefault().post("yhxy");
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventBus.getDefault().post("yszc");
            }
        };

        // Offsets are char indices into the appended text. 5 to 11 covers the six chars from the
        // first 《 through its closing 》, and 12 to 18 covers the second bracketed title the same
        // way.
        spannableStringBuilder1.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder1.setSpan(clickableSpan1, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mText.setText(spannableStringBuilder1);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF27C3BC"));

        // The colour spans start one char later than the click spans (6 and 13). The opening 《
        // keeps the default colour, while the title and its closing 》 are tinted.
        spannableStringBuilder1.setSpan(colorSpan, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF27C3BC")), 13, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans receive no taps. The transparent highlight
        // hides the selection colour that would otherwise appear on press.
        mText.setMovementMethod(LinkMovementMethod.getInstance());

        mText.setHighlightColor(Color.TRANSPARENT);
        mText.setText(spannableStringBuilder1);

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (onCommit != null) {
                    // Reports 0 for decline, under the same listener rule as the accept button.
                    onCommit.onCommit(0);
                    dismiss();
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
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * The callback value is 1 from mOk and 0 from mNo.
     */
    public interface OnCommit {
        void onCommit(int aa);
    }

}
