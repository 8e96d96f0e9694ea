/*
 * Inflates or wraps the six-code layout, a scroll view around one text view, and exposes that text
 * view as a field. The inflate methods attach the view to the parent only when asked and then call
 * bind. bind finds tvContent, or throws with the resource name of the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_six_code. Each field is non-null once it has been built through
 * bind.
 */
public final class SixCodeBinding implements ViewBinding {
    public final ScrollView root;

    public final TextView tvContent;

    public SixCodeBinding(ScrollView root, TextView tvContent) {
        this.root = root;
        this.tvContent = tvContent;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static SixCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SixCodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind needs; attaching
        // follows below when asked.
        View root = inflater.inflate(R.layout.activity_six_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SixCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when tvContent was found; the root is cast to ScrollView without a
            // check.
            return new SixCodeBinding((ScrollView) rootView, tvContent);
        }
        // id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
