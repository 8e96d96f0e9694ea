/*
 * Inflates or wraps the pay layout and holds its LinearLayout root with eight children: the expiry
 * text, the phone field, the current and previous price texts, the agreement CheckBox, the
 * subscribe text and two LoadingViews. Both inflate overloads lead to bind. bind finds the
 * children in a fixed order and throws a NullPointerException naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;
import com.brarotia.diary.view.LoadingView;

/**
 * Holds the views of R.layout.activity_pay_v2. Each field is non-null once it has been built through
 * bind.
 */
public final class PayBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView expiredInfo;

    public final EditText etPhoneNumber;

    public final TextView priceNow;

    public final TextView tvPreviousPrice;

    public final CheckBox agree;

    public final TextView subscribe;

    /**
     * statusView and loadingview are two separate LoadingViews found under different ids, and bind
     * requires both.
     */
    public final LoadingView statusView;

    public final LoadingView loadingview;

    public PayBinding(LinearLayout root, TextView expiredInfo, EditText etPhoneNumber, TextView priceNow, TextView tvPreviousPrice, CheckBox agree, TextView subscribe, LoadingView statusView, LoadingView loadingview) {
        this.root = root;
        this.expiredInfo = expiredInfo;
        this.etPhoneNumber = etPhoneNumber;
        this.priceNow = priceNow;
        this.tvPreviousPrice = tvPreviousPrice;
        this.agree = agree;
        this.subscribe = subscribe;
        this.statusView = statusView;
        this.loadingview = loadingview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has nothing to build the root's layout params from, and
     * nothing is attached.
     */
    public static PayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater for layout params while attach stays false. The root is then
     * added by hand, which fails with a null parent when attachToParent is true.
     */
    public static PayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the failing view. For example, a
        // layout without R.id.agree reports agree even if subscribe is also absent.
        missingId: {
            id = R.id.expiredInfo;
            TextView expiredInfo = ViewBindings.findChildViewById(rootView, id);
            if (expiredInfo == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.priceNow;
            TextView priceNow = ViewBindings.findChildViewById(rootView, id);
            if (priceNow == null) {
                break missingId;
            }

            id = R.id.tvPreviousPrice;
            TextView tvPreviousPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviousPrice == null) {
                break missingId;
            }

            id = R.id.agree;
            CheckBox agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.subscribe;
            TextView subscribe = ViewBindings.findChildViewById(rootView, id);
            if (subscribe == null) {
                break missingId;
            }

            id = R.id.statusView;
            // findChildViewById returns its result through a generic type, so a view of another
            // class under this id fails here with ClassCastException.
            LoadingView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.loadingview;
            LoadingView loadingview = ViewBindings.findChildViewById(rootView, id);
            if (loadingview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, only after all eight lookups
            // succeed.
            return new PayBinding((LinearLayout) rootView, expiredInfo, etPhoneNumber, priceNow, tvPreviousPrice, agree, subscribe, statusView, loadingview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
