/*
 * Binds the full record form by looking up fourteen child views once, in the private constructor,
 * with findViewById. This class runs no null checks: an id absent from the layout leaves its field
 * null without any error. A view of a different type fails with ClassCastException at that
 * assignment. Every instance comes from bind, either directly or through inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_record_add (the full record form): the rows inside layoutItems and
 * the save button.
 */
public final class ActivityRecordAddBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutItems;
    public final SuperTextView itemSleepFeel;
    public final SuperTextView itemToBedTime;
    public final SuperTextView itemSleepTime;
    public final SuperTextView itemWakeTime;
    public final SuperTextView itemGetUpTime;
    public final ImageView ivDrugs;
    public final TextView tvDrugs;
    public final LinearLayout layoutSleepBreak;
    public final ImageView ivSleepBreak;
    public final TextView tvSleepBreak;
    public final SuperTextView itemGetUpFeel;
    public final SuperTextView itemDiary;
    public final TextView btnSave;

    private ActivityRecordAddBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the whole tree under root, including root itself. So the rows
        // nested inside layoutItems are found directly from root, not from layoutItems.
        layoutItems = root.findViewById(R.id.layoutItems);
        itemSleepFeel = root.findViewById(R.id.itemSleepFeel);
        itemToBedTime = root.findViewById(R.id.itemToBedTime);
        itemSleepTime = root.findViewById(R.id.itemSleepTime);
        itemWakeTime = root.findViewById(R.id.itemWakeTime);
        itemGetUpTime = root.findViewById(R.id.itemGetUpTime);
        ivDrugs = root.findViewById(R.id.ivDrugs);
        tvDrugs = root.findViewById(R.id.tvDrugs);
        layoutSleepBreak = root.findViewById(R.id.layoutSleepBreak);
        ivSleepBreak = root.findViewById(R.id.ivSleepBreak);
        tvSleepBreak = root.findViewById(R.id.tvSleepBreak);
        itemGetUpFeel = root.findViewById(R.id.itemGetUpFeel);
        itemDiary = root.findViewById(R.id.itemDiary);
        btnSave = root.findViewById(R.id.btnSave);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityRecordAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecordAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. When attachToParent is
        // true, the view is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_record_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecordAddBinding bind(View rootView) {
        // This is the only way to build an instance, since the constructor is private. The cast
        // requires the root to be a LinearLayout.
        return new ActivityRecordAddBinding((LinearLayout) rootView);
    }
}
