/*
 * Builds the medication-intake text shown for a record.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep

import com.brarotia.diary.beans.DrugsAddItem
import com.brarotia.diary.db.rerecod.RecordEntity

import unnamed.JsonUtils

@Keep
class DrugsAddEvent2(val list: ArrayList<DrugsAddItem>) {
    companion object {
        /**
         * Each item gives one line: eatTime, 服用:, a space, its dose text and a newline. An empty
         * list gives an empty string.
         */
        fun formatEatList(list: List<DrugsAddItem>): String {
            val builder = StringBuilder()
            list.forEach {
                builder.append(it.eatTime)
                builder.append("服用:")
                builder.append(" ")
                builder.append(it.eatNumInfoWithDrugName())
                builder.append("\n")
            }
            return builder.toString()
        }


        fun buildEatDrugsText(itemData: RecordEntity?): String {
            // JSON in eat_drugs_info is read as a DrugsAddItem list and formatted line by line.
            // Any other text is shown as one line after eat_drugs_time_des.
            return if (JsonUtils.isJson(itemData?.eat_drugs_info ?: "")) {
                val eatList = JsonUtils.parseList(
                    itemData?.eat_drugs_info ?: "",
                    DrugsAddItem::class.java
                )
                DrugsAddEvent2.formatEatList(eatList)
            } else {
                "${itemData?.eat_drugs_time_des}服用:${itemData?.eat_drugs_info}"
            }
        }
    }
}
