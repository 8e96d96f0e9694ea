// Part of the backend stand-in (StubServer): the catalogues the server serves, the sleep-aid
// resources of statics_resource (RespStaticResourceBean) and the drugs of drugs_info (RespDrugsInfoBean).
package server

import com.google.gson.JsonArray

object Catalogue {
    private val resources = listOf(
        Triple("white_noise", "白噪音", listOf("雨声", "海浪", "篝火")),
        Triple("sleep_music", "助眠音乐", listOf("钢琴夜曲", "轻音乐")),
    )

    fun resources(type: String?): JsonArray {
        val list = JsonArray()
        var id = 1
        resources.filter { type == null || it.first == type }.forEach { (kind, group, titles) ->
            titles.forEachIndexed { i, title ->
                list.add(StubServer.obj(
                    "id" to id++, "needPay" to (if (i == 0) 0 else 1), "sort" to i, "sortSub" to 0,
                    "resourceType" to kind, "title" to group, "subTitle" to title, "des" to "$group · $title",
                    "playCount" to 0, "audioPath" to "", "videoPath" to "", "imgPath" to ""
                ))
            }
        }
        return list
    }

    private val drugs = listOf(
        listOf("艾司唑仑", "Estazolam", "舒乐安定", "Estazolam", 1, "片"),
        listOf("酒石酸唑吡坦", "Zolpidem", "思诺思", "Stilnox", 10, "片"),
        listOf("右佐匹克隆", "Eszopiclone", "文飞", "Eszopiclone", 3, "片"),
        listOf("阿普唑仑", "Alprazolam", "佳静安定", "Alprazolam", 0.4, "片"),
        listOf("褪黑素", "Melatonin", "褪黑素", "Melatonin", 3, "粒"),
    )

    fun drugs(): JsonArray {
        val list = JsonArray()
        drugs.forEachIndexed { i, d ->
            list.add(StubServer.obj(
                "id" to i + 1, "drugId" to i + 1, "drugNameCnSubTitle" to d[0], "drugNameEnSubTitle" to d[1],
                "brandNameCnTitle" to d[2], "brandNameEnTitle" to d[3], "mgNum" to d[4], "mgUnit" to "mg", "doseUnit" to d[5]
            ))
        }
        return list
    }
}
