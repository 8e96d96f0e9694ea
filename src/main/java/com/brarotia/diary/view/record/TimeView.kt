/*
 * Exposes the CellSleepStepView child of this LinearLayout after its XML children are inflated;
 * the field stays null before onFinishInflate runs or if no child has that id.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.brarotia.diary.R

class TimeView @JvmOverloads constructor(context:Context, attrs:AttributeSet? ) : LinearLayout(context, attrs)  {
    var vCellSleepStepView : CellSleepStepView? = null

    public override fun onFinishInflate() {
        super.onFinishInflate()
        vCellSleepStepView = findViewById<CellSleepStepView>(R.id.vCellSleepStepView)
    }
}
