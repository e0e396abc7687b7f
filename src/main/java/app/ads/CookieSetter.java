/*
 * Applies cookie commands from a parameter map to the WebView CookieManager, always for the single
 * URL held in the cookieUrl flag. A non-null "clear" entry expires each cookie currently stored
 * for that URL by setting its bare name followed by a suffix taken from another flag. Otherwise a
 * non-empty "cookie" entry is set for that URL as given. When no cookie manager could be obtained,
 * every call does nothing.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CookieSetter implements WebViewAction {
    public final CookieManager cookieManager;

    public CookieSetter(Context context) {
        this.cookieManager = zzt.zzq().zzb(context);
    }

    @Override
    public final void setCookies(HashMap params) {
        // The manager is looked up once at construction, so a null here makes this instance
        // permanently inert.
        if (this.cookieManager == null) {
            return;
        }

        // The clear branch always returns, so when both "clear" and "cookie" are present the
        // cookie value is ignored.
        if ((String) params.get("clear") != null) {
            AdFlag urlFlag = AdFlags.cookieUrl;
            String url = (String) zzba.zzc().get(urlFlag);
            String cookie = this.cookieManager.getCookie(url);
            // With no cookies stored for the URL there is nothing to expire.
            if (cookie != null) {
                TextSplitter cookieSplitter = TextSplitter.forSeparator(new CharSeparator(';'));
                Iterator parts = cookieSplitter.strategy.iterator(cookieSplitter, cookie);
                ArrayList list = new ArrayList<>();
                while (parts.hasNext()) {
                    list.add((String) parts.next());
                }
                List cookies = Collections.unmodifiableList(list);
                // Expires every cookie by re-setting its name with the configured suffix.
                for (int i = 0; i < cookies.size(); i++) {
                    CookieManager manager = this.cookieManager;
                    String entry = (String) cookies.get(i);
                    TextSplitter pairSplitter = TextSplitter.forSeparator(new CharSeparator('='));
                    Iterator pairParts = pairSplitter.strategy.iterator(pairSplitter, entry);
                    // An entry that yields no parts stops the loop with an exception, leaving the
                    // remaining cookies unchanged.
                    if (!pairParts.hasNext()) {
                        throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                    }
                    // Only the text before the first '=' is kept, so an entry "a=1" contributes
                    // the name "a" and its value is dropped.
                    String name = (String) pairParts.next();
                    AdFlag suffixFlag = AdFlags.expiredCookieSuffix;
                    String suffix = (String) zzba.zzc().get(suffixFlag);
                    manager.setCookie(url, String.valueOf(name).concat(String.valueOf(suffix)));
                }
            }
            return;
        }

        String cookie = (String) params.get("cookie");
        // Null and empty cookie strings are both skipped, so no empty cookie is ever set.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        CookieManager manager = this.cookieManager;
        AdFlag urlFlag = AdFlags.cookieUrl;
        manager.setCookie((String) zzba.zzc().get(urlFlag), cookie);
    }
}
