/*
 * Inflates R.layout.activity_chat, or wraps an already inflated root, and looks up its input
 * field, list and send view in that order. The first absent view stops the lookups, and bind
 * throws NullPointerException naming that view's id. The root is cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_chat. Each field is non-null once it has been built through
 * bind.
 */
public final class ActivityChatBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText vInput;

    public final RecyclerView vRecycleView;

    public final View vSend;

    public ActivityChatBinding(LinearLayout root, EditText vInput, RecyclerView vRecycleView,
            View vSend) {
        this.root = root;
        this.vInput = vInput;
        this.vRecycleView = vRecycleView;
        this.vSend = vSend;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so bind gets the layout's own root; it is added to the parent by
        // hand only when asked.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it names the lookup that failed.
        int id;
        missingId: {
            id = R.id.vInput;
            EditText vInput = ViewBindings.findChildViewById(rootView, id);
            if (vInput == null) {
                break missingId;
            }

            id = R.id.vRecycleView;
            // Suppose vRecycleView is absent. Then id is R.id.vRecycleView at the break, vSend is
            // never looked up, and the message ends with "com.brarotia.diary:id/vRecycleView".
            RecyclerView vRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (vRecycleView == null) {
                break missingId;
            }

            id = R.id.vSend;
            View vSend = ViewBindings.findChildViewById(rootView, id);
            if (vSend == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views, so every field of the binding
            // is non-null.
            return new ActivityChatBinding((LinearLayout) rootView, vInput, vRecycleView, vSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
