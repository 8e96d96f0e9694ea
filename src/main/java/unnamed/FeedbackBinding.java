package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_feedback.
 */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayout root;

    public final View b;
    public final View c;
    public final EditText e;
    public final EditText f;
    public final View g;
    public final RecyclerView h;
    public final ScrollView i;

    public FeedbackBinding(LinearLayout root, View b, View c, EditText e, EditText f, View g, RecyclerView h, ScrollView i) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        View b = ViewBindings.findChildViewById(rootView, R.id.vGallery);
        if (b == null) {
            throw missing(rootView, R.id.vGallery);
        }
        View c = ViewBindings.findChildViewById(rootView, R.id.vCamera);
        if (c == null) {
            throw missing(rootView, R.id.vCamera);
        }
        EditText e = ViewBindings.findChildViewById(rootView, R.id.vEditDes);
        if (e == null) {
            throw missing(rootView, R.id.vEditDes);
        }
        EditText f = ViewBindings.findChildViewById(rootView, R.id.vEditContact);
        if (f == null) {
            throw missing(rootView, R.id.vEditContact);
        }
        View g = ViewBindings.findChildViewById(rootView, R.id.vFeedbackSubmit);
        if (g == null) {
            throw missing(rootView, R.id.vFeedbackSubmit);
        }
        RecyclerView h = ViewBindings.findChildViewById(rootView, R.id.vPicRecycleView);
        if (h == null) {
            throw missing(rootView, R.id.vPicRecycleView);
        }
        ScrollView i = ViewBindings.findChildViewById(rootView, R.id.vScrollView);
        if (i == null) {
            throw missing(rootView, R.id.vScrollView);
        }
        return new FeedbackBinding((LinearLayout) rootView, b, c, e, f, g, h, i);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
