/*
 * Looks up the seven children of an inflated activity_charts layout by ID and packages them with
 * the ScrollView root, so the chart screen reaches them as typed fields. inflate produces the view
 * tree and hands it to bind, which resolves the children in turn. A missing child stops
 * construction with an exception naming its resource, so no binding is ever returned with a child
 * unset.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;
import com.brarotia.diary.view.ChartAIReportView;
import com.brarotia.diary.view.record.chart.ChartEfficiencyView;
import com.brarotia.diary.view.record.chart.ChartTimeView;

/**
 * Holds the views of R.layout.activity_charts. Each field is non-null once it has been built
 * through bind.
 */
public final class ChartsBinding implements ViewBinding {
    public final ScrollView root;

    public final ChartAIReportView vAIReport;

    public final View vChartContent;

    public final ChartEfficiencyView vChartEfficiency;

    public final View vChartEmpty;

    public final ChartTimeView vChartTime;

    public final TextView vEfficiencyTip;

    public final TextView vTimeSelect;

    public ChartsBinding(ScrollView root, ChartAIReportView vAIReport, View vChartContent,
            ChartEfficiencyView vChartEfficiency, View vChartEmpty, ChartTimeView vChartTime,
            TextView vEfficiencyTip, TextView vTimeSelect) {
        this.root = root;
        this.vAIReport = vAIReport;
        this.vChartContent = vChartContent;
        this.vChartEfficiency = vChartEfficiency;
        this.vChartEmpty = vChartEmpty;
        this.vChartTime = vChartTime;
        this.vEfficiencyTip = vEfficiencyTip;
        this.vTimeSelect = vTimeSelect;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ChartsBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ChartsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets that container's LayoutParams, but attaching is
        // left false and done by hand below; with attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_charts, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if a child is missing the exception comes
            // after the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartsBinding bind(View rootView) {
        int id;
        // Children are checked in a fixed order, vAIReport through vTimeSelect, and id is set
        // before each lookup, so a break leaves it holding the first missing ID. For example, if
        // only vChartTime is absent, the first four lookups pass and the message names vChartTime.
        missingId: {
            id = R.id.vAIReport;
            ChartAIReportView vAIReport = ViewBindings.findChildViewById(rootView, id);
            if (vAIReport == null) {
                break missingId;
            }

            id = R.id.vChartContent;
            View vChartContent = ViewBindings.findChildViewById(rootView, id);
            if (vChartContent == null) {
                break missingId;
            }

            id = R.id.vChartEfficiency;
            ChartEfficiencyView vChartEfficiency = ViewBindings.findChildViewById(rootView, id);
            if (vChartEfficiency == null) {
                break missingId;
            }

            id = R.id.vChartEmpty;
            View vChartEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vChartEmpty == null) {
                break missingId;
            }

            id = R.id.vChartTime;
            ChartTimeView vChartTime = ViewBindings.findChildViewById(rootView, id);
            if (vChartTime == null) {
                break missingId;
            }

            id = R.id.vEfficiencyTip;
            TextView vEfficiencyTip = ViewBindings.findChildViewById(rootView, id);
            if (vEfficiencyTip == null) {
                break missingId;
            }

            id = R.id.vTimeSelect;
            TextView vTimeSelect = ViewBindings.findChildViewById(rootView, id);
            if (vTimeSelect == null) {
                break missingId;
            }

            // rootView is cast rather than searched: a root that is not a ScrollView throws
            // ClassCastException.
            return new ChartsBinding((ScrollView) rootView, vAIReport, vChartContent,
                    vChartEfficiency, vChartEmpty, vChartTime, vEfficiencyTip, vTimeSelect);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
