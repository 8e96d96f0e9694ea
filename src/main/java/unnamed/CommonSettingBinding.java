/*
 * Resolves the eight children of an inflated activity_common_setting layout, two SwitchButtons and
 * six TextViews, and keeps them with the LinearLayout root. inflate builds the view tree and hands
 * it to bind. bind finds every child by ID and refuses to build the binding when any one is
 * missing, so screen code never sees a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the views of R.layout.activity_common_setting: the display switches and the account rows (shown for a logged-in user).
 */
public final class CommonSettingBinding implements ViewBinding {
    public final LinearLayout root;

    public final SwitchButton weeklySwitch;

    public final SwitchButton hideColorSwitch;

    public final TextView loginInfoView;

    public final TextView vipInfoView;

    public final TextView syncView;

    public final TextView clearView;

    public final TextView logoutView;

    public final TextView exitLoginView;

    public CommonSettingBinding(LinearLayout root, SwitchButton weeklySwitch, SwitchButton hideColorSwitch, TextView loginInfoView, TextView vipInfoView, TextView syncView, TextView clearView, TextView logoutView, TextView exitLoginView) {
        this.root = root;
        this.weeklySwitch = weeklySwitch;
        this.hideColorSwitch = hideColorSwitch;
        this.loginInfoView = loginInfoView;
        this.vipInfoView = vipInfoView;
        this.syncView = syncView;
        this.clearView = clearView;
        this.logoutView = logoutView;
        this.exitLoginView = exitLoginView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CommonSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static CommonSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root that container's LayoutParams; the attach itself happens
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing child throws after the root is already a
            // child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonSettingBinding bind(View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it at the first child not found;
        // lookups run from weeklySwitch to exitLoginView. If only syncView and logoutView were
        // absent, the message would name syncView.
        missingId: {
            id = R.id.weeklySwitch;
            SwitchButton weeklySwitch = ViewBindings.findChildViewById(rootView, id);
            if (weeklySwitch == null) {
                break missingId;
            }

            id = R.id.hideColorSwitch;
            SwitchButton hideColorSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideColorSwitch == null) {
                break missingId;
            }

            id = R.id.loginInfoView;
            TextView loginInfoView = ViewBindings.findChildViewById(rootView, id);
            if (loginInfoView == null) {
                break missingId;
            }

            id = R.id.vipInfoView;
            TextView vipInfoView = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoView == null) {
                break missingId;
            }

            id = R.id.syncView;
            TextView syncView = ViewBindings.findChildViewById(rootView, id);
            if (syncView == null) {
                break missingId;
            }

            id = R.id.clearView;
            TextView clearView = ViewBindings.findChildViewById(rootView, id);
            if (clearView == null) {
                break missingId;
            }

            id = R.id.logoutView;
            TextView logoutView = ViewBindings.findChildViewById(rootView, id);
            if (logoutView == null) {
                break missingId;
            }

            id = R.id.exitLoginView;
            TextView exitLoginView = ViewBindings.findChildViewById(rootView, id);
            if (exitLoginView == null) {
                break missingId;
            }

            // The root itself is cast, not searched; a root other than a LinearLayout throws
            // ClassCastException.
            return new CommonSettingBinding((LinearLayout) rootView, weeklySwitch, hideColorSwitch, loginInfoView, vipInfoView, syncView, clearView, logoutView, exitLoginView);
        }
        // The local String reuses the label's name, which Java allows because labels live in their
        // own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
