/*
 * On every call, the Base64 key is decoded and rebuilt into an RSA public key. The text's UTF-8
 * bytes are then encrypted in one block.
 */
package com.obviro.parent.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * 登录时用服务端的RSA公钥加密密码和设备号，只有持有私钥的服务端能解开
 */
object EncryptionUtil {
    /**
     * Base64 of an X.509 SubjectPublicKeyInfo, the form X509EncodedKeySpec reads.
     */
    private const val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArC+YYnFtgQeFtScPaHniWXZKWeQVZRwq7iHyM6zZK5xTuNVFdaDEOBhC8hcfwOKwPYEKCK6RH4fnAonZZc1ZaUK24kA+xgicXey/czf/C7fR04FAE67exIRNQHumDgRRfxjPOkqbIc+s4vD+Ds8U/moaWHTSmzzdua567krO0udWCLHgYBfmJ95lWcN4n8vNkIOYY8fJ5f29JS9mFYsetnifTCn9RakGIyZnoNwbG/m2vpzpmmx64E+MVvFsXT0KqpMvPqfKixd/701FyTkeVT/qxZYGoHxlJxVT7jWy5Dp7CGMwqWc+Cr5MElse4NMvpg88qH3R6lZALpf4p3Wg+wIDAQAB"

    /** RSA/ECB/PKCS1Padding 加密，结果为不换行的Base64 */
    fun encryptData(data: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // With PKCS#1 v1.5 padding, one doFinal takes at most the key length minus 11 bytes, so
        // longer input throws here.
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
