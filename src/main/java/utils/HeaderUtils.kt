package utils

object HeaderUtils {
    // Each [name, value] pair becomes one entry; no list gives no headers.
    fun toMap(headers: List<List<String>>?): Map<String, String> =
        headers?.associate { it[0] to it[1] } ?: emptyMap()
}
