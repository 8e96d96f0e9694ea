/*
 * Inflates or wraps the pay-total layout and looks up its two text views by id, so a screen
 * reaches them as fields. The inflate methods build the view tree, attach it to the parent only
 * when asked, and then hand it to bind. bind is where the lookups happen: it either returns a
 * complete binding or throws.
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
 * Holds the views of R.layout.activity_pay_total. Each field is non-null once it has been built through
 * bind.
 */
public final class PayTotalBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvTotalAmount;

    public final TextView tvDetail;

    public PayTotalBinding(LinearLayout root, TextView tvTotalAmount, TextView tvDetail) {
        this.root = root;
        this.tvTotalAmount = tvTotalAmount;
        this.tvDetail = tvDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PayTotalBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PayTotalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; the attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_pay_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayTotalBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, so the exception below can name it.
        missingId: {
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // Reached only when both views were found; the root itself is cast to LinearLayout
            // without a check.
            return new PayTotalBinding((LinearLayout) rootView, tvTotalAmount, tvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
