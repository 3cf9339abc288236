package com.obrorex.qingshe.hao;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompat activity, so that screens are lifecycle owners for their
 * requests and can host androidx fragments.
 */
public abstract class LifeSupportActivity extends AppCompatActivity {
}
