/*
 * Static helpers that encrypt input with a supplied Hutool AsymmetricEncryptor under the given key
 * type, then return the ciphertext as raw bytes or as Base64, hex or BCD text. Each method turns
 * its input (a stream, a string with or without a charset, or bytes) into a form the encryptor
 * accepts, makes one encrypt call and encodes the result. No state is kept, so the methods can be
 * called in any order.
 */
package unnamed;

import cn.hutool.core.codec.BCD;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.asymmetric.AsymmetricEncryptor;
import cn.hutool.crypto.asymmetric.KeyType;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class AsymmetricCipherUtil {
    /**
     * Reads the whole stream into memory before encrypting, so a large stream costs its full size
     * in heap. A read failure comes out as Hutool's unchecked IORuntimeException.
     */
    public static byte[] encryptStreamToBytes(AsymmetricEncryptor encryptor, InputStream stringData, KeyType keyType) throws IORuntimeException {
        return encryptor.encrypt(IoUtil.readBytes(stringData), keyType);
    }

    public static byte[] encryptUtf8ToBytes(AsymmetricEncryptor encryptor, String stringData, KeyType keyType) {
        return encryptor.encrypt(CharSequenceUtil.utf8Bytes(stringData), keyType);
    }

    public static byte[] encryptStringToBytes(AsymmetricEncryptor encryptor, String stringData, String charset, KeyType keyType) {
        return encryptor.encrypt(CharSequenceUtil.bytes(stringData, charset), keyType);
    }

    public static byte[] encryptCharsetStringToBytes(AsymmetricEncryptor encryptor, String stringData, Charset charset, KeyType keyType) {
        return encryptor.encrypt(CharSequenceUtil.bytes(stringData, charset), keyType);
    }

    public static String encryptStreamToBase64(AsymmetricEncryptor encryptor, InputStream stringData, KeyType keyType) {
        return Base64.encode(encryptor.encrypt(stringData, keyType));
    }

    /**
     * Leaves the string-to-bytes conversion to the encryptor's own String overload.
     * encryptUtf8ToBytes instead fixes UTF-8 in this class.
     */
    public static String encryptStringToBase64(AsymmetricEncryptor encryptor, String stringData, KeyType keyType) {
        return Base64.encode(encryptor.encrypt(stringData, keyType));
    }

    public static String encryptCharsetStringToBase64(AsymmetricEncryptor encryptor, String stringData, Charset charset, KeyType keyType) {
        return Base64.encode(encryptor.encrypt(stringData, charset, keyType));
    }

    public static String encryptBytesToBase64(AsymmetricEncryptor encryptor, byte[] data, KeyType keyType) {
        return Base64.encode(encryptor.encrypt(data, keyType));
    }

    @Deprecated
    public static String encryptStringToBcd(AsymmetricEncryptor encryptor, String data, KeyType keyType) {
        // Here the encryptor itself builds the BCD string, after encoding the text as UTF-8.
        return encryptor.encryptBcd(data, keyType, CharsetUtil.CHARSET_UTF_8);
    }

    @Deprecated
    public static String encryptCharsetStringToBcd(AsymmetricEncryptor encryptor, String stringData, KeyType keyType, Charset charset) {
        // Passes the ciphertext bytes through BCD.bcdToStr instead of calling encryptor.encryptBcd
        // as encryptStringToBcd does.
        return BCD.bcdToStr(encryptor.encrypt(stringData, charset, keyType));
    }

    public static String encryptStreamToHex(AsymmetricEncryptor encryptor, InputStream stringData, KeyType keyType) {
        // Each ciphertext byte becomes two hex characters, so 256 bytes of ciphertext give a
        // 512-character string.
        return HexUtil.encodeHexStr(encryptor.encrypt(stringData, keyType));
    }

    public static String encryptStringToHex(AsymmetricEncryptor encryptor, String stringData, KeyType keyType) {
        return HexUtil.encodeHexStr(encryptor.encrypt(stringData, keyType));
    }

    public static String encryptCharsetStringToHex(AsymmetricEncryptor encryptor, String stringData, Charset charset, KeyType keyType) {
        return HexUtil.encodeHexStr(encryptor.encrypt(stringData, charset, keyType));
    }

    public static String encryptBytesToHex(AsymmetricEncryptor encryptor, byte[] data, KeyType keyType) {
        return HexUtil.encodeHexStr(encryptor.encrypt(data, keyType));
    }
}
