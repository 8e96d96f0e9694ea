// Part of the backend stand-in (StubServer): the catalogues the server serves, the sleep-aid
// resources of statics_resource (RespStaticResourceBean) with the sounds they name (short WAV tones
// made here, at /media/audio/ID.wav), and the drugs of drugs_info (RespDrugsInfoBean).
package server

import com.google.gson.JsonArray
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object Catalogue {
    private val resources = listOf(
        Triple("white_noise", "白噪音", listOf("雨声", "海浪", "篝火")),
        Triple("sleep_music", "助眠音乐", listOf("钢琴夜曲", "轻音乐")),
    )

    /** The resources of [type] (all when null); [base] is the server's own address for the audio paths. */
    fun resources(type: String?, base: String): JsonArray {
        val list = JsonArray()
        var id = 1
        resources.forEach { (kind, group, titles) ->
            titles.forEachIndexed { i, title ->
                // ids count over every group, so an item keeps its id (and sound) in a filtered list
                if (type == null || kind == type) list.add(StubServer.obj(
                    "id" to id, "needPay" to (if (i == 0) 0 else 1), "sort" to i, "sortSub" to 0,
                    "resourceType" to kind, "title" to group, "subTitle" to title, "des" to "$group · $title",
                    "playCount" to 0, "audioPath" to "$base/media/audio/$id.wav", "videoPath" to "", "imgPath" to ""
                ))
                id++
            }
        }
        return list
    }

    /** The sound of resource [id]: one second of a sine tone (16-bit mono PCM, 8 kHz), its pitch set by the id; null for no such resource. */
    fun audio(id: Int): ByteArray? {
        if (id < 1 || id > resources.sumOf { it.third.size }) return null
        val rate = 8000
        val pcm = ByteBuffer.allocate(rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        repeat(rate) { i -> pcm.putShort((Math.sin(2 * Math.PI * (200.0 + 40 * id) * i / rate) * 8000).toInt().toShort()) }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(rate * 2)
        return ByteArrayOutputStream().apply { write(header.array()); write(pcm.array()) }.toByteArray()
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
