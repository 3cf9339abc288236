/*
 * Sends EasyHttp log output to Logcat under the configured tag and also passes it to Hao.e, with a
 * caret added to the tag. json pretty-prints its content and splits long text into pieces. The
 * key-value overload funnels into print(String). The throwable overload logs directly, and the
 * stack-trace overload reports just one caller frame.
 */
package com.obrorex.qingshe.hao.http.server;

import android.text.TextUtils;
import android.util.Log;

import com.obrorex.qingshe.hao.utils.Hao;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.ILogStrategy;

/**
 *    desc   : 日志打印类
 */
public final class MyStrategy implements ILogStrategy {

    @Override
    public void print(String content) {
        // Null content is replaced by the text null, so a null never reaches Log.
        Log.d(EasyConfig.getInstance().getLogTag(), content != null ? content : "null");
        Hao.e(EasyConfig.getInstance().getLogTag()+"^", content != null ? content : "null");
    }

    @Override
    public void json(String content) {
        // 使用默认的 json 格式化
        content = ILogStrategy.formatJson(content);

        if (TextUtils.isEmpty(content)) {
            return;
        }


        String lineSeparator = "\n";
        String beforeContent = " " + lineSeparator;

        // The prepended space and newline count toward the 3072 limit below.
        content = beforeContent + content;
        // For example, 7000 characters print as 3072, 3072 and then 856, while text of exactly
        // 3072 prints once.
        if (content.length() <= 3072) {
            print(content);
            return;
        }

        // 分段输出
        while (content.length() > 3072) {
            // 截取保留出来的部分进行输出
            String firstPart = content.substring(0, 3072);
            // 把这部分打印后的 content 从原有的内容中去掉
            content = content.substring(3072);
            // 输出这部分内容
            print(firstPart);
        }

        // 输出剩余不超过 3072 的部分
        print(content);
    }

    @Override
    public void print(String key, String value) {
        // 使用的是 key = value 样式
        print(key + " = " + value);
    }

    @Override
    public void print(Throwable throwable) {
        // 使用 Error 等级进行输出
        Log.e(EasyConfig.getInstance().getLogTag(), throwable.getMessage(), throwable);
        Hao.e(EasyConfig.getInstance().getLogTag()+"^", ""+throwable.getMessage());
    }

    @Override
    public void print(StackTraceElement[] stackTraces) {
        // Reports only the first frame that has a positive line number and lies outside EasyHttp's
        // package, which is the calling code. Frames without line information have negative
        // numbers and are skipped.
        for (StackTraceElement stackTrace : stackTraces) {
            int lineNumber = stackTrace.getLineNumber();
            String className = stackTrace.getClassName();
            // 判断这个堆栈信息的来源是否是 EasyHttp 的源流程中，如果不是则使用该堆栈信息输出
            if (lineNumber > 0 && !className.startsWith(EasyHttp.class.getPackage().getName())) {
                print("RequestCode = " + "(" + stackTrace.getFileName() + ":" + lineNumber + ") ");
                Hao.e(EasyConfig.getInstance().getLogTag()+"^", "RequestCode = " + "(" + stackTrace.getFileName() + ":" + lineNumber + ") ");
                break;
            }
        }
    }
}
