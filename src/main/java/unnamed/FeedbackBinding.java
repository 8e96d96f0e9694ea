/*
 * Inflates or wraps the feedback layout and holds its LinearLayout root with seven children: two
 * plain views, two EditTexts, a submit view, a RecyclerView and a ScrollView. Both inflate
 * overloads end in bind, which finds each child in turn and throws through missing at the first
 * absent one.
 */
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

    /**
     * vGallery, vCamera and vFeedbackSubmit are typed as plain View, so a view of any class with
     * those ids binds.
     */
    public final View vGallery;
    public final View vCamera;
    public final EditText vEditDes;
    public final EditText vEditContact;
    public final View vFeedbackSubmit;
    public final RecyclerView vPicRecycleView;
    public final ScrollView vScrollView;

    public FeedbackBinding(LinearLayout root, View vGallery, View vCamera, EditText vEditDes, EditText vEditContact, View vFeedbackSubmit, RecyclerView vPicRecycleView, ScrollView vScrollView) {
        this.root = root;
        this.vGallery = vGallery;
        this.vCamera = vCamera;
        this.vEditDes = vEditDes;
        this.vEditContact = vEditContact;
        this.vFeedbackSubmit = vFeedbackSubmit;
        this.vPicRecycleView = vPicRecycleView;
        this.vScrollView = vScrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater, and attaching is done by hand.
     * attachToParent true with a null parent therefore fails.
     */
    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        // Lookups run in field order and each one throws at once. When several views are absent,
        // the message names the earliest, e.g. vGallery before vScrollView.
        View vGallery = ViewBindings.findChildViewById(rootView, R.id.vGallery);
        if (vGallery == null) {
            throw missing(rootView, R.id.vGallery);
        }
        View vCamera = ViewBindings.findChildViewById(rootView, R.id.vCamera);
        if (vCamera == null) {
            throw missing(rootView, R.id.vCamera);
        }
        EditText vEditDes = ViewBindings.findChildViewById(rootView, R.id.vEditDes);
        if (vEditDes == null) {
            throw missing(rootView, R.id.vEditDes);
        }
        EditText vEditContact = ViewBindings.findChildViewById(rootView, R.id.vEditContact);
        if (vEditContact == null) {
            throw missing(rootView, R.id.vEditContact);
        }
        View vFeedbackSubmit = ViewBindings.findChildViewById(rootView, R.id.vFeedbackSubmit);
        if (vFeedbackSubmit == null) {
            throw missing(rootView, R.id.vFeedbackSubmit);
        }
        RecyclerView vPicRecycleView = ViewBindings.findChildViewById(rootView, R.id.vPicRecycleView);
        if (vPicRecycleView == null) {
            throw missing(rootView, R.id.vPicRecycleView);
        }
        ScrollView vScrollView = ViewBindings.findChildViewById(rootView, R.id.vScrollView);
        if (vScrollView == null) {
            throw missing(rootView, R.id.vScrollView);
        }
        // The root is cast without a check; a root that is not a LinearLayout throws
        // ClassCastException only after all seven children were found.
        return new FeedbackBinding((LinearLayout) rootView, vGallery, vCamera, vEditDes, vEditContact, vFeedbackSubmit, vPicRecycleView, vScrollView);
    }

    /**
     * Builds rather than throws the exception, so each call site writes throw and the compiler
     * sees bind end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
