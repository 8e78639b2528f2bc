/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface; each turns the call
 * into an Intent started with the stored Context, to open the dialer, the package screen, or a
 * screen of this app picked by action name.
 */
package com.taltafen.lhcz.rongzhuangw.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.taltafen.lhcz.rongzhuangw.controller.activity.PackageActivity;

import java.util.Iterator;
import java.util.Map;

public class JsInterface {

    private Context context;

    public JsInterface(Context context){
        this.context = context;
    }

    @JavascriptInterface
    public void call(String tel){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));//直接跳转拨号键盘
        context.startActivity(dialIntent);
    }

    @JavascriptInterface
    public void gontopackage(String id){
        Intent intent = new Intent(context, PackageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void gotoActivity(String className, Map<String,String> mapStr){
        // className is used as an intent action, not a class name; setPackage limits resolution to
        // this app, and className must be non-null because equals is called on it.
        Intent intent = new Intent(className);
        intent.setPackage(context.getPackageName());
        if(className.equals("taltafenMainActivity")){
            // setFlags replaces any existing flags, so CLEAR_TOP is the only one set.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        Iterator<String> iterator = mapStr.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            intent.putExtra(key, mapStr.get(key));
        }
        context.startActivity(intent);
    }
    @JavascriptInterface
    public void gotoActivity(String className){
        Intent intent = new Intent(className);
        intent.setPackage(context.getPackageName());
        if(className.equals("taltafenMainActivity")){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }
}
