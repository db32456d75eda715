/*
 * Formats a Double as a string rounded to the given number of decimal places.
 */
package com.tormelix.essentials.ext

fun Double.precision(precision: Int) = String.format("%.${precision}f", this)
