/*
 * Binds the views of the activity_pay layout to typed fields, so callers avoid repeated ID
 * lookups. Callers either inflate the layout through one of the inflate methods, which end in
 * bind, or pass an existing root straight to bind. bind resolves ten required children by ID. It
 * builds the holder only when every one is found; otherwise it throws with the resource name of
 * the first ID that could not be resolved. The root must be a RelativeLayout, because bind casts
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.csdn.roundview.RoundRelativeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brarotia.diary.R;
import com.brarotia.diary.view.LoadingView;
import com.brarotia.diary.view.PayItemGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPayBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; every other field is a view found
     * under it by ID.
     */
    public final RelativeLayout root;

    public final CheckBox checkBox;

    public final CountdownView countdownView;

    public final CircleImageView icon;

    public final TextView idText;

    public final LoadingView loadingView;

    public final RoundRelativeLayout membersInfo;

    public final PayItemGroup payItemGroup;

    public final TextView payNow;

    public final ShimmerFrameLayout payShimmer;

    public final TextView vipInfo;

    /**
     * Stores the views without checking them; bind is the path that guarantees none of them is
     * null.
     */
    public ActivityPayBinding(RelativeLayout root, CheckBox checkBox,
            CountdownView countdownView, CircleImageView icon,
            TextView idText, LoadingView loadingView,
            RoundRelativeLayout membersInfo, PayItemGroup payItemGroup,
            TextView payNow, ShimmerFrameLayout payShimmer,
            TextView vipInfo) {
        this.root = root;
        this.checkBox = checkBox;
        this.countdownView = countdownView;
        this.icon = icon;
        this.idText = idText;
        this.loadingView = loadingView;
        this.membersInfo = membersInfo;
        this.payItemGroup = payItemGroup;
        this.payNow = payNow;
        this.payShimmer = payShimmer;
        this.vipInfo = vipInfo;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; attaching
        // is done by the addView call below. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPayBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the
        // missing view for the error after the block. Lookups run in a fixed order and stop at the
        // first miss; for example, if vIcon is absent, id holds R.id.vIcon and the later IDs are
        // never searched.
        missingId: {
            id = R.id.vCheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.vCountdownView;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.vIcon;
            CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.vId;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.vLoadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.vMembersInfo;
            RoundRelativeLayout membersInfo = ViewBindings.findChildViewById(rootView, id);
            if (membersInfo == null) {
                break missingId;
            }

            id = R.id.vPayItemGroup;
            PayItemGroup payItemGroup = ViewBindings.findChildViewById(rootView, id);
            if (payItemGroup == null) {
                break missingId;
            }

            id = R.id.vPayNow;
            TextView payNow = ViewBindings.findChildViewById(rootView, id);
            if (payNow == null) {
                break missingId;
            }

            id = R.id.vPayShimmer;
            ShimmerFrameLayout payShimmer = ViewBindings.findChildViewById(rootView, id);
            if (payShimmer == null) {
                break missingId;
            }

            id = R.id.vVipInfo;
            TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
            if (vipInfo == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout's root is some other view type.
            return new ActivityPayBinding((RelativeLayout) rootView, checkBox, countdownView, icon,
                    idText, loadingView, membersInfo, payItemGroup, payNow, payShimmer, vipInfo);
        }
        // getResourceName turns the numeric id into its full resource name, so the message tells
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
