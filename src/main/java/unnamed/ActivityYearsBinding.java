/*
 * Binds the year screen's back-to-current-year control and its ColorsHeaderView header under a
 * LinearLayout root. vBackCurrentYear is kept as a plain View, so any view type in the layout
 * satisfies it, while vHeader must be a ColorsHeaderView. bind checks the back control first, then
 * the header.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;
import com.brarotia.diary.view.ColorsHeaderView;

/**
 * Holds the views of R.layout.activity_years (the year view; its calendar is looked up by the
 * activity itself).
 */
public final class ActivityYearsBinding implements ViewBinding {
    public final LinearLayout root;

    public final View vBackCurrentYear;

    public final ColorsHeaderView vHeader;

    public ActivityYearsBinding(LinearLayout root, View vBackCurrentYear, ColorsHeaderView vHeader) {
        this.root = root;
        this.vBackCurrentYear = vBackCurrentYear;
        this.vHeader = vHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityYearsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityYearsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. The view is added by hand
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_years, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityYearsBinding bind(View rootView) {
        int id;
        // A missing vBackCurrentYear exits with id still set to it. The header is then never
        // looked up, and the message names vBackCurrentYear.
        missingId: {
            id = R.id.vBackCurrentYear;
            View vBackCurrentYear = ViewBindings.findChildViewById(rootView, id);
            if (vBackCurrentYear == null) {
                break missingId;
            }

            id = R.id.vHeader;
            ColorsHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
            if (vHeader == null) {
                break missingId;
            }

            return new ActivityYearsBinding((LinearLayout) rootView, vBackCurrentYear, vHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
