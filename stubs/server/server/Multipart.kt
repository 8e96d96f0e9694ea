// Part of the backend stand-in (StubServer): reads a multipart/form-data body into its parts.
package server

object Multipart {
    class Part(val name: String, val fileName: String?, val data: ByteArray)

    fun parse(body: ByteArray, boundary: String): List<Part> {
        if (boundary.isEmpty()) return emptyList()
        val text = String(body, Charsets.ISO_8859_1) // one char per byte, so offsets are byte offsets
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val data = chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            Part(name, fileName, data)
        }
    }
}
