/*
 * Lets the user pick a drug, dose and time, and hands the result back as an event. The header's
 * selection listener stores the picked item and redraws three text rows. Taps on the dose and time
 * rows reopen the header's editors for that same item and redraw when they finish. save validates
 * the item, its time and the host's get-up time before posting and closing the activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarotia.diary.R
import com.brarotia.diary.activitys.DrugsAddActivity
import com.brarotia.diary.beans.DrugsAddItem
import com.brarotia.diary.event.DrugsAddEvent
import com.brarotia.diary.view.DrugAddHeaderView

/**
 * The dose page of DrugsAddActivity: a drug is picked in DrugAddHeaderView (recent, history or the
 * whole catalogue, then dose and time), shown below it, and saving posts DrugsAddEvent to the form
 * that opened the page.
 */
class AmountFragment : Fragment(R.layout.fragment_amount) {

    /**
     * Shared by showSelected, the two row listeners and save. It stays null until the header
     * reports a pick, so taps on the dose and time rows do nothing until then.
     */
    private var selected: DrugsAddItem? = null
    private var headerView: DrugAddHeaderView? = null
    private var drugView: TextView? = null
    private var unitView: TextView? = null
    private var timeView: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.vDrugHeader)
        drugView = view.findViewById(R.id.vDrugName)
        unitView = view.findViewById(R.id.vDrugUnit)
        timeView = view.findViewById(R.id.vDrugTime)
        // A host other than DrugsAddActivity passes null as the calendar info.
        headerView?.setCalendarInfo((activity as? DrugsAddActivity)?.getCalendar())
        headerView?.headerSelectListener = object : HeaderSelectListener {
            override fun onSelect(drugsAddItem: DrugsAddItem) {
                selected = drugsAddItem
                showSelected()
            }
        }
        unitView?.setOnClickListener {
            selected?.let { item -> headerView?.editDoseUnit(item) { showSelected() } }
        }
        timeView?.setOnClickListener {
            selected?.let { item -> headerView?.editEatTime(item) { showSelected() } }
        }
        view.findViewById<View>(R.id.vDrugSave).setOnClickListener { save() }
    }

    private fun showSelected() {
        val item = selected ?: return
        drugView?.text = item.drugInfo()
        unitView?.text = item.eatNumInfo()
        timeView?.text = item.eatTime
    }

    private fun save() {
        val item = selected
        if (item == null) {
            ToastUtils.show("请先选择药物")
            return
        }
        val hour = item.selectTimeHour
        val mins = item.selectTimeMins
        if (hour == null || mins == null) {
            ToastUtils.show("请先选择服药时间")
            return
        }
        // On the full record the dose must come before getting up.
        val host = activity as? DrugsAddActivity
        // A host that is not DrugsAddActivity, or one with no get-up time, yields 0, and the
        // comparison is skipped. Otherwise, for example, a dose picked at 08:00 whose millis from
        // RecordTimeUtil.toMillis exceed a 07:30 get-up time is refused.
        val getupTime = host?.getGetupTime() ?: 0L
        if (getupTime > 0 && RecordTimeUtil.toMillis(host?.getCalendar(), hour, mins, "吃药时间") > getupTime) {
            ToastUtils.show("服药时间不能晚于起床时间")
            return
        }
        EventBusHelper.post(DrugsAddEvent(item.eatNumInfoWithDrugName(), hour, mins))
        activity?.finish()
    }
}
