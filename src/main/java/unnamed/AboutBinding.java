/*
 * Inflates R.layout.activity_about, or wraps an already inflated root, and looks up tvVersion. If
 * tvVersion is absent, bind throws NullPointerException naming the missing id. The root is cast to
 * LinearLayout, so the layout's top view must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_about: the app name and version label.
 */
public final class AboutBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvVersion;

    public AboutBinding(LinearLayout root, TextView tvVersion) {
        this.root = root;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // A null parent means the root takes no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's own root, even when a
        // parent is given. Attaching is done by hand below, so bind always receives that root.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        int id = R.id.tvVersion;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) {
            // getResourceName gives the full name, for example "com.brarotia.diary:id/tvVersion",
            // which the message ends with.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AboutBinding((LinearLayout) rootView, tvVersion);
    }
}
