// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator (MagicIndicator,
// not served here): the tab-navigator host frame that holds titles and an indicator. Its only caller
// (SimpleNavigator) just subclasses it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.widget.FrameLayout

/**
 * Empty here, unlike the library's, which builds titles from an adapter.
 */
open class CommonNavigator(context: Context?) : FrameLayout(context)
