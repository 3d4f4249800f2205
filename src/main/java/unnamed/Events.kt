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

/** A link may wait in the stored share text. */
class ShareUrlEvent

/** The notice about this device's sign-in access is to be shown. */
class MetaDialogEvent

/** The number of unread messages may have changed. */
class CountEvent

/** The browser has something new to show. */
class WebNavEvent
