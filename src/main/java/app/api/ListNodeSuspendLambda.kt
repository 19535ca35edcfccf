/*
 * Fetches the node list on IO, throwing AppException unless SUCCESS.
 */
package app.api

suspend fun fetchNodeList() = withIo {
    val res = ApiClient.getService().getNodeList()
    if (res.code == ApiResponse.SUCCESS) res.data else throw AppException(res.message)
}
