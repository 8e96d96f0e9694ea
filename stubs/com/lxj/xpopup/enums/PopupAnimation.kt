// Stands in for com.lxj.xpopup.enums.PopupAnimation (XPopup library): the ways a popup enters and leaves.
package com.lxj.xpopup.enums

enum class PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
}
