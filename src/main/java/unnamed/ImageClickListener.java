/*
 * Forwards clicks to the presenter, casting the view to ImageView, so it must be attached to an
 * ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {

  public final ImagePresenter presenter;

  public ImageClickListener(ImagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v) {
    presenter.onImageClick((ImageView) v);
  }
}
