/*
 * Dialog button listener that ignores which dialog and button fired. It passes the stored
 * controller and both actions to DialogController.handleDialogClick, so every button gets the same
 * handling.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final DialogController presenter;
  public final DialogAction firstAction;
  public final DialogAction secondAction;

  public DialogClickListener(DialogController presenter,
      DialogAction firstAction,
      DialogAction secondAction) {
    this.presenter = presenter;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DialogController.handleDialogClick(presenter, firstAction, secondAction);
  }
}
