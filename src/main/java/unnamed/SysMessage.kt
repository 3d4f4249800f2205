package unnamed

/** A message to the user. */
data class SysMessage(val title: String = "", val content: String = "", val time: Long = 0)
