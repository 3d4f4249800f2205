package unnamed

/** What a countdown shows for the time left, and when it ends. */
interface TimerListener {
    fun formatSeconds(l: Long): String
    fun onTimerFinished()
}

/** The unit of a countdown's time. */
enum class TimerUnit(private val millis: Long) {
    MILLISECONDS(1), SECONDS(1000);

    fun toMillis(time: Long): Long = time * millis
}
