/*
 * Binds the admin list screen: four TextViews, vPayTotal, vLatest, vMonth and vHistory, under a
 * LinearLayout root. bind finds them in that order through ViewBindings and builds the binding
 * only when all four exist. Field names drop the v prefix of the layout ids, so payTotal comes
 * from R.id.vPayTotal.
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
 * Holds the views of R.layout.activity_admin_list. Each field is non-null once it has been built through
 * bind.
 */
public final class AdminListBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView payTotal;

    public final TextView latest;

    public final TextView month;

    public final TextView history;

    public AdminListBinding(LinearLayout root, TextView payTotal, TextView latest, TextView month, TextView history) {
        this.root = root;
        this.payTotal = payTotal;
        this.latest = latest;
        this.month = month;
        this.history = history;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AdminListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdminListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. addView attaches the view
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_admin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdminListBinding bind(View rootView) {
        int id;
        // Every failed lookup leaves the block with id still holding the child just tried. For
        // example, a missing vMonth stops before vHistory is searched, and the exception names
        // vMonth.
        missingId: {
            id = R.id.vPayTotal;
            TextView payTotal = ViewBindings.findChildViewById(rootView, id);
            if (payTotal == null) {
                break missingId;
            }

            id = R.id.vLatest;
            TextView latest = ViewBindings.findChildViewById(rootView, id);
            if (latest == null) {
                break missingId;
            }

            id = R.id.vMonth;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.vHistory;
            TextView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            // Reached only when all four TextViews exist. The cast requires a LinearLayout root.
            return new AdminListBinding((LinearLayout) rootView, payTotal, latest, month, history);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
