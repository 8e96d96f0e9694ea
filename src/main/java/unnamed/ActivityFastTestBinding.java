/*
 * Wraps the inflated activity_fast_test layout, whose LinearLayout root is the only view it keeps.
 * Instances come from one of the two inflate methods, which end in bind, or from bind given an
 * existing root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_fast_test. Each field is non-null once it has been built through
 * bind.
 */
public final class ActivityFastTestBinding implements ViewBinding {
    public final LinearLayout root;

    public ActivityFastTestBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityFastTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFastTestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout params. addView then
        // attaches the view, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fast_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFastTestBinding bind(View rootView) {
        return new ActivityFastTestBinding((LinearLayout) rootView);
    }
}
