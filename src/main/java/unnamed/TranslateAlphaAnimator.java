/*
 * Animates a popup view by sliding it in from one screen edge while fading it in, and reverses
 * this on hide. prepare must run before show or hide. It records the view's current translation as
 * the shown position, makes the view transparent, moves it off the edge chosen by animationType,
 * and records that as the hidden position. show and hide then animate between these two stored
 * points.
 */
package unnamed;

import android.view.View;

public class TranslateAlphaAnimator extends PopupAnimator {
    public float hiddenTranslationX;
    public float hiddenTranslationY;
    public float shownTranslationX;
    public float shownTranslationY;

    public TranslateAlphaAnimator(View view, int layoutResId, PopupAnimation listener) {
        super(view, layoutResId, listener);
    }

    @Override // unnamed.PopupAnimator
    public void show() {
        this.targetView.animate().translationX(this.shownTranslationX).translationY(this.shownTranslationY).alpha(1.0f).setInterpolator(new PopupInterpolator()).setDuration(duration).withLayer().start();
    }

    @Override // unnamed.PopupAnimator
    public void hide() {
        // Ignored while animating is true; otherwise the hide animation is handed to trackAnimator
        // before it starts.
        if (animating) {
            return;
        }
        trackAnimator(this.targetView.animate().translationX(this.hiddenTranslationX).translationY(this.hiddenTranslationY).alpha(0.0f).setInterpolator(new PopupInterpolator()).setDuration(duration).withLayer()).start();
    }

    @Override // unnamed.PopupAnimator
    public void prepare() {
        // The shown position must be read before moveOffscreen overwrites the translation.
        this.shownTranslationX = this.targetView.getTranslationX();
        this.shownTranslationY = this.targetView.getTranslationY();
        this.targetView.setAlpha(0.0f);
        moveOffscreen();
        this.hiddenTranslationX = this.targetView.getTranslationX();
        this.hiddenTranslationY = this.targetView.getTranslationY();
    }

    public final void moveOffscreen() {
        switch (animationType) {
            case TranslateAlphaFromLeft:
                // Offsets are absolute and are not added to the shown translation. With a measured
                // width of 300 and a shown translationX of 40, the hidden translationX is -300. An
                // unmeasured view gives 0, which leaves only the fade.
                this.targetView.setTranslationX(-this.targetView.getMeasuredWidth());
                return;
            case TranslateAlphaFromTop:
                this.targetView.setTranslationY(-this.targetView.getMeasuredHeight());
                return;
            case TranslateAlphaFromRight:
                this.targetView.setTranslationX(this.targetView.getMeasuredWidth());
                return;
            case TranslateAlphaFromBottom:
                this.targetView.setTranslationY(this.targetView.getMeasuredHeight());
                return;
            // Other animation types leave the translation unchanged, so the hidden position equals
            // the shown one and only alpha animates.
            default:
                return;
        }
    }
}
