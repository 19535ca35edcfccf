/*
 * Fetches one node by id on IO, or throws AppException.
 */
package app.api

suspend fun fetchNode(id : Int) = withIo {
    val res = ApiClient.getService().getNode(id)
    if (res.code == ApiResponse.SUCCESS) res.data else throw AppException(res.message)
}
