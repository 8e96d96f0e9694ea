/*
 * Response envelope holding a flat resource list and splitting it into groups by resourceType.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespStaticResourceWrapper : RespWrapper<List<RespStaticResourceBean>>() {

    /**
     * Groups by resourceType in first-seen order, since mutableMapOf keeps insertion order; for
     * example types A, B, A give group A with two items, then B with one. Null data gives an empty
     * list.
     */
    fun dataGroups(): List<RespStaticResourceGroup> {
        return if (null != data) {
            val groupMap: MutableMap<String, MutableList<RespStaticResourceBean>> = mutableMapOf()
            data!!.forEach { bean ->
                var beanList: MutableList<RespStaticResourceBean>? = groupMap[bean.resourceType]
                if (null == beanList) {
                    beanList = mutableListOf()
                    groupMap[bean.resourceType] = beanList
                }
                beanList.add(bean)
            }
            // 每组以首项标题作为分组标题
            groupMap.map { entry ->
                RespStaticResourceGroup(
                    entry.key,
                    entry.value.firstOrNull()?.title ?: "",
                    entry.value
                )
            }.toMutableList()
        } else {
            mutableListOf()
        }
    }

}
