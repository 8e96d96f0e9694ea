/*
 * Binds the record settings screen: a SwitchButton toggle and a TextView used as the action
 * button. bind checks the toggle first, then the action text, and builds the binding only when
 * both exist. The missing helper builds the exception rather than throwing it, so each call site
 * writes throw itself and the compiler sees the method end there.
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
 * Holds the views of R.layout.activity_record_setting.
 */
public final class ActivityRecordSettingBinding implements ViewBinding {
    public final LinearLayout root;

    public final SwitchButton settingMarkToggle;

    public final TextView actionButton;

    public ActivityRecordSettingBinding(LinearLayout root, SwitchButton settingMarkToggle, TextView actionButton) {
        this.root = root;
        this.settingMarkToggle = settingMarkToggle;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityRecordSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecordSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params, then adds the view by
        // hand when asked. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_record_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecordSettingBinding bind(View rootView) {
        // The toggle is looked up first, so a layout lacking both views reports
        // setting_mark_toggle.
        SwitchButton settingMarkToggle = ViewBindings.findChildViewById(rootView, R.id.setting_mark_toggle);
        if (settingMarkToggle == null) {
            throw missing(rootView, R.id.setting_mark_toggle);
        }
        TextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw missing(rootView, R.id.action_button);
        }
        return new ActivityRecordSettingBinding((LinearLayout) rootView, settingMarkToggle, actionButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name of the id, resolved through the root's
        // Resources.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
