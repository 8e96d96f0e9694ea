/*
 * Binds the web view screen, whose LinearLayout root holds one AdvancedWebView. When that child is
 * absent, bind fails with a NullPointerException naming advancedWebView. Otherwise the binding
 * keeps both the root and the web view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import im.delight.android.webview.AdvancedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final AdvancedWebView webView;

    public ActivityWebViewBinding(LinearLayout root, AdvancedWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. The view is added by hand
        // afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        // The layout id is advancedWebView while the field is webView. ViewBindings searches the
        // root's children rather than the root itself.
        AdvancedWebView webView = ViewBindings.findChildViewById(rootView, R.id.advancedWebView);
        if (webView == null) {
            throw missing(rootView, R.id.advancedWebView);
        }
        return new ActivityWebViewBinding((LinearLayout) rootView, webView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
