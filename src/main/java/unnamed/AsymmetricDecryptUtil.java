/*
 * Static helpers that decrypt with a Hutool AsymmetricDecryptor, differing in how the ciphertext
 * arrives (stream, hex or Base64 text, BCD text) and whether the plaintext comes back as bytes or
 * a string. Each helper converts its input and delegates to the decryptor with the caller's key
 * type. The string-returning helpers decode the plaintext as UTF-8 unless a charset is passed; the
 * BCD variants are marked deprecated.
 */
package unnamed;

import cn.hutool.core.codec.BCD;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.AsymmetricDecryptor;
import cn.hutool.crypto.asymmetric.KeyType;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class AsymmetricDecryptUtil {

    /**
     * Reads the whole stream into memory before decrypting; read failures surface as
     * IORuntimeException.
     */
    public static byte[] decryptStream(AsymmetricDecryptor asymmetricDecryptor, InputStream in, KeyType keyType) throws IORuntimeException {
        return asymmetricDecryptor.decrypt(IoUtil.readBytes(in), keyType);
    }

    /**
     * SecureUtil.decode accepts hex or Base64 text.
     */
    public static byte[] decryptBase64(AsymmetricDecryptor asymmetricDecryptor, String data, KeyType keyType) {
        return asymmetricDecryptor.decrypt(SecureUtil.decode(data), keyType);
    }

    public static byte[] decryptBcd(AsymmetricDecryptor asymmetricDecryptor, String bcd, KeyType keyType) {
        return asymmetricDecryptor.decryptFromBcd(bcd, keyType, CharsetUtil.CHARSET_UTF_8);
    }

    @Deprecated
    public static byte[] decryptBcdWithCharset(AsymmetricDecryptor asymmetricDecryptor, String bcd, KeyType keyType, Charset charset) {
        Assert.notNull(bcd, "Bcd string must be not null!");
        // The BCD text is first encoded with the given charset, then packed by ascToBcd; a null
        // string fails the assertion before any decoding.
        return asymmetricDecryptor.decrypt(BCD.ascToBcd(CharSequenceUtil.bytes(bcd, charset)), keyType);
    }

    public static String decryptStr(AsymmetricDecryptor asymmetricDecryptor, String data, KeyType keyType) {
        return asymmetricDecryptor.decryptStr(data, keyType, CharsetUtil.CHARSET_UTF_8);
    }

    public static String decryptStrWithCharset(AsymmetricDecryptor asymmetricDecryptor, String data, KeyType keyType, Charset charset) {
        // The decryptor turns the hex or Base64 text into bytes and decrypts them; the result is
        // then decoded with the given charset.
        return StrUtil.str(asymmetricDecryptor.decrypt(data, keyType), charset);
    }

    @Deprecated
    public static String decryptBcdStr(AsymmetricDecryptor asymmetricDecryptor, String bcd, KeyType keyType) {
        return asymmetricDecryptor.decryptStrFromBcd(bcd, keyType, CharsetUtil.CHARSET_UTF_8);
    }

    @Deprecated
    public static String decryptBcdStrWithCharset(AsymmetricDecryptor asymmetricDecryptor, String bcd, KeyType keyType, Charset charset) {
        return StrUtil.str(asymmetricDecryptor.decryptFromBcd(bcd, keyType, charset), charset);
    }

}
