/*
 * Inflates or wraps the diary list layout and holds its FrameLayout root and its RecyclerView as
 * final fields. Both inflate overloads end in bind. bind looks up the RecyclerView under the root
 * and throws a NullPointerException naming the id when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_diary_list. Each field is non-null once it has been built through
 * bind.
 */
public final class DiaryListBinding implements ViewBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public DiaryListBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DiaryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only to supply the root's layout params, and the root is
     * added by hand afterwards. Passing attachToParent true with a null parent fails on addView.
     */
    public static DiaryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_diary_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child and names the first missing one. */
    public static DiaryListBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so the message after the block names the view that was not
        // found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DiaryListBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
