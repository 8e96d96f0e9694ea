package unnamed

/** One text field of a multipart request: [name] and its value, sent as text (null as empty). */
class FormPart<K, V>(val name: K, val value: V)
