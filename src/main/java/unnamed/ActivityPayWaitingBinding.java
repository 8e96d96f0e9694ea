/*
 * Binds the payment-waiting screen: a progress bar, a success image and a status text, all under a
 * LinearLayout root. bind checks them in the order progress, success, text. The fields carry names
 * that differ from the layout ids: loadingView is vPayProgress, successView is vPaySuccess and
 * statusText is vPayText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_pay_waiting. Each field is non-null once it has been built through
 * bind.
 */
public final class ActivityPayWaitingBinding implements ViewBinding {
    public final LinearLayout root;

    public final ProgressBar loadingView;

    public final ImageView successView;

    public final TextView statusText;

    public ActivityPayWaitingBinding(LinearLayout root, ProgressBar loadingView, ImageView successView, TextView statusText) {
        this.root = root;
        this.loadingView = loadingView;
        this.successView = successView;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPayWaitingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayWaitingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only provides layout params, then adds the view by
        // hand when asked. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPayWaitingBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out with id left at the failing child. So if vPaySuccess is
        // missing, the exception names vPaySuccess and vPayText is never looked up.
        missingId: {
            id = R.id.vPayProgress;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.vPaySuccess;
            ImageView successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) {
                break missingId;
            }

            id = R.id.vPayText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all three children exist. The root must be a LinearLayout or the
            // cast throws.
            return new ActivityPayWaitingBinding((LinearLayout) rootView, loadingView, successView, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
