package com.obrorex.qingshe.hao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone numbers: checking, masking and dialling.
 */
public final class AppUtils {

    /** A mainland mobile number (11 digits from 13x to 19x) or a landline such as 010-12345678. */
    public static boolean checkTelAndMob(String phone) {
        return phone != null && (phone.matches("1[3-9]\\d{9}") || phone.matches("0\\d{2,3}-?\\d{7,8}"));
    }

    /** Opens the dialler with the number. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The number with its middle four digits hidden: 138****5678. */
    public static String setPhones(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
