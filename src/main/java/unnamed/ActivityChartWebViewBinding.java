/*
 * Inflates R.layout.activity_chart_web_view, or wraps an already inflated root, and requires its
 * webView child. A labeled block decides the outcome: a successful lookup returns from inside the
 * block, and a missing view breaks out to a NullPointerException naming the id. The root is cast
 * to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;
import unnamed.BridgeWebView;

/**
 * Holds the views of R.layout.activity_chart_web_view. Each field is non-null once it has been built through
 * bind.
 */
public final class ActivityChartWebViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final BridgeWebView webView;

    public ActivityChartWebViewBinding(LinearLayout root, BridgeWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityChartWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChartWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so bind gets the layout's own root; it is added to the parent by
        // hand only when asked.
        View root = inflater.inflate(R.layout.activity_chart_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChartWebViewBinding bind(View rootView) {
        // Declared outside the block, so after a break it still holds the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.webView;
            BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                // Jumps past the return to the throw below.
                break missingId;
            }

            return new ActivityChartWebViewBinding((LinearLayout) rootView, webView);
        }
        // The full resource name, for example "com.brarotia.diary:id/webView", ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
