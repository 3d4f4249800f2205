package unnamed

/**
 * Captures AppUser as a type argument for UserUpdateCallback.getType.
 */
class AppUserTypeToken : rt5<AppUser>() {

}
