/*
 * Helpers for hex digits and for measuring UTF-8 byte arrays in UTF-16 units. parseHexDigit maps
 * one ASCII hex character to its value 0–15, and hexDigitValue is the extension form of it.
 * utf8CharCount walks UTF-8 bytes one code point at a time and adds up UTF-16 lengths until it
 * reaches code point n, stopping with -1 at a control character or a malformed sequence.
 * utf8PrefixIndex returns that result unchanged, and writeByteString copies a range of an
 * ImmutableBytes' data into a ByteSink.
 */
package unnamed

internal val hexDigits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Accepts '0'–'9', 'a'–'f' and 'A'–'F' by ASCII code; for example 'C' gives 67 - 65 + 10 = 12,
 * while 'g' throws IllegalArgumentException.
 */
internal fun parseHexDigit(c: Char): Int {
   val digit: Int
   if (c.code in 48..57) {
      digit = c.code - 48
   } else {
      if (c.code in 97..102) {
         digit = c.code - 97 + 10
      } else {
         if (c.code !in 65..70) {
            throw IllegalArgumentException("Unexpected hex digit: " + c)
         }

         digit = c.code - 65 + 10
      }
   }

   return digit
}

// Returns the number of UTF-16 chars before code point n, or -1 if a control or replacement character comes first.
internal fun utf8CharCount(bs: ByteArray, n: Int): Int {
   val length: Int = bs.size
   var index: Int = 0
   // charCount is the running UTF-16 length; codePointCount is the index of the code point being
   // examined, and it is compared with n before that code point is checked or counted.
   var charCount: Int = 0
   var codePointCount: Int = 0

   // If the bytes run out before code point n, the loop ends and the total UTF-16 length is
   // returned, so an n past the end yields the length of the whole input.
   while (index < length) {
      val b: Int = bs[index].toInt()
      if (b >= 0) {
         // The n check comes before the control-character check, so a control character at
         // position n does not cause -1: for "a\tb", n = 1 gives 1, but with n = 2 the tab is
         // passed first and the result is -1.
         if (codePointCount++ == n) {
            return charCount
         }

         // Newline (10) and carriage return (13) are let through; any other value in 0–31 or
         // 127–159 ends the scan.
         if (b != 10 && b != 13 && (0 <= b && b < 32 || 127 <= b && b < 160) || b == 65533) {
            return -1
         }

         // b is a signed byte in 0–127 here, so this always adds 1, as it does for b1 in the run
         // below.
         charCount += if (b < 65536) 1 else 2
         ++index

         // Consume the rest of a run of single-byte code points.
         while (index < length && bs[index] >= 0) {
            val b1: Int = bs[index++].toInt()
            if (codePointCount++ == n) {
               return charCount
            }

            if (b1 != 10 && b1 != 13 && (0 <= b1 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == 65533) {
               return -1
            }

            charCount += if (b1 < 65536) 1 else 2
         }
         continue
      }

      // A malformed sequence counts as one replacement character.
      if (b shr 5 == -2) {
         // A lead byte without room for its continuation bytes is handled like any other malformed
         // sequence: the result is charCount only if it sits exactly at position n.
         if (length <= index + 1) {
            return if (codePointCount == n) charCount else -1
         }

         val b1: Int = bs[index + 1].toInt()
         if ((b1 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         // The xor with 0xf80 cancels the sign-extended high bits of both bytes; for 0xC3 0xA9, b
         // = -61 and b1 = -87 give 0xE9 (233), which adds one UTF-16 char.
         val codePoint: Int = b1 xor 0xf80 xor (b shl 6)
         // Values below 128 are overlong two-byte forms and are treated as malformed.
         if (codePoint < 128) {
            return if (codePointCount == n) charCount else -1
         }

         if (codePointCount++ == n) {
            return charCount
         }

         if (codePoint != 10 && codePoint != 13 && (0 <= codePoint && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
            return -1
         }

         charCount += if (codePoint < 65536) 1 else 2
         index += 2
      } else if (b shr 4 == -2) {
         if (length <= index + 2) {
            return if (codePointCount == n) charCount else -1
         }

         val b1: Int = bs[index + 1].toInt()
         if ((b1 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         val b2: Int = bs[index + 2].toInt()
         if ((b2 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         // The same folding for three bytes; results below 2048 are overlong and 55296–57343 is
         // the surrogate range, and both are rejected before counting.
         val codePoint: Int = b2 xor 0xfffe1f80.toInt() xor (b1 shl 6) xor (b shl 12)
         if (codePoint < 2048) {
            return if (codePointCount == n) charCount else -1
         }

         if (55296 <= codePoint && codePoint < 57344) {
            return if (codePointCount == n) charCount else -1
         }

         if (codePointCount++ == n) {
            return charCount
         }

         if (codePoint != 10 && codePoint != 13 && (0 <= codePoint && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
            return -1
         }

         charCount += if (codePoint < 65536) 1 else 2
         index += 3
      } else {
         // Only a lead byte with top bits 11110 starts a four-byte form; a stray continuation byte
         // or a byte of 0xF8 or above ends the scan here.
         if (b shr 3 != -2) {
            return if (codePointCount == n) charCount else -1
         }

         if (length <= index + 3) {
            return if (codePointCount == n) charCount else -1
         }

         val b1: Int = bs[index + 1].toInt()
         if ((b1 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         val b2: Int = bs[index + 2].toInt()
         if ((b2 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         val b3: Int = bs[index + 3].toInt()
         if ((b3 and 0xc0) != 128) {
            return if (codePointCount == n) charCount else -1
         }

         // A four-byte form must land in 65536–1114111; anything else, including an overlong form
         // below 65536, is malformed.
         val codePoint: Int = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b shl 18)
         if (codePoint > 1114111) {
            return if (codePointCount == n) charCount else -1
         }

         if (55296 <= codePoint && codePoint < 57344) {
            return if (codePointCount == n) charCount else -1
         }

         if (codePoint < 65536) {
            return if (codePointCount == n) charCount else -1
         }

         if (codePointCount++ == n) {
            return charCount
         }

         if (codePoint != 10 && codePoint != 13 && (0 <= codePoint && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
            return -1
         }

         // Every code point that reaches this point is at least 65536, so it needs a surrogate
         // pair and always adds 2.
         charCount += if (codePoint < 65536) 1 else 2
         index += 4
      }
   }

   return charCount
}

internal fun utf8PrefixIndex(bs: ByteArray, n: Int): Int {
   // Returns utf8CharCount's result unchanged, including -1.
   return utf8CharCount(bs, n)
}

/**
 * Passes i and j straight to ByteSink.write together with the backing data array.
 */
internal fun ImmutableBytes.writeByteString(buffer: ByteSink, i: Int, j: Int) {
   buffer.write(this.data, i, j)
}

/**
 * Extension form of parseHexDigit, with the same accepted ranges and the same exception.
 */
internal fun Char.hexDigitValue(): Int {
   return parseHexDigit(this)
}
