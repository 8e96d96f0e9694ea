/*
 * Edits the diary text for one date, passed in as a serialized Calendar extra. The "from" extra
 * picks how saving works. A value of 1 writes the text into the existing record, both locally and
 * remotely, then posts UpdateRecord. A value of 0 only posts a DiaryAddEvent with the text, so
 * another screen can store it. The save button works only while the text field is non-empty. The
 * toolbar menu opens a popup whose delete action blanks the stored text.
 */
package com.brarotia.diary.activitys

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BasePopupView
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.record.DiaryWritePopup
import com.brarotia.diary.event.DiaryAddEvent
import com.brarotia.diary.event.RefreshEvent
import com.haibin.calendarview.Calendar
import unnamed.DiaryAddBinding
import unnamed.RecordRepository
import unnamed.SchemeManager
import unnamed.EventBusHelper
import com.lxj.xpopup.XPopup
import unnamed.RecordApi
import unnamed.SimpleTextWatcher
import unnamed.ConfirmCallback

class DiaryAddActivity : SleepActivity<DiaryAddBinding>() {
    override val binding: DiaryAddBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DiaryAddBindingInitializer(this, false)
    )

    private var entity: RecordEntity? = null
    private var popup: BasePopupView? = null

    private var from = 0
    private var calendar: Calendar? = null

    override fun initData() {
        super.initData()
        // With no extras at all, calendar ends up null and from falls back to 0.
        calendar = intent.extras?.getSerializable("calendar") as? Calendar
        from = intent.extras?.getInt("from", 0) ?: 0

        // A missing extra, or one that is not a Calendar, closes the screen.
        if (calendar == null) {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        KeyboardUtils.fixAndroidBug5497(this)
        toolbar.toolBarTitle.text = "备注/日记/其它信息"
        toolbar.toolBarMenu.visibility = View.VISIBLE
        toolbar.toolBarMenu.setOnClickListener {
            showWritePopup()
        }

        showDateTitle()
        loadEntity()
    }

    @SuppressLint("SetTextI18n")
    fun showDateTitle() {
        binding.dateText.text = "${calendar?.year}年${calendar?.month}月${calendar?.day}日"
        // Each text change re-evaluates the save button. For example, typing "a" enables it, and
        // deleting back to "" removes its click listener, so taps do nothing.
        binding.vLimitEditTextView.textWatcher = (object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ((s?.length ?: 0) > 0) {
                    binding.saveButton.setBackgroundResource(R.drawable.sm_shape_gradient)
                    binding.saveButton.setOnClickListener {
                        finishFromActivity()
                    }
                } else {
                    binding.saveButton.setBackgroundResource(R.drawable.sm_shape_gradient_disable)
                    binding.saveButton.setOnClickListener(null)
                }
            }
        })
    }

    fun loadEntity() {
        // If SchemeManager returns no record, entity stays null and the field keeps its initial
        // content.
        SchemeManager.getRecordsOf(calendar)?.also {
            entity = it
            binding.vLimitEditTextView.setText(it.diary_text ?: "")
        }
    }

    fun finishFromActivity() {
        val text = binding.vLimitEditTextView.getText()
        // Any "from" value other than 0 or 1 closes the screen without saving.
        if (from == 1) {
            entity?.diary_text = text
            RecordRepository.update(entity)
            RecordApi.update(entity)
            EventBusHelper.post(RefreshEvent("UpdateRecord"))
        } else if (from == 0) {
            EventBusHelper.post(DiaryAddEvent(text))
        }
        finish()
    }

    fun showWritePopup() {
        val builder = XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(toolbar.toolBarMenu)
            .offsetX(toolbar.toolBarMenu.measuredWidth / 3)
        // This relies on calendar being non-null, which initData checks.
        popup = builder.asCustom(DiaryWritePopup(this, calendar!!).also {
            it.delCallback = ConfirmCallback {
                // Deleting keeps the record and sets its diary text to an empty string, then syncs
                // that change the same way a from == 1 save does.
                entity?.diary_text = ""
                RecordRepository.update(entity)
                RecordApi.update(entity)
                EventBusHelper.post(RefreshEvent("UpdateRecord"))
                finish()
            }
        })
            .show()
    }

    companion object
}
