/*
 * Holds per-view info, views keyed by int id, a w42 of views, and views keyed by transition-name
 * string.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewTransitionState {

  public final jc<View, ViewInfo> viewInfos = new jc<>();

  public final SparseArray<View> viewsById = new SparseArray<>();

  public final w42<View> viewSet = new w42<>();

  public final jc<String, View> transitionNameViews = new jc<>();
}
