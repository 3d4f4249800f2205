package unnamed

// The app's EventBus events.

/** The watch history changed. */
class HistoryUpdateEvent

/** The signed-in user changed. */
class UserUpdateEvent

/** The VIP state changed. */
class VipEvent

/** The server knows a newer version of the app. */
class NewVersionEvent

/** The app restarts from its start screen (such as after a language change). */
class RebootEvent
