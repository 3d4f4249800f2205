package unnamed

/** A country's phone area code, such as "+86". */
data class CountryCode(val name: String = "", val phone_code: String = "+86")
