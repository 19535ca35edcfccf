/*
 * Requests node id 0 on IO; a non-success code throws AppException.
 */
package app.api

suspend fun fetchBestNode() = withIo {
    val res = ApiClient.getService().getNode(0)
    if (res.code == ApiResponse.SUCCESS) res.data else throw AppException(res.message)
}
