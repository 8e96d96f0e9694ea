/*
 * Binds the sync settings screen: a SwitchCompat for automatic sync and four TextView rows for
 * clearing chat, backing up, restoring and clearing records. bind looks up the five children in a
 * fixed order and stops at the first missing one, so it never returns a half-built binding.
 * Callers usually reach bind through inflate, which first creates the tree from
 * activity_sync_setting.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_sync_setting: the auto-sync switch and the chat, backup, restore and clear rows.
 */
public final class ActivitySyncSettingBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Typed as SwitchCompat so callers can read or set its checked state without casting.
     */
    public final SwitchCompat autoSyncSetting;

    public final TextView clearChatRecord;

    public final TextView backupRecord;

    public final TextView restoreRecord;

    public final TextView clearRecord;

    public ActivitySyncSettingBinding(LinearLayout root, SwitchCompat autoSyncSetting, TextView clearChatRecord, TextView backupRecord, TextView restoreRecord, TextView clearRecord) {
        this.root = root;
        this.autoSyncSetting = autoSyncSetting;
        this.clearChatRecord = clearChatRecord;
        this.backupRecord = backupRecord;
        this.restoreRecord = restoreRecord;
        this.clearRecord = clearRecord;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySyncSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySyncSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. The view is added
        // by hand afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sync_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySyncSettingBinding bind(View rootView) {
        int id;
        // The labeled block gives the five lookups one shared failure path. id is updated before
        // each find, so after a break it still names the child that came back null.
        missingId: {
            id = R.id.autoSyncSetting;
            SwitchCompat autoSyncSetting = ViewBindings.findChildViewById(rootView, id);
            if (autoSyncSetting == null) {
                break missingId;
            }

            id = R.id.clearChatRecord;
            TextView clearChatRecord = ViewBindings.findChildViewById(rootView, id);
            if (clearChatRecord == null) {
                break missingId;
            }

            id = R.id.backupRecord;
            TextView backupRecord = ViewBindings.findChildViewById(rootView, id);
            if (backupRecord == null) {
                break missingId;
            }

            id = R.id.restoreRecord;
            TextView restoreRecord = ViewBindings.findChildViewById(rootView, id);
            if (restoreRecord == null) {
                break missingId;
            }

            // For example, if only clearRecord is missing, four lookups succeed and the fifth
            // breaks out. The exception then names clearRecord, and the four views already found
            // are dropped.
            id = R.id.clearRecord;
            TextView clearRecord = ViewBindings.findChildViewById(rootView, id);
            if (clearRecord == null) {
                break missingId;
            }

            return new ActivitySyncSettingBinding((LinearLayout) rootView, autoSyncSetting, clearChatRecord, backupRecord, restoreRecord, clearRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
