/*
 * Inflates or wraps the record tab's header layout and holds its LinearLayout root with four
 * TextViews. Unlike the other bindings, it offers only the three-argument inflate, so callers pass
 * a parent and the attach flag. bind looks each TextView up in order and throws a
 * NullPointerException with the first missing view's resource name.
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
 * Holds the views of R.layout.fragment_tab_record (the record tab's header; the calendar and list
 * are looked up by the fragment itself).
 */
public final class FragmentTabRecordBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvCurrentDay;

    public final TextView tvLunar;

    public final TextView tvMonthDay;

    public final TextView tvYear;

    public FragmentTabRecordBinding(LinearLayout root, TextView tvCurrentDay, TextView tvLunar,
            TextView tvMonthDay, TextView tvYear) {
        this.root = root;
        this.tvCurrentDay = tvCurrentDay;
        this.tvLunar = tvLunar;
        this.tvMonthDay = tvMonthDay;
        this.tvYear = tvYear;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing the parent with attach false lets the inflater build the root's layout params from
     * it. The root is added only when attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentTabRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTabRecordBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out leaves it on the view that was not
        // found.
        missingId: {
            id = R.id.tvCurrentDay;
            TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
                break missingId;
            }

            id = R.id.tvLunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tvMonthDay;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentTabRecordBinding((LinearLayout) rootView, tvCurrentDay, tvLunar,
                    tvMonthDay, tvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
