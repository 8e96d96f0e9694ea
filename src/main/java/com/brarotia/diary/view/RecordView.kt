/*
 * Inflates a card layout into this frame and keeps handles to its text views in public fields so
 * callers can fill them in; it holds no data and sets no text itself, so all content comes from
 * whoever reads these fields.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.brarotia.diary.R

class RecordView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var  viGetUpTime: TextView? = null
    var  viGetUpTimeSubTitle: TextView? = null
    var  viSleepTime: TextView? = null
    var  viSleepTimeSubTitle: TextView? = null

    var  viWeakUpTime: TextView? = null
    var  viWeakUpTimeSubTitle: TextView? = null
    var  viUpBadTime: TextView? = null
    var  viUpBadTimeSubTitle: TextView? = null

    var  viSpaceLeft: TextView? = null
    var  viSpaceCenter: TextView? = null
    var  viSpaceRight: TextView? = null

    init {
        // Attaching to this frame (third argument true) means the lookups below search the
        // inflated children; an id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.ztemp_view_card_timeline, this, true)
        viGetUpTime = findViewById(R.id.viGetUpTime)
        viGetUpTimeSubTitle = findViewById(R.id.viGetUpTimeSubTitle)
        viSleepTime = findViewById(R.id.viSleepTime)
        viSleepTimeSubTitle = findViewById(R.id.viSleepTimeSubTitle)

        viWeakUpTime = findViewById(R.id.viWeakUpTime)
        viWeakUpTimeSubTitle = findViewById(R.id.viWeakUpTimeSubTitle)
        viUpBadTime = findViewById(R.id.viUpBadTime)
        viUpBadTimeSubTitle = findViewById(R.id.viUpBadTimeSubTitle)

        viSpaceLeft = findViewById(R.id.viSpaceLeft)
        viSpaceCenter = findViewById(R.id.viSpaceCenter)
        viSpaceRight = findViewById(R.id.viSpaceRight)
    }



}
