/*
 * Inflates or wraps the drug adding layout and holds its FrameLayout root plus five children: a
 * LinearLayout, a TextView, a RecyclerView, an EditText and an ImageView. Both inflate overloads
 * end in bind. bind looks the children up in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_drugs_add. Each field is non-null once it has been built through
 * bind.
 */
public final class DrugsAddBinding implements ViewBinding {
    public final FrameLayout root;

    public final LinearLayout r1;

    public final TextView r2;

    public final RecyclerView r3;

    public final EditText edittext;

    public final ImageView edittextClear;

    public DrugsAddBinding(FrameLayout root, LinearLayout r1, TextView r2, RecyclerView r3, EditText edittext, ImageView edittextClear) {
        this.root = root;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.edittext = edittext;
        this.edittextClear = edittextClear;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DrugsAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach false, so its layout params apply to the root while adding
     * stays explicit. Attaching with a null parent fails on addView.
     */
    public static DrugsAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drugs_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child and names the first missing one. */
    public static DrugsAddBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the block with id still naming the
        // failed view. For example, a layout lacking R.id.r3 reports r3 even when edittext is
        // missing too.
        missingId: {
            id = R.id.r1;
            LinearLayout r1 = ViewBindings.findChildViewById(rootView, id);
            if (r1 == null) {
                break missingId;
            }

            id = R.id.r2;
            TextView r2 = ViewBindings.findChildViewById(rootView, id);
            if (r2 == null) {
                break missingId;
            }

            id = R.id.r3;
            RecyclerView r3 = ViewBindings.findChildViewById(rootView, id);
            if (r3 == null) {
                break missingId;
            }

            id = R.id.edittext;
            EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.edittext_clear;
            ImageView edittextClear = ViewBindings.findChildViewById(rootView, id);
            if (edittextClear == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a FrameLayout throws
            // ClassCastException here, after every child was found.
            return new DrugsAddBinding((FrameLayout) rootView, r1, r2, r3, edittext, edittextClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
