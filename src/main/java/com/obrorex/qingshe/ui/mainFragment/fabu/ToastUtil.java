/*
 * Turns results from the AMap search SDK into messages for the user. show() displays a long toast
 * of text or of a string resource. showerror() maps a numeric result code to a Chinese
 * description, shows it as a toast and writes a framed block to the Android log under the
 * AMAP_ERROR tag. The frame line is built once in the static initializer, before any method of the
 * class runs. Inside showerror, each code that has a description travels as the message of an
 * AMapException that the same method throws and catches, so each call ends in one toast and one
 * logged block.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * 吐司打印工具类封装
 */
public class ToastUtil {
    public static final String TAG = "AMAP_ERROR";
    /**
     * Width of the log frame in characters; LINE is built from exactly this many LINE_CHAR
     * characters.
     */
    static final int LENGTH = 80;
    //打印线的长度
    static final String BOARD_CHAR = "|";
    //左右竖线
    static final String LINE_CHAR = "=";
    //上下横线
    static String LINE;

    static {
        // Runs once when the class loads, so LINE holds 80 '=' characters before logError first
        // prints it.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            stringBuilder.append(LINE_CHAR);
        }
        LINE = stringBuilder.toString();
    }

    public static void show(Context mContext, String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * The int overload resolves its argument as a string resource id, so a plain number passed
     * here is looked up as a resource rather than shown.
     */
    public static void show(Context mContext, int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }


    /**
     * Codes with a known description throw an AMapException that carries the text, and the catch
     * block below turns it into a toast and a log entry. Codes matched nowhere reach the innermost
     * default instead. For example rCode 1002 throws '用户key不正确或过期', which is caught, and both the
     * toast and the log show that text with code 1002. rCode 9999 toasts '查询失败：9999'.
     */
    public static void showerror(Context mContext, int rCode) {
        try {
            // The four codes outside the nested switch ranges are tested first; each one throws,
            // so the switch is never reached for them.
            if (rCode == 2100) {
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            }
            if (rCode == 2101) {
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            }
            if (rCode == 4000) {
                throw new AMapException("短串分享认证失败");
            }
            if (rCode == 4001) {
                throw new AMapException("短串请求失败");
            }
            // Each nested default passes an unmatched code on to the next range: 1001–1203, then
            // 1800–1804, then 1806 and 1900–1903, then 2000–2003, then 2200–2204, then 3000–3003.
            // A code in a gap, such as 1000 or 1805, drops through every level.
            switch (rCode) {
                case 1001:
                    throw new AMapException("用户签名未通过");
                case 1002:
                    throw new AMapException("用户key不正确或过期");
                case 1003:
                    throw new AMapException("请求服务不存在");
                case 1004:
                    throw new AMapException("访问已超出日访问量");
                case 1005:
                    throw new AMapException("用户访问过于频繁");
                case 1006:
                    throw new AMapException("用户IP无效");
                case 1007:
                    throw new AMapException("用户域名无效");
                case 1008:
                    throw new AMapException("用户MD5安全码未通过");
                case 1009:
                    throw new AMapException("请求key与绑定平台不符");
                case 1010:
                    throw new AMapException("IP访问超限");
                case 1011:
                    throw new AMapException("服务不支持https请求");
                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");
                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                case 1100:
                    throw new AMapException("请求服务响应错误");
                case 1101:
                    throw new AMapException("引擎返回数据异常");
                case 1102:
                    throw new AMapException("服务端请求链接超时");
                case 1103:
                    throw new AMapException("读取服务结果超时");
                case 1200:
                    throw new AMapException("请求参数非法");
                case 1201:
                    throw new AMapException("缺少必填参数");
                case 1202:
                    throw new AMapException("请求协议非法");
                case 1203:
                    throw new AMapException("其他未知错误");
                default:
                    switch (rCode) {
                        case 1800:
                            throw new AMapException("没有对应的错误");
                        case 1801:
                            throw new AMapException("协议解析错误 - ProtocolException");
                        case 1802:
                            throw new AMapException("socket 连接超时 - SocketTimeoutException");
                        case 1803:
                            throw new AMapException("url异常 - MalformedURLException");
                        case 1804:
                            throw new AMapException("未知主机 - UnKnowHostException");
                        default:
                            switch (rCode) {
                                case 1806:
                                    throw new AMapException("http或socket连接失败 - ConnectionException");
                                case 1900:
                                    throw new AMapException("未知错误");
                                case 1901:
                                    throw new AMapException("无效的参数 - IllegalArgumentException");
                                case 1902:
                                    throw new AMapException("IO 操作异常 - IOException");
                                case 1903:
                                    throw new AMapException("空指针异常 - NullPointException");
                                default:
                                    switch (rCode) {
                                        case 2000:
                                            throw new AMapException("tableID格式不正确不存在");
                                        case 2001:
                                            throw new AMapException("ID不存在");
                                        case 2002:
                                            throw new AMapException("服务器维护中");
                                        case 2003:
                                            throw new AMapException("key对应的tableID不存在");
                                        default:
                                            switch (rCode) {
                                                case 2200:
                                                    throw new AMapException("已开启自动上传");
                                                case 2201:
                                                    throw new AMapException("USERID非法");
                                                case 2202:
                                                    throw new AMapException("NearbyInfo对象为空");
                                                case 2203:
                                                    throw new AMapException("两次单次上传的间隔低于7秒");
                                                case 2204:
                                                    throw new AMapException("Point为空，或与前次上传的相同");
                                                default:
                                                    switch (rCode) {
                                                        case 3000:
                                                            throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                                                        case 3001:
                                                            throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                                                        case 3002:
                                                            throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                                                        case 3003:
                                                            throw new AMapException("起点终点距离过长");
                                                        default:
                                                            // For an unmatched code the toast shows the raw
                                                            // number and the log uses the generic '查询失败' text;
                                                            // break then leaves the try without any exception.
                                                            Toast.makeText(mContext,"查询失败：" + rCode, Toast.LENGTH_LONG).show();
                                                            logError("查询失败", rCode);
                                                            break;
                                                    }
                                            }
                                    }
                            }
                    }
            }
        } catch (Exception e) {
            // Catches the AMapException thrown above, whose message is the description chosen for
            // rCode, and shows that message as a toast before logging it with the same code.
            Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_LONG).show();
            logError(e.getMessage(), rCode);
        }
    }

    /**
     * Writes a fixed block through print: a rule, a heading, a rule, the message, the code, a
     * blank line, a hint to look the code up, a closing request and a final rule. Each call emits
     * ten log lines.
     */
    private static void logError(final String errorMsg, final int errorCode) {
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        print(errorMsg);
        print("错误码: " + errorCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);
    }

    private static void printLog(String info) {
        if (info.length() < LENGTH - 2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(BOARD_CHAR).append(info);
            for (int i = 0; i < LENGTH - 2 - info.length(); i++) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(BOARD_CHAR);
            info = stringBuilder.toString();
            print(info);
        } else {
            String current = BOARD_CHAR + info.substring(0, LENGTH - 2) + BOARD_CHAR;
            print(current);
            printLog(info.substring(LENGTH - 2));
        }
    }

    /**
     * Every line goes out at info level under TAG, not as an error-level entry.
     */
    private static void print(String content) {
        Log.i(TAG, content);
    }

}
