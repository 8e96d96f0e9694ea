/*
 * Gives typed access to the login screen's views after inflation. inflate creates the view tree
 * and hands it to bind. bind looks up the six children one after another in a fixed order. It
 * builds the binding only if all six exist; otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final and are set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.activity_login: title, phone and password fields, the privacy box, the submit button and the login/register switch.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvTitle;

    public final EditText etPhone;

    public final EditText etPassword;

    public final CheckBox cbPrivacy;

    public final Button btnLogin;

    public final TextView tvSwitchMode;

    public ActivityLoginBinding(LinearLayout root, TextView tvTitle, EditText etPhone, EditText etPassword, CheckBox cbPrivacy, Button btnLogin, TextView tvSwitchMode) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.cbPrivacy = cbPrivacy;
        this.btnLogin = btnLogin;
        this.tvSwitchMode = tvSwitchMode;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the parent only supplies layout params. addView
        // attaches it afterwards, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit. Because id is set just before each
        // find, it always holds the id last tried, so the code after the block reports exactly the
        // child that was missing.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.cbPrivacy;
            CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacy == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.tvSwitchMode;
            TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchMode == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, tvTitle, etPhone, etPassword, cbPrivacy, btnLogin, tvSwitchMode);
        }
        // For example, if etPassword is absent, the title and phone checks pass and id is left at
        // R.id.etPassword. The message then ends with the full resource name of that id, such as
        // one ending in id/etPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
