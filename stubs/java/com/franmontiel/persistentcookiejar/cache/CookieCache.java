// Stand-in for com.franmontiel.persistentcookiejar.cache.CookieCache (PersistentCookieJar API), written from
// this app's callers: the in-memory cookie store of PersistentCookieJar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /**
     * 加入这些 cookie，同名同域同路径的旧 cookie 被替换。
     */
    void addAll(Collection<Cookie> cookies);
}
