/*
 * Groups resources that share one resourceType, with a title and their list.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespStaticResourceGroup(
    val groupResourceType: String,//分组别名
    val groupTitle: String,//分组标题
    val groupList: List<RespStaticResourceBean>,//分组列表
)
