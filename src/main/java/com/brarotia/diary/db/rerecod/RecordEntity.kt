/*
 * Holds one day's sleep record, with timestamps, their descriptions, drug intake, feel statuses
 * and diary text. It also doubles as a list item whose layout type comes from dataItemType. It is
 * Serializable so it can be passed whole. The companion builds typed items and derives the sleep
 * efficiency percentage from the four timestamps.
 */
package com.brarotia.diary.db.rerecod

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import unnamed.DataItemType
import unnamed.NumberUtils
import unnamed.RecordType
import unnamed.TimeUtils

@Keep
class RecordEntity : MultiItemEntity, Serializable {

    @JvmField
    var id = 0

    @JvmField
    var day = 0

    @JvmField
    var month = 0

    @JvmField
    var year = 0

    @JvmField
    var user_id = 0

    @JvmField
    var tobed_time: Long = 0

    @JvmField
    var tobed_time_des = ""

    @JvmField
    var sleep_time: Long = 0

    @JvmField
    var sleep_time_des = ""

    @JvmField
    var wake_time: Long = 0

    @JvmField
    var wake_time_des = ""

    @JvmField
    var getup_time: Long = 0

    @JvmField
    var getup_time_des = ""

    @JvmField
    var eat_drugs_info = ""

    @JvmField
    var eat_drugs_time = 0L

    @JvmField
    var eat_drugs_time_des = ""

    //入睡时睡眠质量
    @JvmField
    var sleep_feel_status = 0

    @JvmField
    var sleep_feel_status_des = ""

    //起床后身体感觉
    @JvmField
    var getup_body_feel_status = 0

    @JvmField
    var getup_body_feel_status_des = ""

    @JvmField
    var diary_text = ""

    @JvmField
    var record_type = RecordType.SimpleRecord.value

    @JvmField
    var record_type_des: String? = RecordType.SimpleRecord.desc

    //列表条目布局类型
    var dataItemType = DataItemType.NormalData.value

    //数据同步状态设计
    var data_status = 0

    var sync_status = 0

    /**
     * The list adapter reads this to choose a layout, so it returns dataItemType rather than
     * record_type.
     */
    override fun getItemType(): Int {
        return dataItemType
    }

    /**
     * Joins the fields in year, month, day order with no zero padding, so year 2, month 3, day 4
     * and "-" give "2-3-4".
     */
    fun getTimeYMDString(splitChar: String): String {
        return "$year$splitChar$month$splitChar$day"
    }

    override fun toString(): String {
        return "RecordEntity(id=$id, year=$year, month=$month, day=$day, lastnight_tobed_time=$tobed_time, lastnight_tobed_time_des='$tobed_time_des', lastnight_sleep_time=$sleep_time, lastnight_sleep_time_des='$sleep_time_des', today_weakup_time=$wake_time, today_weakup_time_des='$wake_time_des', today_getup_time=$getup_time, today_getup_time_des='$getup_time_des', lastnight_sleep_feel_status='$sleep_feel_status', other_record='$diary_text', dataType=$dataItemType)"
    }

    companion object {
        /**
         * Only the layout type is set; every other field keeps its default, so the result serves
         * as a list placeholder rather than a stored record.
         */
        fun createRecord(enumDataItemType: DataItemType): RecordEntity {
            return RecordEntity().also { it.dataItemType = enumDataItemType.value }
        }

        /**
         * 睡眠效率计算公式为：
         * 睡眠效率 =（晚上上床后实际睡眠时间/晚上上床时间）×100%
         *
         * @param recordEntity 睡眠记录实体
         * @return 睡眠效率百分比数字（范围0到100）
         */
        fun calculateSleepEfficiency(recordEntity: RecordEntity?): Int {
            // A null record gives 0.
            if (recordEntity == null) return 0
            // The sleep span runs from sleep_time to wake_time, and the in-bed span runs from
            // tobed_time to getup_time.
            val sleepDurationPair = TimeUtils.getDuration(recordEntity.sleep_time, recordEntity.wake_time)
            val onBedDurationPair = TimeUtils.getDuration(recordEntity.tobed_time, recordEntity.getup_time)
            // Each pair collapses to one count as first times 60 plus second, so (6, 30) gives
            // 390.
            val actualSleepTime = sleepDurationPair.first * 60L + sleepDurationPair.second
            val timeInBed = onBedDurationPair.first * 60L + onBedDurationPair.second
            // Any span that is zero or negative gives 0 instead of dividing by zero.
            if (actualSleepTime.toInt() <= 0 || actualSleepTime <= 0 || timeInBed <= 0) return 0
            // Sleep that lasts longer than the time in bed gives 0, so the ratio never exceeds 1
            // before rounding.
            if (timeInBed < actualSleepTime) return 0
            // For example, 390 over 480 gives 0.8125. That ratio goes through
            // NumberUtils.roundDecimal, is multiplied by 100 and is truncated by toInt.
            val sleepEfficiency = actualSleepTime.toFloat() / timeInBed.toFloat()
            return (NumberUtils.roundDecimal(sleepEfficiency) * 100).toInt()
        }
    }
}
