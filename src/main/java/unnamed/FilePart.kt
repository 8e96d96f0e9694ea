package unnamed

import java.io.File

/** One file of a multipart request, sent under field [name] with the file name [fileName]. */
class FilePart(val file: File, val name: String, val fileName: String)
