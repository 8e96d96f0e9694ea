/*
 * Holds one day's sleep record as received from the server and converts it into a RecordEntity
 * from the db package. Fields are camel-case here and snake-case on the entity, and toEntity
 * copies each one across by hand, keeping every time value next to its text description.
 * toRecordEntity is the instance shortcut to that same copy, so a new field added here must also
 * be added to the copy or it is silently dropped.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import com.brarotia.diary.db.rerecod.RecordEntity

@Keep
class RespRecordBean {
    var userId: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    /**
     * Each time field is a Long with a matching Des string; both are copied unchanged, with no
     * formatting, conversion or range checks.
     */
    var tobedTime: Long = 0L
    var tobedTimeDes: String = ""

    var sleepTime: Long = 0L
    var sleepTimeDes: String = ""

    var wakeTime: Long = 0L
    var wakeTimeDes: String = ""

    var getupTime: Long = 0L
    var getupTimeDes: String = ""

    var eatDrugsInfo: String = ""

    var eatDrugsTime: Long = 0L
    var eatDrugsTimeDes: String = ""

    var sleepFeelStatus: Int = 0
    var sleepFeelStatusDes: String = ""

    var getupBodyFeelStatus: Int = 0
    var getupBodyFeelStatusDes: String = ""

    var diaryText: String = ""

    var recordType: Int = 0
    var recordTypeDes: String = ""

    /**
     * Builds a new entity from this bean each call, so repeated calls give separate objects that
     * do not share state.
     */
    fun toRecordEntity(): RecordEntity {
        return toEntity(this)
    }

    companion object {
        fun toEntity(respRecordBean: RespRecordBean): RecordEntity {
            // Starts from a fresh RecordEntity, so any entity field not assigned below keeps
            // whatever default RecordEntity gives it.
            return RecordEntity().apply {
                user_id = respRecordBean.userId
                year = respRecordBean.year
                month = respRecordBean.month
                day = respRecordBean.day
                tobed_time = respRecordBean.tobedTime
                tobed_time_des = respRecordBean.tobedTimeDes
                sleep_time = respRecordBean.sleepTime
                sleep_time_des = respRecordBean.sleepTimeDes
                wake_time = respRecordBean.wakeTime
                wake_time_des = respRecordBean.wakeTimeDes
                getup_time = respRecordBean.getupTime
                getup_time_des = respRecordBean.getupTimeDes
                eat_drugs_info = respRecordBean.eatDrugsInfo
                eat_drugs_time = respRecordBean.eatDrugsTime
                eat_drugs_time_des = respRecordBean.eatDrugsTimeDes
                sleep_feel_status = respRecordBean.sleepFeelStatus
                sleep_feel_status_des = respRecordBean.sleepFeelStatusDes
                getup_body_feel_status = respRecordBean.getupBodyFeelStatus
                getup_body_feel_status_des = respRecordBean.getupBodyFeelStatusDes
                diary_text = respRecordBean.diaryText
                record_type = respRecordBean.recordType
                record_type_des = respRecordBean.recordTypeDes
            }
        }
    }
}
