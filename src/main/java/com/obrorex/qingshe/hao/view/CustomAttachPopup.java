package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.mainFragment.FabuActivity;

/**
 * Publish menu of a topic page, shown at the publish button: 发图片 or 发视频 opens the publish
 * screen for pictures (1) or a video (2) under this topic.
 */
public class CustomAttachPopup extends AttachPopupView {
    private String tag;
    private String tagid;

    public CustomAttachPopup(Context context, String tag, String tagid) {
        super(context);
        this.tag = tag;
        this.tagid = tagid;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_fatupian).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FabuActivity.open(1, tag, tagid);
                dismiss();
            }
        });
        findViewById(R.id.tv_fashipin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FabuActivity.open(2, tag, tagid);
                dismiss();
            }
        });
    }
}
