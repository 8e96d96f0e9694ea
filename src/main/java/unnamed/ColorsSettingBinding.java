/*
 * Binds the colour list RecyclerView inside an inflated colors_setting layout and keeps it with
 * the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.colors_setting.
 */
public final class ColorsSettingBinding implements ViewBinding {
    public final LinearLayout root;

    public final RecyclerView rvColors;

    public ColorsSettingBinding(LinearLayout root, RecyclerView rvColors) {
        this.root = root;
        this.rvColors = rvColors;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ColorsSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorsSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams while attaching is done by hand, so attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.colors_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorsSettingBinding bind(View rootView) {
        // The single required child is checked directly; when it is absent, missing builds the
        // exception and bind throws it here.
        RecyclerView rvColors = ViewBindings.findChildViewById(rootView, R.id.rv_colors);
        if (rvColors == null) {
            throw missing(rootView, R.id.rv_colors);
        }
        return new ColorsSettingBinding((LinearLayout) rootView, rvColors);
    }

    /**
     * Returns the exception instead of throwing it, so the throw stays in bind and that branch
     * plainly ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
