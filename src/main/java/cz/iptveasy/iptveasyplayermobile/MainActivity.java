/*
 * Builds the whole screen in onCreate: a WebView with JavaScript on, an EpgBridge registered for
 * page scripts, then the bundled index.html, loaded only after the bridge is added.
 */
package cz.iptveasy.iptveasyplayermobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.EpgBridge;

// The launcher: the web UI in a WebView, with EpgBridge as its "Android" object.
public class MainActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loadUrl because a JavaScript interface becomes visible to
        // pages loaded after it.
        webView.addJavascriptInterface(new EpgBridge(this, this), "Android");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
    }
}
