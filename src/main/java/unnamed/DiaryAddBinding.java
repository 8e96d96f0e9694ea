/*
 * Binds the date text, the limited-length editor and the save button of an inflated
 * activity_diary_add layout to the LinearLayout root. inflate hands its view to bind, which
 * resolves the children in order and throws instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brarotia.diary.view.LimitEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_diary_add. Each field is non-null once it has been built through
 * bind.
 */
public final class DiaryAddBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView dateText;

    public final LimitEditTextView vLimitEditTextView;

    public final TextView saveButton;

    public DiaryAddBinding(LinearLayout root, TextView dateText, LimitEditTextView vLimitEditTextView, TextView saveButton) {
        this.root = root;
        this.dateText = dateText;
        this.vLimitEditTextView = vLimitEditTextView;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DiaryAddBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    public static DiaryAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams while attaching stays manual, so attachToParent true
        // with a null parent fails at addView, and a root already attached stays attached if bind
        // then throws.
        View root = inflater.inflate(R.layout.activity_diary_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child and names the first missing one. */
    public static DiaryAddBinding bind(View rootView) {
        int id;
        // The order is date_text, vLimitEditTextView, save_button, and id is set before each
        // lookup; with only save_button absent, the first two pass and the message names
        // save_button.
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.vLimitEditTextView;
            LimitEditTextView vLimitEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (vLimitEditTextView == null) {
                break missingId;
            }

            id = R.id.save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new DiaryAddBinding((LinearLayout) rootView, dateText, vLimitEditTextView, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
