/*
 * Stand-in for the AdvancedWebView library, which no registry reachable here serves. The app uses
 * it only as a WebView declared in a layout, so it is a plain WebView subclass.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    /**
     * Only the layout-inflation constructor exists in this stub, whereas the library class also
     * offers Context-only and defStyle constructors.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
