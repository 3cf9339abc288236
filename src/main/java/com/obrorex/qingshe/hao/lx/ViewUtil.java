package com.obrorex.qingshe.hao.lx;

/**
 * The same conversions under the name the goods tab imports.
 */
public class ViewUtil extends com.obrorex.qingshe.hao.view.ViewUtil {
}
