/*
 * Holds the toolbar layout's back button, title and menu icon together with the layout's root.
 * bind() looks up each child by id, in the order back, title, menu, and builds the holder only
 * when all three are found. When one is missing it throws with the resource name of the first id
 * it could not find. inflate() inflates the layout with no parent and passes the result to bind().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.view_tool_bar, the toolbar of every SleepActivity: back button,
 * title and a menu icon (hidden until a screen shows it).
 */
public final class ViewToolBarBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView toolBarBack;

    public final TextView toolBarTitle;

    public final ImageView toolBarMenu;

    public ViewToolBarBinding(LinearLayout root, ImageView toolBarBack, TextView toolBarTitle,
            ImageView toolBarMenu) {
        this.root = root;
        this.toolBarBack = toolBarBack;
        this.toolBarTitle = toolBarTitle;
        this.toolBarMenu = toolBarMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public ImageView getToolBarBack() {
        return toolBarBack;
    }

    public TextView getToolBarTitle() {
        return toolBarTitle;
    }

    public ImageView getToolBarMenu() {
        return toolBarMenu;
    }

    public static ViewToolBarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_tool_bar, null, false));
    }

    public static ViewToolBarBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block past the constructor, with id still
        // set to the view that was not found. For example, a missing title leaves id as
        // R.id.toolBarTitle, and that name goes into the exception.
        missingId: {
            id = R.id.toolBarBack;
            ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolBarBack == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTitle == null) {
                break missingId;
            }

            id = R.id.toolBarMenu;
            ImageView toolBarMenu = ViewBindings.findChildViewById(rootView, id);
            if (toolBarMenu == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind() expects the layout's top view to be of
            // that type.
            return new ViewToolBarBinding((LinearLayout) rootView, toolBarBack, toolBarTitle,
                    toolBarMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
