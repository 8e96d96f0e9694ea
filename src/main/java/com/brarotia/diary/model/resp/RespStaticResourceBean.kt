/*
 * Describes one resource item with grouping keys, sort order, a paid flag and media paths; it
 * implements Serializable, so instances can go through Java serialization whole.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RespStaticResourceBean : Serializable {
    var id: Int = 0
    var needPay: Int = 0//是否需要会员付费

    var sort: Int = 0//分组内按的排序
    var sortSub: Int = 0//分组二级排序

    /**
     * These fields are typed Any, so they hold any value type; each starts as an empty string.
     */
    var createBy: Any = ""
    var createTime: Any = ""
    var updateBy: Any = ""
    var updateTime: Any = ""
    var remark: Any = ""

    /**
     * The key that RespStaticResourceWrapper.dataGroups groups items by.
     */
    var resourceType: String = ""

    var title: String = ""
    var subTitle: String = ""
    var des: String = ""
    var playCount: Any = ""

    var level: Any = ""
    var levelSub: Any = ""

    var audioPath: String = ""
    var videoPath: String = ""
    var imgPath: String = ""
}
