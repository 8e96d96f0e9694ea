/*
 * Provides a drug-picking header whose left list of three entries switches the right list between
 * the drugs of the latest record, every distinct drug from past records, and the full catalogue
 * fetched from the server. Recent and history lists are read from the local database for the
 * current user off the main thread and then cached; the catalogue is cached in
 * respDrugsInfoBeanWrapper. A past entry goes straight to headerSelectListener, while a catalogue
 * drug first passes through a dose popup and a time popup before a new DrugsAddItem is built and
 * sent. The edit methods reopen those popups on an existing item and change it in place.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.libbaseui.core.LifecycleScope
import com.brarotia.diary.R
import com.brarotia.diary.beans.DrugsAddItem
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.DrugUnitPopup
import com.brarotia.diary.dialog.base.WheelViewItem
import com.brarotia.diary.dialog.record.EatDrugTimePopup
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.model.resp.RespDrugsInfoBean
import com.brarotia.diary.model.resp.RespDrugsInfoBeanWrapper

import unnamed.ConfirmCallback
import unnamed.ApiClient
import unnamed.ActivityTracker
import com.haibin.calendarview.Calendar
import unnamed.HeaderSelectListener
import unnamed.JsonUtils
import unnamed.NumberUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.ApiCallback
import unnamed.ThreadUtils
import unnamed.TimeSelectCallback
import unnamed.UserSession
import unnamed.WheelViewClickCallback
import unnamed.containsText
import unnamed.rearranged
import unnamed.splitText

class DrugAddHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Catalogue cache: while non-null, showAllDrugs reuses it instead of calling fetchDrugsInfo,
     * so setting it to null forces a new fetch.
     */
    var respDrugsInfoBeanWrapper: RespDrugsInfoBeanWrapper? = null
    /**
     * Receives each item tapped in the recent or history lists and each new item built in
     * pickEatTime.
     */
    var headerSelectListener: HeaderSelectListener? = null
    private var calendarInfo: Calendar? = null
    /**
     * Filled by showRecent after a successful read; it stays null when no record holds drug data,
     * so that case is queried again on every visit.
     */
    var lastRecordItems: List<DrugsAddItem>? = null
    /**
     * Filled by showHistory the same way, holding the de-duplicated list; while null, each visit
     * to the history tab reads the database again.
     */
    var historyItems: List<DrugsAddItem>? = null
    var leftRecyclerView: RecyclerView? = null
    var rightRecyclerView: RecyclerView? = null
    var leftAdapter: LeftAdapter? = null

    /**
     * The layout must be inflated before findViewById, and leftAdapter built before showRecent
     * runs, because isTabSelected reads its selection.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.activity_drugs_header, this, true)

        leftRecyclerView = findViewById(R.id.leftRecyclerView)
        rightRecyclerView = findViewById(R.id.rightRecyclerView)

        // Entry 0 starts selected to match the showRecent call at the end of init; the type field,
        // not the position, picks what the right list shows.
        leftAdapter = LeftAdapter(
            mutableListOf(
                LeftItem(0, "最近添加", true),
                LeftItem(1, "历史使用", false),
                LeftItem(2, "全部药物", false)
            )
        )
        leftAdapter!!.bindToRecyclerView(leftRecyclerView)
        // Exactly one entry is left selected: all flags are cleared and then the tapped one is
        // set.
        leftAdapter?.setOnItemClickListener { adapter, view, position ->
            leftAdapter?.data?.forEach {
                it.select = false
            }
            leftAdapter?.data?.get(position)?.select = true

            // Every row is refreshed, not only the tapped one, so the previously chosen row loses
            // its highlight.
            leftAdapter?.notifyItemRangeChanged(0, leftAdapter?.data?.size ?: 0)
            val item = adapter.data[position] as LeftItem

            // A type outside 0 to 2 would change the highlight but leave the right list as it is.
            when (item.type) {
                0 -> {
                    showRecent()
                }

                1 -> {
                    showHistory()
                }

                2 -> {
                    showAllDrugs()
                }
            }
        }

        showRecent()
    }

    /** A list read in the background is shown only if its tab is still the chosen one. */
    private fun isTabSelected(type: Int) = leftAdapter?.data?.find { it.select }?.type == type

    fun setCalendarInfo(calendarInfo: Calendar?) {
        this.calendarInfo = calendarInfo
    }

    /**
     * Turns the chosen dose count into an amount by scaling it by the drug's mgNum and rounding
     * with NumberUtils.round; the result is stored as eatNum2.
     */
    fun calcAmount(respDrugsInfoBean: RespDrugsInfoBean?, wheelViewItem: WheelViewItem): String {
        val amountOf: String
        // A dose written as a fraction is divided out before scaling by the tablet's mg amount
        if (wheelViewItem.value?.containsText("/") == true) {
            val parts = wheelViewItem.value?.splitText("/")!!

            // When mgNum is null the factor is 1, so the amount equals the dose count itself.
            val mgPerUnit = respDrugsInfoBean!!.mgNum?.toFloat() ?: 1f
            amountOf =
                (NumberUtils.round(mgPerUnit * (NumberUtils.toFloat(parts[0]) / NumberUtils.toFloat(parts[1])))).toString()

        } else {
            val mgPerUnit = respDrugsInfoBean!!.mgNum?.toFloat() ?: 1f
            amountOf =
                (NumberUtils.round(mgPerUnit * NumberUtils.toFloat(wheelViewItem.value!!))).toString()
        }

        return amountOf
    }

    /**
     * Each call builds a fresh adapter and attaches it at once, so the empty view shows while the
     * catalogue is still loading.
     */
    fun showAllDrugs() {
        val rightAdapter = RightDrugsAdapter(ArrayList<RespDrugsInfoBean>())
        rightRecyclerView?.adapter = rightAdapter

        rightAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.view_drugs_empty, rightRecyclerView, false
            )
        )

        // Tapping a catalogue drug starts the chain pickDoseUnit, then pickEatTime, then
        // headerSelectListener.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            pickDoseUnit(adapter.data[position] as RespDrugsInfoBean)
        }
        if (respDrugsInfoBeanWrapper != null) {
            rightAdapter.replaceData(respDrugsInfoBeanWrapper!!.data ?: listOf<RespDrugsInfoBean>())
        } else {
            // Only onSuccess is overridden here; it caches the response so later visits skip the
            // request.
            ApiClient.instance.fetchDrugsInfo(HashMap<String, String>(),
                object : ApiCallback<RespDrugsInfoBeanWrapper>() {

                    override fun onSuccess(response: RespDrugsInfoBeanWrapper) {
                        super.onSuccess(response)
                        respDrugsInfoBeanWrapper = response
                        rightAdapter.replaceData(response.data ?: listOf<RespDrugsInfoBean>())
                    }
                })
        }
    }

    /**
     * Lists every distinct drug entry found in the user's past records.
     */
    fun showHistory() {
        val rightAdapter = RightNearsAdapter(ArrayList<DrugsAddItem>())
        rightAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.view_drugs_empty, rightRecyclerView, false
            )
        )
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            headerSelectListener?.onSelect(adapter.data[position] as DrugsAddItem)
        }

        // With a cache the adapter is attached and filled at once, without touching the database.
        if (historyItems != null) {
            rightRecyclerView?.adapter = rightAdapter
            rightAdapter.replaceData(historyItems!!)
        } else {
            // The database is read inside runAsync, and every adapter change is posted back
            // through runOnMain.
            ThreadUtils.runAsync(LifecycleScope(ActivityTracker.currentContext())) {
                val findByUser: List<RecordEntity>? =
                    SqlDatabaseHolder.getDatabase().getDao().getRecordsByUser(UserSession.getUserId())

                // Only records whose eat_drugs_info is non-empty and passes JsonUtils.isJson are
                // kept.
                val drugRecords: List<RecordEntity?>? = findByUser?.rearranged()
                    ?.filter { t ->
                        !StringUtils.isEmpty(t?.eat_drugs_info) && JsonUtils.isJson(t?.eat_drugs_info)
                    }

                // With no usable record the adapter is still attached so its empty view appears,
                // but nothing is cached.
                if (drugRecords == null || drugRecords.isEmpty()) {
                    ThreadUtils.runOnMain {
                        if (isTabSelected(1)) rightRecyclerView?.adapter = rightAdapter
                    }
                    return@runAsync
                }

                // Each record's eat_drugs_info is parsed as a list of DrugsAddItem and all lists
                // are joined in record order.
                val all: List<DrugsAddItem> = drugRecords
                    .flatMap { record ->
                        JsonUtils.parseList(
                            record!!.eat_drugs_info,
                            DrugsAddItem::class.java
                        )
                    }

                // Entries are compared by their text form; the first of each is kept
                val set: MutableSet<String> = HashSet<String>()
                val distincts: MutableList<DrugsAddItem> = ArrayList<DrugsAddItem>()

                // For example, if two records both hold an item whose toString() matches, only the
                // copy from the earlier record stays, and the order of first appearance is kept.
                for (drugsAddItem in all) {
                    val key = drugsAddItem.toString()
                    if (set.add(key)) {
                        distincts.add(drugsAddItem)
                    }
                }

                // The adapter is attached only if tab 1 is still selected, yet the result is
                // cached either way, so returning to the tab reuses it.
                ThreadUtils.runOnMain {
                    if (isTabSelected(1)) rightRecyclerView?.adapter = rightAdapter
                    rightAdapter.replaceData(ArrayList(distincts))
                    historyItems = distincts
                }
            }
        }
    }

    /**
     * Lists the drug entries of a single record: the first usable one after rearranged.
     */
    fun showRecent() {
        val rightAdapter = RightNearsAdapter(ArrayList<DrugsAddItem>())
        rightAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.view_drugs_empty, rightRecyclerView, false
            )
        )
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            headerSelectListener?.onSelect(adapter.data[position] as DrugsAddItem)
        }

        if (lastRecordItems != null) {
            rightRecyclerView?.adapter = rightAdapter
            rightAdapter.replaceData(lastRecordItems!!)
        } else {
            ThreadUtils.runAsync(LifecycleScope(ActivityTracker.currentContext())) {
                val findByUser: List<RecordEntity>? =
                    SqlDatabaseHolder.getDatabase().getDao().getRecordsByUser(UserSession.getUserId())

                // find stops at the first record with non-empty, valid JSON in eat_drugs_info, so
                // later records are ignored.
                val lastRecord: RecordEntity? =
                    findByUser?.rearranged()?.find { t ->
                        !StringUtils.isEmpty(t?.eat_drugs_info) && JsonUtils.isJson(t?.eat_drugs_info)
                    }

                if (lastRecord == null || StringUtils.isEmpty(lastRecord.eat_drugs_info)) {
                    ThreadUtils.runOnMain {
                        if (isTabSelected(0)) rightRecyclerView?.adapter = rightAdapter
                    }
                    return@runAsync
                }
                // The whole list of that one record is shown without de-duplication.
                val drugItems = JsonUtils.parseList<DrugsAddItem>(
                    lastRecord.eat_drugs_info!!, DrugsAddItem::class.java
                )

                // As in showHistory, the tab check guards only attaching the adapter; the list is
                // cached even if the user has switched tabs.
                ThreadUtils.runOnMain {
                    if (isTabSelected(0)) rightRecyclerView?.adapter = rightAdapter
                    rightAdapter.replaceData(drugItems)
                    lastRecordItems = drugItems
                }
            }
        }
    }

    /**
     * Second step for a catalogue drug: the time popup opens on preset hour and minute beans with
     * values 22 and 30, and the chosen dose travels along in wheelViewItem.
     */
    fun pickEatTime(bean: RespDrugsInfoBean, wheelViewItem: WheelViewItem) {
        XPopup.Builder(
            ActivityTracker.topActivity()
        )
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                EatDrugTimePopup(
                    context, WheelTimeSelectBean("昨晚", "22", "点"),
                    WheelTimeSelectBean("", "30", "分")
                ).apply {
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(
                            hours: WheelTimeSelectBean?,
                            mins: WheelTimeSelectBean?
                        ) {
                            // A new item is built on each confirmation, so confirming twice sends
                            // two separate items.
                            val drugsAddItem = DrugsAddItem()
                            drugsAddItem.respDrugsInfoBean = bean
                            drugsAddItem.selectTimeHour = hours
                            drugsAddItem.selectTimeMins = mins

                            // eatTime is the hour text followed directly by the minute text, both
                            // from toStringPure.
                            drugsAddItem.eatTime = hours?.toStringPure() + mins?.toStringPure()
                            // eatNum1 keeps the raw dose text, while eatNum2 holds the amount
                            // derived from it.
                            drugsAddItem.eatNum1 = wheelViewItem.value
                            drugsAddItem.eatNum2 = calcAmount(bean, wheelViewItem)

                            headerSelectListener?.onSelect(drugsAddItem)
                        }
                    })
                }
            ).show()
    }

    /**
     * Changes drugsAddItem in place and calls onChanged so the caller can refresh; no new item is sent to
     * headerSelectListener.
     */
    fun editEatTime(drugsAddItem: DrugsAddItem, onChanged: ConfirmCallback?) {
        // The popup opens on the item's stored hour and minute beans, so it shows the previous
        // choice.
        XPopup.Builder(
            ActivityTracker.topActivity()
        )
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                EatDrugTimePopup(
                    context,
                    drugsAddItem.selectTimeHour,
                    drugsAddItem.selectTimeMins
                ).apply {
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(
                            hours: WheelTimeSelectBean?,
                            mins: WheelTimeSelectBean?
                        ) {
                            // Only the time fields change; the dose fields and respDrugsInfoBean
                            // are untouched.
                            drugsAddItem.selectTimeMins = mins
                            drugsAddItem.selectTimeHour = hours
                            drugsAddItem.eatTime = hours?.toStringPure() + mins?.toStringPure()

                            onChanged?.run()
                        }
                    })
                }
            ).show()
    }

    /**
     * First step for a catalogue drug: the dose popup opens with no preset item and offers the
     * drug's doseUnit.
     */
    fun pickDoseUnit(bean: RespDrugsInfoBean) {
        XPopup.Builder(
            ActivityTracker.topActivity()
        )
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                DrugUnitPopup(context, null, bean.doseUnit).apply {
                    // A tap on a dose does not finish the choice; it moves on to the time popup.
                    wheelViewClickCallback = (object : WheelViewClickCallback {
                        override fun onClick(wheelViewItem: WheelViewItem) {
                            pickEatTime(bean, wheelViewItem)
                        }
                    })
                }
            ).show()
    }

    /**
     * Changes the dose of an existing item in place and calls onChanged, sending nothing to
     * headerSelectListener.
     */
    fun editDoseUnit(drugsAddItem: DrugsAddItem, onChanged: ConfirmCallback?) {
        // The stored eatNum1 and doseUnit are wrapped as a WheelViewItem so the popup opens on the
        // current dose.
        val wheelViewItem = WheelViewItem("", drugsAddItem.eatNum1, drugsAddItem.respDrugsInfoBean?.doseUnit)
        XPopup.Builder(
            ActivityTracker.topActivity()
        )
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                DrugUnitPopup(context, wheelViewItem, drugsAddItem.respDrugsInfoBean?.doseUnit).apply {
                    wheelViewClickCallback = (object : WheelViewClickCallback {
                        override fun onClick(wheelViewItem: WheelViewItem) {

                            // eatNum1 and eatNum2 are updated together, so the displayed amount
                            // always matches the new dose.
                            drugsAddItem.eatNum1 = wheelViewItem.value

                            drugsAddItem.eatNum2 =
                                calcAmount(drugsAddItem.respDrugsInfoBean, wheelViewItem)

                            onChanged?.run()
                        }
                    })
                }
            ).show()
    }
}
