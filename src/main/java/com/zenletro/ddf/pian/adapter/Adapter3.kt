/*
 * Formats numbers held as text with BigDecimal, cutting off extra digits instead of rounding:
 * "2.50" gives "2.5" and "-1.239" gives "-1.23". Text that is not a number comes back unchanged,
 * and null comes back as an empty string.
 */
package com.zenletro.ddf.pian.adapter

import java.math.BigDecimal
import java.math.RoundingMode

object Adapter3 {
    /** The commission with at most two decimals, without trailing zeros: "3.456" gives "3.45". */
    fun moneyFormat(s: String?): String {
        val money = s?.trim()?.toBigDecimalOrNull() ?: return s ?: ""
        return money.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }
}
