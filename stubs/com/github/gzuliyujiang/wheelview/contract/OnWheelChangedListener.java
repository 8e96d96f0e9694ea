// Stands in for com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener (WheelView library): told
// which position a wheel settled on.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * The library's interface also declares scroll callbacks.
 */
public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
