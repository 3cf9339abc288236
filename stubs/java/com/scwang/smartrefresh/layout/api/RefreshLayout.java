/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: the 1.x names over the served 2.x (com.scwang.smart.refresh.layout). */
package com.scwang.smartrefresh.layout.api;

/** The layout as the 1.x listeners get it: the 2.x layout's interface under the 1.x name. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
