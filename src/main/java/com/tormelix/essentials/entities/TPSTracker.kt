/*
 * Estimates ticks per second from the time between successive tick() calls, capping each sample at
 * 20 and averaging a short rolling history that starts with one 20.0 entry.
 */
package com.tormelix.essentials.entities

class TPSTracker(val id: String) {
    private var lastTime = System.nanoTime()
    private val history = mutableListOf(20.0)
    private val intervalTicks = 50

    fun tick() {
        val startTime = System.nanoTime()
        // Elapsed time in microseconds, never zero to avoid dividing by it
        var timeSpent = (startTime - lastTime) / 1000
        if (timeSpent == 0L) {
            timeSpent = 1L
        }

        // The oldest sample is dropped before the new one is added, so history never holds more
        // than eleven values.
        if (history.size > 10) {
            history.removeAt(0)
        }

        // For example, a gap of 5,000,000 microseconds gives 50 × 1,000,000 / 5,000,000 = 10.
        val tps = (intervalTicks * 1000000.0) / timeSpent
        history.add(minOf(tps, 20.0))
        lastTime = startTime
    }

    val tps: Double
        get() = history.average()
}
