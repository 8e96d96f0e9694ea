/*
 * Holds the aes_key and aes_salt strings as a read-only pair.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep

@Keep
class SignKey(val aes_key: String, val aes_salt: String)
