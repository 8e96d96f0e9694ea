/*
 * A bottom sheet for a quick record on one calendar day. The user picks a sleep-feel status and
 * can tick a drug box to add a dose on a separate screen, whose result comes back as a
 * `DrugsAddEvent` over EventBus. Saving builds a `RecordEntity` and stores it in `SchemeManager`
 * and `RecordRepository`, and through `RecordApi` for VIP users. It then posts a refresh event. If
 * the day already has a record, the title's left button deletes it from the same three places.
 * EventBus registration spans `onCreate` to `onDismiss`, so dose events are only received while
 * the sheet is live.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.adapter.SleepFeelStateAdapter
import com.brarotia.diary.beans.SleepFeelStatus
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.event.DrugsAddEvent
import com.brarotia.diary.event.RefreshEvent
import com.brarotia.diary.view.PopTitleView
import org.greenrobot.eventbus.Subscribe
import unnamed.TimeUtils
import unnamed.SchemeManager
import com.haibin.calendarview.Calendar
import unnamed.DrugsEntryType
import unnamed.EventBusHelper
import unnamed.Navigator
import unnamed.RecordApi
import unnamed.RecordRepository
import unnamed.RecordType
import unnamed.SleepFeelStatusEnum
import unnamed.RecordTimeUtil
import unnamed.ToastUtils
import unnamed.UserSession

class SimpleRecordPopup(
    context: Context?,
    val calendar: Calendar,
) : BottomPopupView(context!!) {

    private var okView: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SleepFeelStateAdapter? = null
    private var popTitleView: PopTitleView? = null
    private var checkBox: CheckBox? = null
    private var drugsAddView: TextView? = null
    private var drugsRemoveView: TextView? = null
    /**
     * An empty string means no dose has been added. `trySave` relies on this to block saving while
     * the box is ticked.
     */
    private var eatDrugsInfo = ""
    /**
     * This stays 0 until a dose event arrives, and is reset to 0 on untick or removal.
     */
    private var eatDrugsTime = 0L

    override fun onDismiss() {
        super.onDismiss()
        EventBusHelper.unregister(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_record_simple
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // This is paired with the unregister in `onDismiss`. Without it, `onDrugsDoseAddEvent`
        // would never fire.
        EventBusHelper.register(this)
        recyclerView = findViewById(R.id.recyclerView)
        popTitleView = findViewById(R.id.vPopTitleView)
        okView = findViewById(R.id.vOk)
        checkBox = findViewById(R.id.vCheckBox)
        drugsAddView = findViewById(R.id.vDrugsAdd)
        drugsRemoveView = findViewById(R.id.vDrugsRemove)
        val data = SleepFeelStatusEnum.all()
        adapter = SleepFeelStateAdapter(data, ConvertUtils.dp2px(58f))
        adapter?.bindToRecyclerView(recyclerView)
        adapter?.setSelectListener(this::onStatusSelected)
        // An existing record for this day can be deleted from the title bar
        val entity = SchemeManager.getRecordsOf(calendar)
        if (entity != null) {
            popTitleView?.vPopLeftBtn?.visibility = View.VISIBLE
            popTitleView?.vPopLeftBtn?.setImageResource(R.drawable.ic_trash_middle)
            // The entity is captured once when the sheet is created, so delete acts on the record
            // that existed at that moment.
            popTitleView?.vPopLeftBtn?.setOnClickListener { onDeleteClick(entity, it) }
        }
        popTitleView?.vPopRightBtn?.setOnClickListener(this::onCloseClick)
        // The add-dose button stays hidden until the checkbox is ticked.
        drugsAddView?.visibility = View.GONE
        checkBox?.setOnCheckedChangeListener(this::onCheckedChanged)
    }

    private fun onStatusSelected(data: SleepFeelStatus) {
        okView?.setBackgroundResource(R.drawable.sm_shape_gradient)
        // Until a status is chosen, OK has no listener from this class, so saving without a
        // selection is not possible through it.
        okView?.setOnClickListener { onSaveClick(it) }
    }


    private fun onSaveClick(view: View) {
        trySave()
    }

    private fun onDeleteClick(entity: RecordEntity, view: View) {
        ToastUtils.show("数据已删除")
        // Removal happens in order from the in-memory scheme, the local store, and, for VIP users,
        // the server. Only then is a refresh posted, with no payload.
        SchemeManager.remove(calendar)
        RecordRepository.delete(entity)
        if (UserSession.isVip()) RecordApi.delete(entity)
        EventBusHelper.post(RefreshEvent(RefreshEvent.TYPE_DeleteRecord, null))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            drugsAddView?.visibility = View.VISIBLE
            drugsAddView?.setOnClickListener(this::onDrugsAddClick)
        } else {
            // Unticking drops the entered dose text and its time so an untick never saves stale
            // drug info.
            eatDrugsInfo = ""
            eatDrugsTime = 0L
            drugsAddView?.text = "添加服用量"
            drugsAddView?.visibility = View.GONE
            drugsAddView?.setOnClickListener(null)
            drugsRemoveView?.visibility = View.GONE
        }
    }

    private fun onDrugsAddClick(view: View) {
        // The same entry screen is opened here as in `onDrugsAddResetClick`. The dose comes back
        // only through `onDrugsDoseAddEvent`.
        Navigator.openDrugsAdd(DrugsEntryType.SimpleAdd, calendar, 0L, 0L)
    }

    private fun onDrugsRemoveClick(view: View) {
        eatDrugsInfo = ""
        eatDrugsTime = 0L
        drugsAddView?.text = "添加服用量"
        // After a removal, the add button opens the entry screen again through the reset handler.
        drugsAddView?.setOnClickListener(this::onDrugsAddResetClick)
        drugsRemoveView?.visibility = View.GONE
    }

    private fun onDrugsAddResetClick(view: View) {
        Navigator.openDrugsAdd(DrugsEntryType.SimpleAdd, calendar, 0L, 0L)
    }

    private fun onCopyDrugsInfoClick(view: View) {
        // Once a dose exists, tapping the dose text shows it as a toast instead of reopening
        // entry.
        ToastUtils.show(eatDrugsInfo)
    }

    @Subscribe
    fun onDrugsDoseAddEvent(event: DrugsAddEvent) {
        eatDrugsInfo = event.eatInfo
        eatDrugsTime =
            RecordTimeUtil.toMillis(calendar, event.hour, event.mins, "吃药时间")
        drugsAddView?.text = eatDrugsInfo
        drugsAddView?.setOnClickListener(this::onCopyDrugsInfoClick)
        drugsRemoveView?.visibility = View.VISIBLE
        drugsRemoveView?.setOnClickListener(this::onDrugsRemoveClick)
    }

    private fun trySave() {
        // A dose is required only when the box is ticked. An unticked box skips the check, and its
        // data was already cleared in `onCheckedChanged`.
        if (checkBox?.isChecked == true) {
            if (StringUtils.isEmpty(eatDrugsInfo)) {
                ToastUtils.show("请先添加服用量")
                return
            }
        }
        saveRecord()
        // Dismiss happens only after a successful save. The early return above keeps the sheet
        // open.
        dismiss()
    }

    private fun saveRecord() {
        val entity = RecordEntity()
        // This takes the first selected item's status, or 0 if none is selected.
        entity.sleep_feel_status =
            adapter?.getData()?.find { it.select }?.status ?: 0
        entity.sleep_feel_status_des =
            SleepFeelStatusEnum.from(adapter?.getData()?.find { it.select }?.status ?: 0).text
        entity.eat_drugs_info = eatDrugsInfo
        entity.eat_drugs_time = eatDrugsTime
        entity.eat_drugs_time_des = TimeUtils.formatTime(entity.eat_drugs_time)
        entity.record_type = RecordType.SimpleRecord.value
        entity.record_type_des = RecordType.SimpleRecord.desc
        // The in-memory scheme is updated before the local insert and the optional upload, and the
        // refresh is posted last.
        SchemeManager.put(calendar, entity)
        RecordRepository.insert(entity)
        // Members' records are kept on the server too.
        if (UserSession.isVip()) RecordApi.add(entity)
        EventBusHelper.post(RefreshEvent(RefreshEvent.TYPE_AddNewRecord))
    }
}
