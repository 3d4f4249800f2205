/*
 * Type home response: a code, a message and the home data.
 */
package unnamed

data class TypeHomeResponse(
    val code: Int,
    val data: HomeData,
    val msg: String
)
