/*
 * Values for a login request: username, password, devicesno and pid.
 */
package unnamed

data class LoginRequest(val username: String, val password: String, val devicesno: String, val pid: String)
