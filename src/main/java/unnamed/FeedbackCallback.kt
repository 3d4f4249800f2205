package unnamed

/** Takes the text of a feedback form. */
fun interface FeedbackCallback {
    fun onSubmit(text: String)
}
