/*
 * Hosts a popup view inside a full-screen transparent dialog and configures the window's system
 * bars from the popup's a_5 settings. attachPopup must run before the dialog is created: it
 * detaches the popup from any earlier parent and stores it, and onCreate later makes it the
 * content view. onCreate sets the window type, flags, layout and bar colors, then applies the
 * status bar and navigation bar styles. onWindowFocusChanged reapplies both styles on every focus
 * change. The helpers share the decor view's system UI visibility bits, and each merges its flags
 * into the current value.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lxj.xpopup.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPermission;

public class PopupDialog extends Dialog {
    /**
     * Set by attachPopup; when it or its a_5 settings are null, onCreate returns early, leaving
     * the window unconfigured and with no content.
     */
    public BasePopupView popupView;

    public PopupDialog(Context context) {
        super(context, R.style._XPopup_TransparentDialog);
    }

    /**
     * A configured color of 0 is treated as unset and replaced by the XPopup default, so an
     * explicit fully transparent color (also 0) cannot be chosen this way.
     */
    public final int getNavBarColor() {
        int navBarColor = popupView.a_5.navigationBarColor;
        if (navBarColor == 0) {
            navBarColor = XPopup.defaultNavBarColor();
        }
        return navBarColor;
    }

    /**
     * Returns an empty string instead of throwing when the id has no resource entry, so
     * hideNavigationBar can test any child id without failing.
     */
    public final String resourceEntryName(int id) {
        try {
            return getContext().getResources().getResourceEntryName(id);
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Hides the navigation bar in two ways: it makes any decor child named navigationBarBackground
     * invisible (children with NO_ID are skipped before the lookup), then adds the
     * immersive-sticky and hide-navigation flags to the existing bits.
     */
    public void hideNavigationBar() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        for (int i = 0, count = decor.getChildCount(); i < count; i++) {
            View child = decor.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID && "navigationBarBackground".equals(resourceEntryName(id))) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        int uiOption = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(uiOption);
    }

    public PopupDialog attachPopup(BasePopupView popupView) {
        // A view can have only one parent, so it is removed from its current container before
        // setContentView in onCreate adds it here.
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        this.popupView = popupView;
        return this;
    }

    /**
     * 应用导航栏模式
     */
    public void applyNavigationBarStyle() {
        if (!popupView.a_5.navigationBarVisible) {
            hideNavigationBar();
        }
        // A style of 0 means unset and falls back to XPopup.defaultNavBarStyle. After that, a
        // positive value selects a light bar, a negative one a dark bar, and 0 leaves the flags
        // alone. The light-bar flag is applied only on Android O and above.
        int navBarStyle = popupView.a_5.navigationBarStyle;
        if (navBarStyle == 0) {
            navBarStyle = XPopup.defaultNavBarStyle;
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && navBarStyle != 0) {
            int uiFlags;
            View decorView = getWindow().getDecorView();
            boolean lightMode = navBarStyle > 0;
            uiFlags = decorView.getSystemUiVisibility();
            if (lightMode) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                uiFlags &= (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
           decorView.setSystemUiVisibility(uiFlags);
        }
    }

    /**
     * 应用状态栏模式
     */
    public final void applyStatusBarStyle() {
        // When the status bar is hidden, only the fullscreen flags are added and no style or color
        // is set. Otherwise the same sign rule as the navigation bar picks light or dark, and
        // statusBarColor is applied only when the resolved style is non-zero.
        if (!popupView.a_5.statusBarVisible) {
            // 隐藏状态栏
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            int uiOption = decor.getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOption);

        } else {
            int statusBarStyle = popupView.a_5.statusBarStyle;
            if (statusBarStyle == 0) {
                statusBarStyle = XPopup.defaultStatusBarStyle;
            }
            // 显示状态栏
            int uiFlags;
            if (statusBarStyle != 0) {
                View decorView = getWindow().getDecorView();
                boolean lightMode = statusBarStyle > 0;
                uiFlags = decorView.getSystemUiVisibility();
                if (lightMode) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(uiFlags);
                getWindow().setStatusBarColor(popupView.a_5.statusBarColor);
            }
        }
    }

    /**
     * Reads, edits and writes back the window attributes so the change takes effect; true sets the
     * bits, false clears them, and other flags are kept.
     */
    public void setWindowFlag(int bits, boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null || popupView == null || popupView.a_5 == null) return;
        // An overlay window type is used only when the popup asks for one and
        // XPermission.m(...).r() returns true; O and above need TYPE_APPLICATION_OVERLAY in place
        // of TYPE_SYSTEM_ALERT.
        if (popupView.a_5.overlayWindow && XPermission.m(getContext()).r()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        if (popupView.a_5.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Zero padding, a translucent format, a match-parent layout and a null background let the
        // popup draw over the whole window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getAttributes().format = PixelFormat.TRANSLUCENT;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setBackgroundDrawable(null);
        // Translucent bar flags are cleared because the bar colors set below, together with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, only take effect without them.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int navBarColor = getNavBarColor();
        // A transparent color leaves the window's existing navigation bar color in place.
        if (navBarColor != Color.TRANSPARENT) {
            getWindow().setNavigationBarColor(navBarColor);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // When navigationBarAdaptive is false, the window is made not focusable, adding
        // FLAG_ALT_FOCUSABLE_IM when lightNavigationBar is set. When it is true, only the light
        // case adds FLAG_ALT_FOCUSABLE_IM.
        if (!popupView.a_5.navigationBarAdaptive) {
            boolean isLightNavBar = popupView.a_5.lightNavigationBar;
            setWindowFlag(isLightNavBar ?
                            (WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            :
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    ,
                    true);
        } else {
            if (popupView.a_5.lightNavigationBar) {
                setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
            }
        }
        // Styles are applied after the flags above because each merges into the decor's current
        // visibility bits; setContentView comes last.
        applyStatusBarStyle();
        applyNavigationBarStyle();
        setContentView(popupView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        applyStatusBarStyle();
        applyNavigationBarStyle();
        // u() and KeyboardUtils.f run only on gaining focus, and only while the popup's j flag is
        // true and its status is PopupStatus.Show.
        if (hasFocus) {
            if (popupView != null && popupView.j && popupView.f == PopupStatus.Show) {
                popupView.u();
                KeyboardUtils.f(popupView);
            }
        }
    }
}
