// Stand-in for com.umeng.message.entity.UMessage (Umeng push 6.x API), written from this app's callers:
// one push message as the push service hands it over.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** 点击后的动作：go_url、go_activity */
    public String after_open;
    /** go_activity 时要打开的 Activity 完整类名 */
    public String activity;
    /** go_url 时要打开的网址 */
    public String url;
    public String title;
    public String text;
    /** 附加键值对 */
    public Map<String, String> extra;

    public UMessage() {
    }
}
