package unnamed

import cn.hutool.crypto.Mode
import cn.hutool.crypto.Padding
import cn.hutool.crypto.symmetric.AES

/**
 * AES/CBC/PKCS5 with the server's key and salt (the salt is the IV), as Base64 text.
 */
object AesCrypto {
    /**
     * Key and salt go in as their UTF-8 bytes; AES needs a 16-, 24- or 32-byte key and a 16-byte
     * IV.
     */
    @JvmStatic
    fun encrypt(text: String, key: String, salt: String): String =
        AES(Mode.CBC, Padding.PKCS5Padding, key.toByteArray(), salt.toByteArray()).encryptBase64(text)
}
