/*
 * Filters what is typed into one EditText so it stays a plain non-negative number. A leading dot
 * is removed, extra leading zeros are dropped, and digits past the allowed count after the dot are
 * cut. Each correction is written back with setText, which fires this watcher again on the new
 * text, so the rules run again on the result. After most rewrites the cursor is moved to the end.
 */
package com.obrorex.qingshe.hao.listen;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class HNumberText implements TextWatcher {

    /**
     * Digits allowed after the dot. The constructor stores -1 for zero, which makes the cut in
     * afterTextChanged drop the dot itself.
     */
    int decimals = 2;
    EditText mNum;

    public HNumberText(EditText mNum) {
        this.mNum = mNum;
    }

    /**
     * A negative count keeps the default of 2. Zero maps to -1 so no dot survives, e.g. "12.5"
     * becomes "12".
     */
    public HNumberText(EditText mNum, int decimals) {
        this.mNum = mNum;
        if(decimals  >= 0){
            if(decimals == 0){
                this.decimals  = -1;
            }else{
                this.decimals  = decimals;
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //s 远输入字符
        //start 开始的位置
        //count 改变的字数
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //s 当前输入框整体字符
        //start 成为输入框值得位置
        //before 输入框改变之前
        //count 计数

    }

    @Override
    public void afterTextChanged(Editable s) {
        //s 当前输入框最新末尾的值


        if (s.toString().startsWith(".")) {
            // Every dot is removed, not just the first, so ".5" becomes "5".
            mNum.setText(mNum.getText().toString().replace(".", ""));
        }

        if (mNum.toString().startsWith(".")) {
            mNum.setText(mNum.getText().toString().replace(".", ""));
        }

        if (s.toString().startsWith("00")) {
            s.delete(0, 1);
        }

        // When there is no dot and at least one non-zero digit, all leading zeros go, e.g. "007"
        // becomes "7". "000" is left to the other rules.
        if (s.toString().startsWith("0") && !s.toString().contains(".") && !s.toString().replace("0", "").equals("")) {
            mNum.setText(s.toString().replaceFirst("^0+", ""));
            mNum.setSelection(mNum.getText().toString().length());
        }


        String temp = s.toString();

        // 截断超出允许位数的小数部分
        if (temp.contains(".")) {
            int posDot = temp.indexOf(".");

            // With decimals 2, "3.456" has its dot at index 1 and 1+2+1=4 < 5, so it is cut to
            // "3.45".
            if (posDot + decimals + 1 < temp.length()) {
                temp = temp.substring(0, posDot + decimals + 1);
                mNum.setText(temp);
                mNum.setSelection(temp.length());
            }
            // A trailing dot such as "5." is kept so more digits can follow.
            if (temp.endsWith(".")) {
                return;
            }
        } else {
            if (s.toString().startsWith("0") && s.toString().length() > 1) {
                String text = s.toString().substring(1);
                mNum.setText(text);
                mNum.setSelection(mNum.getText().toString().length());
            }
        }

    }
}
