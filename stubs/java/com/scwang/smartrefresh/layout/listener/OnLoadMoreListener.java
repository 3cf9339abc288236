/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: the 1.x names over the served 2.x (com.scwang.smart.refresh.layout). */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
