/*
 * Binds the screen for adding sleep breaks: an add text, an action text and the LinearLayout that
 * holds the break rows. Callers get an instance from inflate or bind. bind verifies all three
 * children before the constructor runs, so a built binding has every field set.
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
 * Holds the views of R.layout.activity_sleep_break_add. Each field is non-null once it has been built through
 * bind.
 */
public final class ActivitySleepBreakAddBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView addButton;

    public final TextView actionButton;

    public final LinearLayout breakItemsLayout;

    public ActivitySleepBreakAddBinding(LinearLayout root, TextView addButton, TextView actionButton, LinearLayout breakItemsLayout) {
        this.root = root;
        this.addButton = addButton;
        this.actionButton = actionButton;
        this.breakItemsLayout = breakItemsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySleepBreakAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySleepBreakAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. addView attaches the view
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sleep_break_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child and names the first missing one. */
    public static ActivitySleepBreakAddBinding bind(View rootView) {
        int id;
        // The label gives every failed lookup a single exit. Because id is assigned before each
        // find, the code after the block reads the id of the child that returned null.
        missingId: {
            id = R.id.add_button;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.break_items_layout;
            LinearLayout breakItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (breakItemsLayout == null) {
                break missingId;
            }

            // Reached only if add_button, action_button and break_items_layout were all found. The
            // root itself must be a LinearLayout or the cast throws.
            return new ActivitySleepBreakAddBinding((LinearLayout) rootView, addButton, actionButton, breakItemsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
