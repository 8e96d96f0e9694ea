/*
 * Inflates R.layout.activity_author, or wraps an already inflated root, and requires its
 * vAuthorView child. When the child is absent, bind throws the NullPointerException built by
 * missing, which names the id. The root is cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.brarotia.diary.view.ContactMeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_author.
 */
public final class ActivityAuthorBinding implements ViewBinding {
    public final LinearLayout root;

    public final ContactMeView authorView;

    public ActivityAuthorBinding(LinearLayout root, ContactMeView authorView) {
        this.root = root;
        this.authorView = authorView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAuthorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, so inflate returns the layout's root rather than the parent.
        // When attaching is asked for, the root is added by hand, and bind always gets that root.
        View root = inflater.inflate(R.layout.activity_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthorBinding bind(View rootView) {
        ContactMeView authorView = ViewBindings.findChildViewById(rootView, R.id.vAuthorView);
        if (authorView == null) {
            throw missing(rootView, R.id.vAuthorView);
        }
        return new ActivityAuthorBinding((LinearLayout) rootView, authorView);
    }

    /**
     * Returns the exception instead of throwing it, so bind can write throw missing(...) and its
     * absent branch visibly ends there. The message ends with the id's full resource name, such as
     * "com.brarotia.diary:id/vAuthorView".
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
