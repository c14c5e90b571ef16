/*
 * Parses strings into nullable Byte, Short, Int and Long values. n and p run the digit loops for
 * Int and Long themselves. They return null for empty text, a lone or unknown leading sign, a
 * character that is not a digit in the radix, or a value outside the type. l and q take an int
 * from StringsKt.toIntOrNull and return null unless it fits a byte or a short. m and o parse in
 * radix 10 through StringsKt.
 */
package kotlin.text;

import kotlin.jvm.internal.Intrinsics;

class w_2 extends StringsKt__StringNumberConversionsJVMKt {
    public static Byte l(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Integer intOrNull = StringsKt.toIntOrNull(str, radix);
        if (intOrNull != null) {
            int intValue = intOrNull.intValue();
            // Values outside -128..127 give null rather than wrapping; for example, "200" in radix
            // 10 yields null, not -56.
            if (intValue >= -128 && intValue <= 127) {
                return Byte.valueOf((byte) intValue);
            }
        }
        return null;
    }

    public static Integer m(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return StringsKt.toIntOrNull(str, 10);
    }

    public static Integer n(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The radix is checked before the empty-text test, so a bad radix fails even for an empty
        // string.
        CharsKt.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = str.charAt(0);
        // Every character below '0' is treated as a possible sign. Only '-' and '+' are accepted,
        // and a sign with no digits after it returns null.
        int compare = Intrinsics.compare((int) firstChar, 48);
        // Without a '-', the limit is -Int.MAX_VALUE; a leading '-' widens it to Int.MIN_VALUE.
        // This is why "-2147483648" parses while "2147483648" does not.
        int limit = -2147483647;
        int start;
        int isNegative;
        if (compare < 0) {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                isNegative = 0;
            }
        } else {
            isNegative = 0;
            start = 0;
        }
        // Digits are accumulated as a negative value so the minimum value still fits;
        // the initial bound is the one for radix 36 and is recomputed for the real radix when needed.
        int limitBeforeMultiply = -59652323;
        while (start < length) {
            int digit = CharsKt.digitOf(str.charAt(start), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                // For radix 10 with '+' or no sign, this gives -2147483647/10 = -214748364,
                // because division truncates toward zero. Once this real bound is set, going past
                // it again means the next multiply would overflow.
                limitBeforeMultiply = limit / radix;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // Checks that multiplied minus digit stays at or above limit without doing the
            // subtraction. Trace "2147483648": after nine digits, result is -214748364 and
            // multiplied is -2147483640, while limit+8 is -2147483639, so null is returned. With a
            // final 7 instead, the check passes and result becomes -2147483647.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            start++;
        }
        // The result is negated back unless a '-' was seen. For example, "-128" accumulates -1,
        // -12 and -128, and that value is returned as is.
        return isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long o(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return StringsKt.toLongOrNull(str, 10);
    }

    public static Long p(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int start = 0;
        char firstChar = str.charAt(0);
        int compare = Intrinsics.compare((int) firstChar, 48);
        // Uses the same scheme as n over long: -Long.MAX_VALUE for '+' or no sign, and
        // Long.MIN_VALUE after '-'.
        long limit = -9223372036854775807L;
        int isNegative;
        if (compare < 0) {
            // isNegative starts at 1 for any sign character and is reset on '+'. Any other
            // character below '0' returns null before the flag is used.
            isNegative = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                start = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                isNegative = 0;
                start = 1;
            }
        } else {
            isNegative = 0;
        }
        // Digits are accumulated as a negative value so the minimum value still fits;
        // the initial bound is the one for radix 36 and is recomputed for the real radix when needed.
        long result = 0;
        long limitBeforeMultiply = -256204778801521550L;
        while (start < length) {
            int digit = CharsKt.digitOf(str.charAt(start), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / radix;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long multiplied = result * radix;
            long digitValue = digit;
            // As in n, the digit is rejected when subtracting it would drop the result below the
            // limit.
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            start++;
        }
        return isNegative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
    }

    public static Short q(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Integer intOrNull = StringsKt.toIntOrNull(str, radix);
        if (intOrNull != null) {
            int intValue = intOrNull.intValue();
            // Only values in -32768..32767 are narrowed; "40000" in radix 10 gives null.
            if (intValue >= -32768 && intValue <= 32767) {
                return Short.valueOf((short) intValue);
            }
        }
        return null;
    }

    public w_2() {}
}
